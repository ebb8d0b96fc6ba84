/*
 * Collects stateless helpers used across screens: rounding doubles to two places, reading a system
 * dimension, checking connectivity, coercing loose values to booleans and validating profile
 * fields. The support-contact path builds a message from the session's user id. openWhatsApp then
 * launches a wa.me link, and it falls back to openEmail when the number is unusable or the launch
 * throws. The contact number and email are read from AppSettingsMemoryCache, so they stay null
 * until that cache holds the keys. The view helpers lock or toggle EditText input, and parseJson
 * copies scalar JSON values into a string map.
 */
package com.seldavik.quotationpro.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.extension.isNull
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONObject

class CommonUtils {

    /**
     * Every member lives in the companion object, so callers use CommonUtils.name without creating
     * an instance.
     */
    companion object {
        private const val TAG = "CommonUtils"

       @JvmStatic
       fun getNavigationBarSize(context: Context): Int {
            val resources: Resources = context.resources

            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
        }

        /**
         * Builds the BigDecimal from the double's decimal string form, then rounds half up at
         * two places: 2.679 gives 2.68 and -2.671 gives -2.67.
         */
        fun round(no: Double = 0.0): BigDecimal {
            return BigDecimal.valueOf(no)
                .setScale( 2, RoundingMode.HALF_UP)
        }

        /**
         * Always produces exactly 40 by 22 pixels whatever the source's aspect ratio; filter=false
         * picks nearest pixels instead of blending them.
         */
        fun generateScaleIcon(bitmap: Bitmap): Bitmap {
            return Bitmap.createScaledBitmap(bitmap, 40, 22, false)
        }

        /**
         * Returns true only when the active network reports cellular, Wi-Fi or Ethernet transport,
         * checked and logged in that order. No active network, null capabilities or any other
         * transport give false.
         */
        fun isOnline(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

            networkCapabilities?.let {
                when {
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        Log.i("Internet","NetworkCapabilities.TRANSPORT_CELLULAR")
                        return true
                    }
                    it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        Log.i("Internet","NetworkCapabilities.TRANSPORT_WIFI")
                        return true
                    }
                    it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                        Log.i("Internet","NetworkCapabilities.TRANSPORT_ETHERNET")
                        return true
                    }
                    else -> {}
                }
            }
            return false
        }

        /**
         * String matching is case-sensitive, so "true" and "True" give true but "TRUE" or "Yes"
         * fall to false. Numbers are truncated before the compare, so 1.7 gives true and 2 gives
         * false.
         */
        fun toBool(value: Any?): Boolean = when {
            value.isNull() -> false
            value is Boolean -> value
            value is String -> when (value) {
                "yes", "True", "true", "1" -> true
                "no", "False", "false", "0" -> false
                else -> false
            }

            // Check for NUMBER (must come after Boolean and String)
            value is Number -> (value.toInt() == 1)

            else -> false
        }


        /**
         * Valid when a non-zero category id is set or, failing that, a non-empty free-text
         * category is given. For example (0, "") is false, and (null, " ") is true because a space
         * counts as length 1.
         */
        fun isBusinessCategoryValid(categoryId: Long?, otherCategory: String?): Boolean {
            Log.i(TAG, "CategoryId: $categoryId")
            Log.i(TAG, "otherCategory: $otherCategory")
            if (categoryId == null || categoryId == 0L) {
                if (otherCategory == null || otherCategory.length == 0)
                    return false
            }
            return true
        }

        /**
         * Any non-zero byte counts as verified, negative values included, while null means
         * unverified.
         */
        fun isAuthUsersPhoneVerified(isPhoneVerified: Byte?): Boolean {
            Log.i(TAG, "isPhoneVerified: $isPhoneVerified")
            return isPhoneVerified!=null && isPhoneVerified!=0.toByte()
        }

        /**
         * Adds the support PIN line only when the session currently holds a user id, read from the
         * session's value at call time.
         */
        fun getWhatsappInitMessage(
            sessionManager: SessionManager
        ): String {
            return (if(sessionManager.sessionState.value?.data?.userId!=null)
                "ATS Sales Assistance - Android\n" +
                        "Support PIN : ${sessionManager.sessionState.value?.data?.userId}"
            else
                "ATS Sales Assistance - Android")
        }

        /**
         * Follows the same PIN rule as getWhatsappInitMessage, with a greeting line first and two
         * trailing newlines.
         */
        fun getEmailBodyMessage(
            sessionManager: SessionManager
        ): String {
            return (if(sessionManager.sessionState.value?.data?.userId!=null)
                "Hi\nATS Sales Assistance - Android\n" +
                        "Support PIN : ${sessionManager.sessionState.value?.data?.userId}\n\n"
            else
                "Hi\nATS Sales Assistance - Android\n\n")
        }

        /**
         * getPackageInfo throws NameNotFoundException for a package that is not installed, which
         * maps to false here.
         */
        private fun isAppInstalled(ctx: Context, packageName: String): Boolean {
            val packageManager: PackageManager = ctx.packageManager
            return try {
                packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }

        /**
         * Only a non-null number shorter than 15 characters with no "@" goes to WhatsApp; any
         * other number, or any exception while encoding or launching, goes to openEmail. The
         * business package is checked before the consumer one, but both fire the same ACTION_VIEW
         * intent and the system picks the handler. When neither is installed only a toast is
         * shown, with no email fallback.
         */
        fun openWhatsApp(
            context: Context,
            sessionManager: SessionManager,
            number: String?,
            recipient: String?,
            whatsappMessage: String = getWhatsappInitMessage(sessionManager)
        ) {
            if(number != null && !number.contains("@") && number.length<15){
                try {
                    val formattedNumber = number

                    // The message is URL-encoded as UTF-8, so spaces become + and newlines become
                    // %0A in the link.
                    val url = "https://wa.me/$formattedNumber?text=${URLEncoder.encode(whatsappMessage, "UTF-8")}"

                    if(isAppInstalled(context, "com.whatsapp.w4b")) {
                        val sendIntent = Intent(Intent.ACTION_VIEW)
                        sendIntent.data = Uri.parse(url)
                        context.startActivity(sendIntent)
                    }
                    else if(isAppInstalled(context, "com.whatsapp")) {
                        val sendIntent = Intent(Intent.ACTION_VIEW)
                        sendIntent.data = Uri.parse(url)
                        context.startActivity(sendIntent)
                    }else {
                        Toast.makeText(context, "whatsApp is not installed", Toast.LENGTH_LONG)
                            .show()
                    }
                } catch (e: Exception) {
                    openEmail(context, sessionManager, recipient)
                }
            }else{
                openEmail(context, sessionManager, recipient)
            }
        }

        /**
         * The subject reuses the WhatsApp opening text while the body carries its own app label. A
         * null recipient is passed along inside the array as is.
         */
        fun openEmail(
            context: Context,
            sessionManager: SessionManager,
            recipient: String?,
        ){
            val subject: String = getWhatsappInitMessage(sessionManager)
            val message: String = (if(sessionManager.sessionState.value?.data?.userId!=null)
                "Hi\nQuotation Maker - Android\n" +
                        "Support PIN : ${sessionManager.sessionState.value?.data?.userId}\n\n"
            else
                "Hi\nQuotation Maker - Android\n\n")

            IntentUtils.sendEmail(
                context,
                arrayOf(recipient),
                subject,
                message
            )

        }

        /**
         * Returns the cached value only when the key exists and is non-empty, so a missing key and
         * "" both give null.
         */
        fun getSeldaVikContactNumber(): String? {
            return if (AppSettingsMemoryCache.contains("contact_number") && !(AppSettingsMemoryCache.getFromMemory("contact_number").isNullOrEmpty()))
                AppSettingsMemoryCache.getFromMemory("contact_number")
            else
                null
        }

        /**
         * Applies the same presence and non-empty rule as the number lookup, for the contact_email
         * key.
         */
        fun getSeldaVikContactEmail(): String? {
            return if (AppSettingsMemoryCache.contains("contact_email") && !(AppSettingsMemoryCache.getFromMemory("contact_email").isNullOrEmpty()))
                AppSettingsMemoryCache.getFromMemory("contact_email")
            else
                null
        }


        /**
         * Focus, enabled state, cursor and key listener are cleared together. Setting isEnabled
         * back to true alone leaves the key listener null, so turning input back on needs each of
         * them restored.
         */
        fun disableEditText(editText: EditText) {
            editText.isFocusable = false
            editText.isEnabled = false
            editText.isCursorVisible = false
            editText.keyListener = null
        }

        /**
         * Walks the view tree depth-first and sets only isEnabled on each EditText it finds; other
         * views are left unchanged.
         */
        fun setAllEditTextEnabled(view: View, enable: Boolean) {
            if (view is EditText) {
                view.isEnabled = enable
            } else if (view is ViewGroup) {
                val vg = view
                for (i in 0 until vg.childCount) {
                    val child = vg.getChildAt(i)
                    setAllEditTextEnabled(child, enable)
                }
            }
        }

        /**
         * A null object gives an empty map. Only scalars of the top-level object reach the
         * returned map, stored through getString. Nested objects and array elements are walked by
         * recursion, which logs their scalars. An array element that is not an object throws, and
         * the catch logs the key before moving on to the next one.
         */
        fun parseJson(data: JSONObject?): HashMap<String,String> {
            val result = HashMap<String, String>()
            if(data!=null) {
                for (dd in data.keys()) {
                    try {
                        if (data.get(dd) is JSONArray) {
                            val array = data.getJSONArray(dd)
                            val length = array.length()
                            for (item in 0 until length) {
                                val obj = array.getJSONObject(item)
                                parseJson(obj)
                            }
                        } else if (data.get(dd) is JSONObject) {
                            val obj = data.getJSONObject(dd)
                            parseJson(obj)
                        } else {
                            result[dd] = data.getString(dd)
                            Log.i(TAG,"$dd:${data.getString(dd)}")
                        }
                    } catch (e: Throwable) {
                        try {
                            Log.i(TAG,"$dd:${data.getString(dd)}")
                        } catch (ignored: Exception) {
                        }
                        e.printStackTrace()
                    }
                }
            }
            return result
        }
    }
}

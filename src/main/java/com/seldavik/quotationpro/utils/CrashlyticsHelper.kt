/*
 * Attaches device context to crash reports. sendCustomKeys gathers the primary ABI, the current
 * locale, whether Play services are usable and, on Android 11 and later, the installing package.
 * It then sets all of them in one batch.
 */
package com.seldavik.quotationpro.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale

 object CrashlyticsHelper {

    /**
     * Can throw NameNotFoundException from the install-source lookup. The installSource key is
     * left out when that lookup yields null or the API level is below 30.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun sendCustomKeys(context: Context) {
        val keysBuilder = CustomKeysAndValues.Builder()

        keysBuilder.putString("abi", Build.SUPPORTED_ABIS[0])
        keysBuilder.putString("locale", getLocale(context).toString())
        keysBuilder.putBoolean("isGooglePlayServicesAvailable", isGooglePlayServicesAvailable(context))

        getInstallSource(context)?.let { source ->
            keysBuilder.putString("installSource", source)
        }

        FirebaseCrashlytics.getInstance().setCustomKeys(keysBuilder.build())
    }

    /**
     * On API 24 and later uses the first entry of the configuration's locale list, and below that
     * the single deprecated locale field.
     */
    private fun getLocale(context: Context): Locale {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales.get(0)
        } else {
            @Suppress("DEPRECATION")
            context.resources.configuration.locale
        }
    }

    /**
     * Any result other than SUCCESS, such as services missing or needing an update, counts as
     * unavailable.
     */
    private fun isGooglePlayServicesAvailable(context: Context): Boolean {
        val result = GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context)
        return result == ConnectionResult.SUCCESS
    }

    @Throws(PackageManager.NameNotFoundException::class)
    private fun getInstallSource(context: Context): String? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.packageManager
                .getInstallSourceInfo(context.packageName)
                .initiatingPackageName
        } else {
            null
        }
    }
}

package com.seldavik.quotationpro.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.builder.PermissionRequestBuilder
import com.fondesa.kpermissions.extension.send

/**
 * Entry points for contacting a customer from the app.
 */
object AppInteraction {

    fun launchWhatsApp(context: Context, phoneNumber: String, message: String) =
        IntentUtils.openWhatsApp(context, phoneNumber, message)

    /** Asks for the permission [permissionsBuilder] was made with and calls [phoneNumber] once it is granted. */
    fun makePhoneCallIfPermissionGranted(
        activity: Activity,
        phoneNumber: String,
        permissionsBuilder: PermissionRequestBuilder
    ) {
        // The callback runs once the user has answered. If any permission is denied, nothing
        // happens.
        permissionsBuilder.build().send { result ->
            if (result.allGranted()) {
                try {
                    // ACTION_CALL places the call without a dialer confirmation step, which is why
                    // it waits for the permission grant.
                    activity.startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNumber")))
                } catch (e: ActivityNotFoundException) {
                    // No app on the device places calls.
                }
            }
        }
    }
}

package com.seldavik.quotationpro.utils.extension

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.appcompat.app.AlertDialog

/**
 * The intent sets no FLAG_ACTIVITY_NEW_TASK, so [this] should be an Activity.
 */
fun Context.startActivity(activityClass: Class<*>) {
    startActivity(Intent(this, activityClass))
}

/** An intent to this app's page in the system settings, where permissions can be granted. */
fun Context.createAppSettingsIntent(): Intent =
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))

fun Context.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Shows an alert with a positive button and, when [negativeBtnText] is not empty, a negative one.
 * Either button closes the alert after its listener runs.
 */
fun showCustomAlert(
    context: Context,
    title: String,
    message: String,
    isCancelable: Boolean,
    positiveBtnText: String,
    positiveBtnListener: DialogInterface.OnClickListener?,
    negativeBtnText: String? = null,
    negativeBtnListener: DialogInterface.OnClickListener? = null
) {
    val builder = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(isCancelable)
        .setPositiveButton(positiveBtnText, positiveBtnListener)
    // isNullOrEmpty covers the default null as well as "".
    if (!negativeBtnText.isNullOrEmpty()) builder.setNegativeButton(negativeBtnText, negativeBtnListener)
    // show() needs a context with a window, such as an Activity, so it cannot be called from an
    // application context.
    builder.show()
}

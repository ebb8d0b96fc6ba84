package com.seldavik.quotationpro.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Hands work to other apps; when no app takes the intent, nothing happens. */
object IntentUtils {

    private fun start(context: Context, intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app on the device handles it.
        }
    }

    fun openUrlInBrowser(context: Context, url: String) {
        val address = if (url.startsWith("http://") || url.startsWith("https://")) url else "https://$url"
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(address)))
    }

    /** Opens a WhatsApp chat with [number], the text box filled with [message]. */
    fun openWhatsApp(context: Context, number: String, message: String) {
        // Both values are percent-encoded, so spaces, "+" or "&" in them cannot break the query.
        val uri = Uri.parse("https://api.whatsapp.com/send?phone=${Uri.encode(number)}&text=${Uri.encode(message)}")
        start(context, Intent(Intent.ACTION_VIEW, uri))
    }

    fun openSkype(context: Context) {
        try {
            // When no app handles the skype: scheme, the site opens in a browser instead.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("skype:")))
        } catch (e: ActivityNotFoundException) {
            openUrlInBrowser(context, "https://www.skype.com")
        }
    }

    fun sendEmail(context: Context, recipients: Array<out String?>, subject: String?, body: String) {
        // ACTION_SENDTO with a bare mailto: URI lets only email apps answer.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, recipients)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
        }
        start(context, intent)
    }

    /** Shares [text] followed by the store [url]; [title] heads the chooser and is the subject. */
    fun shareMyApp(context: Context, url: String, title: String, text: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(Intent.EXTRA_TEXT, if (text.isEmpty()) url else "$text\n$url")
        }
        // The chooser shows every time, even when the user has a default app for plain text.
        start(context, Intent.createChooser(intent, title))
    }
}

/*
 * Builds and posts one notification on a single "general" channel. Tapping it opens the given
 * activity in a fresh task, carrying the notification's type, message and payload.
 */
package com.seldavik.quotationpro.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat

object NotificationUtils {

    private const val CHANNEL_ID = "general"

    /**
     * Shows a notification that opens [pendingIntentClass] with the extras "type", "message" and
     * "data" (the payload string, when there is one).
     */
    fun showNotification(
        context: Context,
        pendingIntentClass: Class<*>,
        title: String,
        message: String,
        notificationType: String,
        icon: Int,
        notificationId: Int,
        notificationDataString: String?
    ) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26, and there a notification with no channel is not shown;
        // each call re-creates the channel, named after this call's title.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val intent = Intent(context, pendingIntentClass).apply {
            // NEW_TASK lets a non-activity context start the activity, and CLEAR_TASK empties that
            // task first, so the target opens alone.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("type", notificationType)
            putExtra("message", message)
            putExtra("data", notificationDataString)
        }
        // The request code is notificationId, so each id keeps its own PendingIntent;
        // FLAG_UPDATE_CURRENT puts these extras into it, and newer Android versions require a
        // mutability flag.
        val pendingIntent = PendingIntent.getActivity(
            context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // BigTextStyle lets the expanded notification show the whole message instead of one
        // cut-off line.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(icon)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        // Posting again with the same id replaces the earlier notification.
        manager.notify(notificationId, notification)
    }
}

/*
 * Receives Firebase Cloud Messaging callbacks: a refreshed registration token is persisted through
 * the injected CacheManager, and each incoming message with a non-empty data map becomes a local
 * notification. A message is read in one of two formats: a JSON string under the "data" key,
 * parsed into NotificationPayload with Gson, or a plain "type" key plus the notification body.
 * Both formats lead to showNotification, which passes the same fixed id for every notification.
 * App-update messages also send a local broadcast before their notification is shown.
 */
package com.seldavik.quotationpro.service

import android.content.Intent
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.model.remote.notification.NotificationPayload
import com.seldavik.quotationpro.ui.launcher.SplashActivity
import com.seldavik.quotationpro.utils.NotificationUtils

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@AndroidEntryPoint(FirebaseMessagingService::class)
class PushListenerService : Hilt_PushListenerService() {

    /**
     * Set by Hilt when the service is created, before either callback below runs.
     */
    @Inject
    lateinit var cacheManager: CacheManager

    private val TAG = PushListenerService::class.java.simpleName

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d(TAG, "Refreshed token: $token")
        // Storing is a suspend call, so it runs in a coroutine launched on GlobalScope, and
        // onNewToken returns without waiting for the write.
        GlobalScope.launch { cacheManager.storeValue("com.seldavik.quotationpro.PREF_FCM_TOKEN", token) }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val from = remoteMessage.from
        val data = remoteMessage.data
        val message = remoteMessage.notification?.body
        Log.v(TAG, "From: $from")
        Log.v(TAG, "Message: $message")
        Log.v(TAG, "data: $data")

        // Messages with an empty data map produce no notification and no broadcast, even if they
        // carry a notification body.
        if (data.isNotEmpty()) {
            // With a "data" JSON string, type and message come from the parsed payload; otherwise
            // the type comes from the "type" key and the text from the notification body.
            if (data.containsKey("data")) {
                val notificationDataString = data["data"]
                Log.v(TAG, "notificationDataString: $notificationDataString")
                // Gson returns null for a null or empty string, in which case the let block is
                // skipped and nothing is shown.
                val notificationData: NotificationPayload? =
                    Gson().fromJson(notificationDataString, NotificationPayload::class.java)
                notificationData?.let {
                    Log.v(TAG, "notificationData: $notificationData")
                    if (it.type == NOTIFICATION_TYPE_APP_UPDATE_NOTIFICATION) {
                        // The broadcast goes out before the notification and reaches only
                        // receivers inside this app that registered for this action.
                        LocalBroadcastManager.getInstance(this)
                            .sendBroadcast(Intent("event_apps_state_foreground"))
                        // A missing message becomes a single space rather than null, and the raw
                        // JSON string is forwarded unchanged.
                        showNotification(
                            it.message ?: " ",
                            NOTIFICATION_TYPE_APP_UPDATE_NOTIFICATION,
                            notificationDataString
                        )
                    } else {
                        // Any other type goes down this generic path, with a null type passed as
                        // an empty string.
                        showNotification(
                            it.message ?: " ",
                            it.type ?: "",
                            notificationDataString
                        )
                    }
                }
            } else {
                // Null when the key is absent; null fails the app-update check and is then passed
                // on as an empty type.
                val notificationType = data["type"]
                Log.v(TAG, "notificationType : $notificationType")
                if (notificationType == NOTIFICATION_TYPE_APP_UPDATE_NOTIFICATION) {
                    LocalBroadcastManager.getInstance(this)
                        .sendBroadcast(Intent("event_apps_state_foreground"))
                    // This format has no JSON payload, so null is forwarded as the data string.
                    showNotification(
                        message ?: " ",
                        NOTIFICATION_TYPE_APP_UPDATE_NOTIFICATION,
                        null
                    )
                } else
                    showNotification(message ?: " ", notificationType ?: "", null)
            }
        }
    }

    /**
     * Fixes the target activity, title, icon and id, so callers supply only the message, the type
     * and an optional raw payload.
     */
    private fun showNotification(
        notificationMessage: String,
        notificationType: String,
        notificationDataString: String?
    ) {
        // The last argument is positional after named ones, which Kotlin accepts only because it
        // sits in its own parameter position.
        NotificationUtils.showNotification(
            context = this,
            pendingIntentClass = SplashActivity::class.java,
            title = "ATS Sales Assistance",
            message = notificationMessage,
            notificationType = notificationType,
            icon = R.drawable.ic_notification,
            notificationId = NOTIFICATION_ID,
            notificationDataString
        )
    }

    companion object {

        /**
         * A single id shared by every notification this service shows.
         */
        private const val NOTIFICATION_ID = 1

        /**
         * Type strings matched against incoming payloads; within this class only the app-update
         * value is tested.
         */
        const val NOTIFICATION_TYPE_GENERAL = "general"
        const val NOTIFICATION_TYPE_CONTACT_US = "contactUs"
        const val NOTIFICATION_TYPE_COVER_IMAGE = "coverImage"
        const val NOTIFICATION_TYPE_WHATSAPP = "WhatsApp"
        const val NOTIFICATION_TYPE_WEB_URL = "webURL"

        const val NOTIFICATION_TYPE_APP_UPDATE_NOTIFICATION = "app-update-notification"

    }
}

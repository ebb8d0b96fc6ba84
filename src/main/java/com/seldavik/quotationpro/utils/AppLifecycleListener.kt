package com.seldavik.quotationpro.utils

import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.seldavik.quotationpro.App

/** Tells the app's screens, by the "event_apps_state_foreground" broadcast, that the app came to the foreground. */
class AppLifecycleListener : DefaultLifecycleObserver {

    /**
     * Sent on every onStart of the observed owner, so receivers must tolerate repeated broadcasts.
     */
    override fun onStart(owner: LifecycleOwner) {
        LocalBroadcastManager.getInstance(App.instance).sendBroadcast(Intent("event_apps_state_foreground"))
    }
}

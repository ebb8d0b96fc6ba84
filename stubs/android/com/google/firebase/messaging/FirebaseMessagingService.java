// Plain stand-in for FirebaseMessagingService (com.google.firebase:firebase-messaging), which is
// not in the build: a bound-to-nothing Service with the two callbacks the app overrides. Nothing
// delivers messages or tokens here; a test may call the callbacks itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

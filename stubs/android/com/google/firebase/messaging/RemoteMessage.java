// Plain stand-in for RemoteMessage (com.google.firebase:firebase-messaging), which is not in the
// build: the sender, data map and notification body the app reads, set through the constructor.
package com.google.firebase.messaging;

import java.util.Map;

public final class RemoteMessage {
    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(String from, Map<String, String> data, String notificationBody) {
        this.from = from;
        this.data = data;
        this.notification = notificationBody == null ? null : new Notification(notificationBody);
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        // Can be null here; the real getData never returns null.
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static final class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}

// Plain stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which is not
// in the build: only the members the app calls, and it records nothing.
package com.google.firebase.crashlytics;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String identifier) {
    }

    public void setCustomKeys(CustomKeysAndValues keysAndValues) {
    }
}

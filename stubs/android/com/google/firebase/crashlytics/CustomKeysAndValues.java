// Plain stand-in for Crashlytics' CustomKeysAndValues (com.google.firebase:firebase-crashlytics),
// which is not in the build: the builder calls the app makes; the keys go nowhere.
package com.google.firebase.crashlytics;

public final class CustomKeysAndValues {
    public static final class Builder {
        public Builder putString(String key, String value) {
            return this;
        }

        public Builder putBoolean(String key, boolean value) {
            return this;
        }

        public CustomKeysAndValues build() {
            return new CustomKeysAndValues();
        }
    }
}

// Plain stand-in for GoogleSignInAccount (play-services-auth, not in the build): the fields the
// app reads, set by the test that builds it (see GoogleSignIn.setTestAccount).
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.net.Uri;

public class GoogleSignInAccount {
    private final String id;
    private final String email;
    private final String givenName;
    private final Uri photoUrl;

    public GoogleSignInAccount(String id, String email, String givenName, Uri photoUrl) {
        this.id = id;
        this.email = email;
        this.givenName = givenName;
        this.photoUrl = photoUrl;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getGivenName() {
        return givenName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    /** The Android account of the email, as the library gives it ("com.google" type). */
    public Account getAccount() {
        return email == null ? null : new Account(email, "com.google");
    }
}

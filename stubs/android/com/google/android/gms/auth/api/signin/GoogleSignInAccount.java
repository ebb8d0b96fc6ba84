// Plain stand-in for GoogleSignInAccount (play-services-auth, not in the build): the fields the
// app reads, set by the test that builds it (see GoogleSignIn.setTestAccount); each may be null, as in the library.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.net.Uri;
import androidx.annotation.Nullable;

public class GoogleSignInAccount {
    private final String id;
    private final String email;
    private final String givenName;
    private final Uri photoUrl;

    /**
     * The library has no public constructor like this.
     */
    public GoogleSignInAccount(String id, String email, String givenName, Uri photoUrl) {
        this.id = id;
        this.email = email;
        this.givenName = givenName;
        this.photoUrl = photoUrl;
    }

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    @Nullable
    public String getGivenName() {
        return givenName;
    }

    @Nullable
    public Uri getPhotoUrl() {
        return photoUrl;
    }

    /** The Android account of the email, as the library gives it ("com.google" type). */
    @Nullable
    public Account getAccount() {
        return email == null ? null : new Account(email, "com.google");
    }
}

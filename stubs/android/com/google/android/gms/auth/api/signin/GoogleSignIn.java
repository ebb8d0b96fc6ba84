// Plain stand-in for Google Sign-In (com.google.android.gms:play-services-auth), which is not in
// the build. No Google account is reachable here: the sign-in result is the account a test set
// with setTestAccount, else a cancelled sign-in (ApiException with SIGN_IN_CANCELLED).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    private static GoogleSignInAccount testAccount;

    /** Called by tests only: the account the next sign-in returns (null: sign-in is cancelled). */
    public static void setTestAccount(GoogleSignInAccount account) {
        testAccount = account;
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    /**
     * Ignores data; the library reads the result from it.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (testAccount != null) return new Task<>(testAccount, null);
        return new Task<>(null, new ApiException(GoogleSignInStatusCodes.SIGN_IN_CANCELLED));
    }
}

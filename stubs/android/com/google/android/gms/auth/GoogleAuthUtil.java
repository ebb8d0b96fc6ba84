// Plain stand-in for GoogleAuthUtil (com.google.android.gms:play-services-auth-base), which is not
// in the build. The app needs an OAuth token for the account to go on to its server's social
// login, and no Google service is reachable here, so the token is a fixed local string made from
// the account's name; the local server takes it without checking it with Google.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.content.Context;

public final class GoogleAuthUtil {
    /**
     * Ignores scope; the library honours it.
     */
    public static String getToken(Context context, Account account, String scope) {
        return "local-google-token-" + account.name;
    }
}

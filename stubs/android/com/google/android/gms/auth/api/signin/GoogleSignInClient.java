// Plain stand-in for GoogleSignInClient (play-services-auth, not in the build). The sign-in
// intent names an action nothing here handles, so starting it is only recorded (Robolectric);
// the result goes through GoogleSignIn.getSignedInAccountFromIntent.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }

    /** There is no grant to revoke: completes successfully at once. */
    public Task<Void> revokeAccess() {
        return new Task<>(null, null);
    }
}

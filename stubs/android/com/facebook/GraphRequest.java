// Plain stand-in for the Facebook SDK's GraphRequest (facebook-core, not in the build). The app's
// Facebook button does nothing and there is no Facebook here: executeAsync sends nothing and the
// callback is never called.
package com.facebook;

import android.os.Bundle;

public final class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters,
                        HttpMethod httpMethod, Callback callback) {
    }

    public void executeAsync() {
    }
}

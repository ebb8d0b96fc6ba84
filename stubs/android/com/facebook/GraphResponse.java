// Plain stand-in for the Facebook SDK's GraphResponse (facebook-core, not in the build).
package com.facebook;

import org.json.JSONObject;

public final class GraphResponse {
    /**
     * Always null here; the SDK gives the parsed response body.
     */
    public JSONObject getJsonObject() {
        return null;
    }
}

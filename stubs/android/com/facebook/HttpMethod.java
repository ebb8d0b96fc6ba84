// Plain stand-in for the Facebook SDK's HttpMethod (facebook-core, not in the build).
package com.facebook;

public enum HttpMethod {
    /**
     * Only GET here; the SDK also has POST and DELETE.
     */
    GET
}

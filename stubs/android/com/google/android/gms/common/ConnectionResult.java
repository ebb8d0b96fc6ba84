// Plain stand-in for Play services' ConnectionResult (play-services-basement, not in the build):
// the status values, as the library numbers them.
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
}

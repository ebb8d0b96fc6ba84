// Plain stand-in for Play services' CommonStatusCodes (play-services-basement, not in the build):
// the codes the app compares, with the library's values.
package com.google.android.gms.common.api;

public class CommonStatusCodes {
    public static final int SIGN_IN_REQUIRED = 4;
    public static final int NETWORK_ERROR = 7;
    public static final int DEVELOPER_ERROR = 10;
}

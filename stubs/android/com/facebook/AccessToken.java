// Plain stand-in for the Facebook SDK's AccessToken (com.facebook.android:facebook-core), which is
// not in the build. The app's Facebook button does nothing, so the type only has to exist.
package com.facebook;

public final class AccessToken {
}

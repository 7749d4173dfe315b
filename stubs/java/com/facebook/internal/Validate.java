// Stand-in for the Facebook SDK (see com.facebook.AccessToken): the stand-in needs no set-up, so it is always ready.
package com.facebook.internal;

public final class Validate {
    private Validate() {
    }

    public static void sdkInitialized() {
    }
}

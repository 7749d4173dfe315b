// Stand-in for the Facebook SDK (see AccessToken): the request code its login answers to.
package com.facebook;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static int getCallbackRequestCodeOffset() {
        return 0xface;
    }
}

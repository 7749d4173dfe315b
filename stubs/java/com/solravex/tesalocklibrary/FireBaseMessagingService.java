/*
 * Stand-in for the TESA door-lock library (a device SDK with its own web service, not rebuilt): only the members
 * the app and the library's files in the tree call; its web service is reached at <api>/tesa/ and its locks over
 * Android's Bluetooth classes.
 */
package com.solravex.tesalocklibrary;

import android.content.Context;

/** The library's push side. */
public class FireBaseMessagingService {
    /** Whether the user is signed in to the library's web service. */
    public static boolean a(Context context) {
        return LockIdentity.store(context).getString("session", null) != null;
    }
}

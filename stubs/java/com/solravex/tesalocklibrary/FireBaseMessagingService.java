/*
 * Stand-in for the TESA door-lock library (a device SDK with its own web service, not rebuilt): only the members
 * the app's compiled files call.
 */
package com.solravex.tesalocklibrary;

import android.content.Context;

/** The library's push side. */
public class FireBaseMessagingService {
    /** Whether the user is signed in to the library's web service; never, without that service. */
    public static boolean a(Context context) {
        return false;
    }
}

/*
 * Stand-in for the TESA door-lock library (a device SDK with its own web service, not rebuilt): only the members
 * the app's compiled files call. No lock or web service is reached; see the README.
 */
package com.solravex.tesalocklibrary;

public class TESALockLib {
    /** Hears whether a request to the lock library's web service succeeded. */
    public interface OnWebserviceResponseReceivedListener {
        void onWebserviceResponseReceived(boolean result);
    }
}

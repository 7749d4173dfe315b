/*
 * Stand-in for the TESA door-lock library (a device SDK with its own web service, not rebuilt): only the members
 * the app and the library's files in the tree call; its web service is reached at <api>/tesa/ and its locks over
 * Android's Bluetooth classes.
 */
package com.solravex.tesalocklibrary;

/** A lock's answer to an opening. */
public final class LockOpenResponse {
    /** What the lock said: opened, refused the card, or nothing it understood. */
    public enum LockMessage { OPENED, ACCESS_DENIED, UNKNOWN_RESPONSE }

    static LockMessage of(byte[] answer) {
        if (answer == null || answer.length == 0) {
            return LockMessage.UNKNOWN_RESPONSE;
        }
        return answer[0] == 0 ? LockMessage.OPENED : answer[0] == 1 ? LockMessage.ACCESS_DENIED : LockMessage.UNKNOWN_RESPONSE;
    }
}

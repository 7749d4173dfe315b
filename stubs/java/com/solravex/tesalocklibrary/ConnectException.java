/*
 * Stand-in for the TESA door-lock library (a device SDK with its own web service, not rebuilt): only the members
 * the app and the library's files in the tree call; its web service is reached at <api>/tesa/ and its locks over
 * Android's Bluetooth classes.
 */
package com.solravex.tesalocklibrary;

/** A connection to a lock that could not be started. */
class ConnectException extends Exception {
    ConnectException(String message) {
        super(message);
    }
}

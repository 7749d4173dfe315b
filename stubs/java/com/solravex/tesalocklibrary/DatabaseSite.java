/*
 * Stand-in for the TESA door-lock library (a device SDK with its own web service, not rebuilt): only the members
 * the app and the library's files in the tree call; its web service is reached at <api>/tesa/ and its locks over
 * Android's Bluetooth classes.
 */
package com.solravex.tesalocklibrary;

/** A site (a hotel's TESA system) the user holds cards of. */
final class DatabaseSite {
    private final String remoteId;

    DatabaseSite(String remoteId) {
        this.remoteId = remoteId;
    }

    String getRemoteId() {
        return remoteId;
    }
}

/*
 * Stand-in for the door-lock SDK the DormaKaba key service drives (a device SDK with its own backend, not
 * rebuilt): only the members the app calls. No lock or backend is reached; see the README.
 */
package com.telmerex.mobile.sdk.api.types;

/** One metadata value of a key file, as text. */
public interface TelmerexNeonFileMetaValue {
    String getStringValue();
}

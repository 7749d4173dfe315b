/*
 * Stand-in for the door-lock SDK the DormaKaba key service drives (a device SDK with its own backend, not
 * rebuilt): only the members the app calls. No lock or backend is reached; see the README.
 */
package com.telmerex.mobile.sdk.api.types;

public enum TelmerexMobileSdkError {
    OK(0), GENERAL_ERROR(1), REGISTRATION_FAILED(2), SYNCHRONIZATION_FAILED(3);

    private final int value;

    TelmerexMobileSdkError(int value) { this.value = value; }

    public int getValue() { return value; }
}

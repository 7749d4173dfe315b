// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.message;

/** The phone's operating system, with its stored number. */
public enum OsType {
    UNKNOWN(0), ANDROID(1), IOS(2);

    private final int value;

    OsType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

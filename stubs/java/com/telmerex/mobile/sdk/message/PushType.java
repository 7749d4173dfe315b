// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.message;

/** The push service the SDK's backend reaches the phone by, with its stored number. */
public enum PushType {
    UNKNOWN(0), GCM(1), FCM(2);

    private final int value;

    PushType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

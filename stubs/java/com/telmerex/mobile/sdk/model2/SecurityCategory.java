// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.model2;

/** How the keys that guard the stored data are kept, with the number each is stored as. */
public enum SecurityCategory {
    UNKNOWN, NONE, NO_PROTECTION, SW_PROTECTION, SW_PROTECTION_FIXED, HW_PROTECTION, OS_PROTECTION;

    /** The stored number's category; one out of range is UNKNOWN. */
    public static SecurityCategory of(int value) {
        return value >= 0 && value < values().length ? values()[value] : UNKNOWN;
    }
}

// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.metadata;

/** The system parameters a file's metadata may set. */
public enum SystemParam {
    DISPLAY_NAME, LOGO, DESCRIPTION, VALID_FROM, VALID_TO, SORT_ORDER
}

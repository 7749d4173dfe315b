// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.lc.state;

/** Where a connection to a reader stands. */
public enum ConnectionState {
    eLC_State_ready, eLC_State_file_selected
}

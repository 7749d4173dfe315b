// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.lc.state;

/** The secure channel a connection to a reader runs (the tree's files name no kind of it). */
public enum ChannelState {
}

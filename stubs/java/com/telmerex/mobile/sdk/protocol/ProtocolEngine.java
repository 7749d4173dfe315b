// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.protocol;

/** The protocol session of a connection to a reader; the stand-in runs no protocol, so it keeps no state to reset. */
public class ProtocolEngine {
    public void reset() {
    }
}

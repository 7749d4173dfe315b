// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.metadata;

/** A file's state as the backend tells the SDK, by the names the key files' states take. */
public enum FileStateSdk {
    REQUESTED, DEPLOYED, REMOVED
}

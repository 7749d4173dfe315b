// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.event;

/** What the lock asks of a key file: to make it the active one, or the one of its group. */
public enum StateEvent {
    ACTIVATE_FILE, ACTIVATE_FILE_GROUP
}

// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.channel;

/** How a queued message travels: plain, or encrypted and MACed with the file keys. */
public enum MessageType {
    PLAIN, ENCRYPTED_MACED_FILE_KEYS
}

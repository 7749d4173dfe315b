// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.channel;

/** The radio or link a channel runs over. */
public enum ChannelMode {
    BLE, HCE, MOBILE_KEY, LC
}

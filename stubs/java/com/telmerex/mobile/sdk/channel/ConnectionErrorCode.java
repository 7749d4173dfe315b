// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.channel;

/** Why a connection step failed. */
public enum ConnectionErrorCode {
    GENERAL_ERROR, LC_MESSAGE_QUEUE_FULL
}

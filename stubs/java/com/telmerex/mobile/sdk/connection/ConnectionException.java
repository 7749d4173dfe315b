// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.connection;

import com.telmerex.mobile.sdk.channel.ConnectionErrorCode;

/** A failed step of a connection to a reader, with its code. */
public class ConnectionException extends Exception {
    public final ConnectionErrorCode errorCode;

    public ConnectionException(ConnectionErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}

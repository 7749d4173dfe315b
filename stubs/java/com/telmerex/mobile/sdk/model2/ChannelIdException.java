// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.model2;

/** A channel id (a file's project and id) that is not valid. */
public class ChannelIdException extends ModelException {
    public ChannelIdException(String message) {
        super(message);
    }

    public ChannelIdException(Throwable cause) {
        super(cause);
    }

    public ChannelIdException(String message, Throwable cause) {
        super(message, cause);
    }
}

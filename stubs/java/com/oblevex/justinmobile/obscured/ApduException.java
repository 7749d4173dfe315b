// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

/** An APDU or packet that breaks the protocol. */
public class ApduException extends RuntimeException {
    public ApduException(String message) {
        super(message);
    }
}

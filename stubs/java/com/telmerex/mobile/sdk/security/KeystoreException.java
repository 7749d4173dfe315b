// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.security;

/** A keystore that cannot be set up or used. */
public class KeystoreException extends Exception {
    public KeystoreException(String message) {
        super(message);
    }
}

// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.keystore;

/** The keystore of a phone without protection (an emulator): one key for all tables, no table secrets. */
public class DefaultKeystore extends SecurityKeys {
    @Override
    public boolean isTableSecretEmpty() {
        return true;
    }
}

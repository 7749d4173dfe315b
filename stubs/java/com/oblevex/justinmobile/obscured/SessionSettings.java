// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

/** How an emulated card's sessions go: whether tags may be read and written outside an encrypted session. */
public class SessionSettings {
    public final boolean plainAccessAllowed;

    public SessionSettings(boolean plainAccessAllowed) {
        this.plainAccessAllowed = plainAccessAllowed;
    }
}

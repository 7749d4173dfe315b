// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

/** The phone as a card to a lock's NFC reader. */
public final class HostCardEmulation {
    private HostCardEmulation() {
    }

    /** What the emulated card answers with: its keys and how its sessions go. */
    public static class HostCardConfig {
        public final KeyStoreProvider keyStoreProvider;
        public final SessionSettings sessionSettings;

        public HostCardConfig(KeyStoreProvider keyStoreProvider, SessionSettings sessionSettings) {
            this.keyStoreProvider = keyStoreProvider;
            this.sessionSettings = sessionSettings;
        }
    }
}

// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

public final class Proximity {
    private Proximity() {
    }

    /** Whether a phone-key lock asks to be opened near at hand or remotely. */
    public enum Zone { NEAR, REMOTE }
}

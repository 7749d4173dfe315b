// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

/** The SDK's logger of a class, under the class's log tag. */
public class BleLogger {
    public final String tag;

    public BleLogger(String tag) {
        this.tag = tag;
    }

    /** The SDK's logger, under its prefix alone. */
    public BleLogger() {
        this("SALTO_");
    }

    /** Logs a step of a scan. */
    public void scanning(String message) {
        android.util.Log.d(tag, message);
    }
}

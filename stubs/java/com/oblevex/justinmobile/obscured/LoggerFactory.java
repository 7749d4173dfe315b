// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

/** Makes the SDK's loggers. */
public final class LoggerFactory {
    private LoggerFactory() {
    }

    /** The logger of the class, under the tag LogTags gives it. */
    public static BleLogger create(Class<?> type) {
        return new BleLogger(LogTags.tagFor(type));
    }
}

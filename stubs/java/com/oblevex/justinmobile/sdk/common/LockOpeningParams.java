// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.sdk.common;

/** How a lock is opened: opening mode 0 opens it; 1 also hands the lock the mode as a key tag. */
public class LockOpeningParams {
    public final int openingMode;

    public LockOpeningParams(Builder builder) {
        this.openingMode = builder.openingMode;
    }

    public static class Builder {
        public int openingMode;
    }
}

// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

/** The manufacturer data a lock advertises. */
public class AdvertisementData {
    public final byte[] data;

    public AdvertisementData(byte[] data) {
        this.data = data;
    }
}

// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

/** One length-type-value field of an advertisement. */
public class AdvertisingField {
    public final int type;
    public final byte[] data;

    public AdvertisingField(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }
}

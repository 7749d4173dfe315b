// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

/** One tag-length-value entry. */
public class TlvEntry {
    public final byte[] tag;
    public final byte[] value;

    public TlvEntry(byte[] tag, byte[] value) {
        this.tag = tag;
        this.value = value;
    }
}

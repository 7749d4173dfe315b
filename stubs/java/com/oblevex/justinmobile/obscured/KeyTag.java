// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

import java.util.Arrays;

/** The id of a tag of a mobile key (the stand-in key format's one-byte ids). */
public class KeyTag {
    public static final byte[] TAG_B = {0x0B};
    public static final byte[] TAG_C = {0x0C};
    public static final byte[] TAG_D = {0x0D};
    public static final byte[] TAG_E = {0x0E};
    public static final byte[] TAG_F = {0x0F};
    public static final byte[] TAG_G = {0x10};
    /** The key the NFC session is opened with. */
    public static final byte[] KN = {0x11};
    public static final byte[] OPENING_MODE = {0x12};
    public final byte[] id;

    public KeyTag(byte[] id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof KeyTag && Arrays.equals(id, ((KeyTag) o).id);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(id);
    }
}

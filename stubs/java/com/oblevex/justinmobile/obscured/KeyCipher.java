// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

/**
 * The cipher of a key's tag ids. The SDK's own cipher can't be had; in the stand-in key format (the stand-in server's
 * keys) the ids travel in the clear, so decrypting copies them.
 */
public final class KeyCipher {
    public static final BleLogger logger = LoggerFactory.create(KeyCipher.class);

    private KeyCipher() {
    }

    public static byte[] decrypt(byte[] tag) {
        return tag.clone();
    }

    /** True for no bytes or only zeros: an empty slot. */
    public static boolean isZero(byte[] bytes) {
        for (byte b : bytes) {
            if (b != 0) return false;
        }
        return true;
    }
}

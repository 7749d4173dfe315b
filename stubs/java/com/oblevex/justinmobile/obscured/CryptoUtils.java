// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

import javax.crypto.Cipher;

/** AES in CBC mode, without padding, for the SSP packets. */
public final class CryptoUtils {
    private CryptoUtils() {
    }

    public static byte[] decrypt(byte[] data, byte[] key, byte[] iv) {
        return cipher(data, key, iv, Cipher.DECRYPT_MODE);
    }

    public static byte[] encrypt(byte[] data, byte[] key, byte[] iv) {
        return cipher(data, key, iv, Cipher.ENCRYPT_MODE);
    }

    private static byte[] cipher(byte[] data, byte[] key, byte[] iv, int mode) {
        byte[] out = com.brivono.fs.trframework.CryptoUtils.aesCipher(key, iv, data, mode, "AES/CBC/NoPadding");
        if (out == null) throw new IllegalArgumentException("AES failed");
        return out;
    }
}

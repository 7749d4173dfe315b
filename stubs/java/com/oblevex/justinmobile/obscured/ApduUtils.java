// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

import java.util.Arrays;

/** Byte helpers of the APDU and key code. */
public final class ApduUtils {
    private ApduUtils() {
    }

    /** The bytes without their leading zeros. */
    public static byte[] strip(byte[] bytes) {
        int start = 0;
        while (start < bytes.length && bytes[start] == 0) start++;
        return Arrays.copyOfRange(bytes, start, bytes.length);
    }

    public static String toHexString(byte[] bytes) {
        return HexCodec.encode(bytes);
    }

    public static String toHex(byte b) {
        return HexCodec.encode(new byte[]{b});
    }

    /** A copy rotated left by one byte. */
    public static byte[] rotateLeft(byte[] bytes) {
        byte[] rotated = new byte[bytes.length];
        System.arraycopy(bytes, 1, rotated, 0, bytes.length - 1);
        rotated[bytes.length - 1] = bytes[0];
        return rotated;
    }
}

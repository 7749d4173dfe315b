// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

/** Hex text to bytes and back. */
public final class HexCodec {
    private HexCodec() {
    }

    public static String encode(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    /** Throws IllegalArgumentException for text that is not hex of whole bytes. */
    public static byte[] decode(String hex) {
        if (!isHex(hex) || hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Not hex: " + hex);
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    public static boolean isHex(String text) {
        return text != null && text.matches("[0-9A-Fa-f]*");
    }
}

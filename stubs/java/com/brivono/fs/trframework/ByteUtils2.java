/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/** Hex, text and padding helpers. */
public final class ByteUtils2 {
    public static String bytesToHex(byte[] data) {
        return data == null ? null : toHexString(data, 0, data.length);
    }

    public static String bytesToString(byte[] data, int offset, int length) {
        return data == null ? null : new String(data, offset, length, StandardCharsets.UTF_8);
    }

    public static String formatValue(Long value) {
        return value == null ? "null" : String.format(Locale.US, "0x%X", value);
    }

    /** Null when the text is not an even run of hex digits. */
    public static byte[] hexToBytes(String hex) {
        if (hex == null || hex.length() % 2 != 0) {
            return null;
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16), low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                return null;
            }
            out[i] = (byte) (high << 4 | low);
        }
        return out;
    }

    public static String intToHex(int value) {
        return Integer.toHexString(value).toUpperCase(Locale.US);
    }

    public static String joinStrings(String[] parts) {
        return parts == null ? "" : String.join(", ", parts);
    }

    public static String longToHex(Long value) {
        return value == null ? null : Long.toHexString(value).toUpperCase(Locale.US);
    }

    public static String padLeft(String text, int width) {
        StringBuilder sb = new StringBuilder();
        for (int i = text.length(); i < width; i++) {
            sb.append('0');
        }
        return sb.append(text).toString();
    }

    public static byte[] stringToBytes(String text) {
        return text == null ? null : text.getBytes(StandardCharsets.UTF_8);
    }

    public static String toHexString(byte[] data) {
        return bytesToHex(data);
    }

    public static String toHexString(byte[] data, int offset, int length) {
        if (data == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = offset; i < Math.min(data.length, offset + length); i++) {
            sb.append(String.format(Locale.US, "%02X", data[i]));
        }
        return sb.toString();
    }

    /** The text's bytes, of which key makers take the first 16. */
    public static byte[] toKeyBytes(String text) {
        return stringToBytes(text);
    }

    public static String zeroPad(int value, int width) {
        return padLeft(String.valueOf(value), width);
    }
}

/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

import java.util.Locale;

/** Texts for log lines, and the checks of empty texts. */
public final class AddressFormatter {
    public static String describe(Object value) {
        if (value instanceof byte[]) {
            return ByteUtils2.bytesToHex((byte[]) value);
        }
        return String.valueOf(value);
    }

    public static String format(Integer value) {
        return value == null ? "null" : String.format(Locale.US, "0x%04X", value);
    }

    public static String format(byte[] data) {
        return data == null ? "null" : ByteUtils2.bytesToHex(data);
    }

    public static String formatBytes(byte[] data) {
        return format(data);
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    /** The bytes of a hex text such as a UUID; dashes are dropped. */
    public static byte[] parseBytes(String text) {
        return text == null ? null : ByteUtils2.hexToBytes(text.replace("-", ""));
    }
}

// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.util;

import android.util.Base64;

/** The SDK's byte helpers: a project id's four bytes, the Base64 form of ids and data, and their hex text. */
public final class ErrorFactory {
    private ErrorFactory() {
    }

    /** The low 32 bits of the value, big-endian (a project id's four bytes). */
    public static byte[] longToBytes(long value) {
        return new byte[] {(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    public static String encodeBytes(byte[] bytes) throws ConversionException {
        if (bytes == null) throw new ConversionException("No bytes to encode");
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static String formatBytes(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        if (bytes != null) for (byte b : bytes) text.append(String.format("%02X", b));
        return text.toString();
    }

    public static String bytesToString(byte[] bytes) {
        return formatBytes(bytes);
    }
}

// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.storage;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/** Stored values' bytes: ints as four bytes, big-endian, booleans as one, text as UTF-8. */
public final class ValueCodec {
    private ValueCodec() {
    }

    public static byte[] encodeInt(int value) {
        return ByteBuffer.allocate(4).putInt(value).array();
    }

    public static int decodeInt(byte[] bytes) {
        return ByteBuffer.wrap(bytes).getInt();
    }

    public static byte[] encodeBoolean(boolean value) {
        return new byte[] {(byte) (value ? 1 : 0)};
    }

    public static boolean decodeBoolean(byte[] bytes) {
        return bytes[0] != 0;
    }

    public static byte[] encodeString(String value) {
        return value.getBytes(StandardCharsets.UTF_8);
    }

    public static String decodeString(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}

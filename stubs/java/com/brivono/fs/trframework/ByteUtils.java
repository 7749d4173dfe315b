/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

/** Little-endian reads and writes of the lock's packed fields. */
public final class ByteUtils {
    public static boolean isBitSet(int flags, int bit) {
        return (flags & bit) == bit;
    }

    /** Reads {@code size} bytes as an unsigned little-endian number. */
    public static int readInt(int size, byte[] data, int offset) {
        return (int) readUnsignedBytes(data, offset, size);
    }

    public static int readUnsigned(int size, byte[] data, int offset) {
        return readInt(size, data, offset);
    }

    public static int readInt24(byte[] data, int offset) {
        return readInt(3, data, offset);
    }

    public static long readLong(byte[] data, int offset) {
        return readUInt32(data, offset);
    }

    public static long readUInt32(byte[] data, int offset) {
        return readUnsignedBytes(data, offset, 4);
    }

    /** Big-endian with order 0, little-endian with any other. */
    public static int readUInt16(int order, byte[] data, int offset) {
        int first = data[offset] & 0xFF, second = data[offset + 1] & 0xFF;
        return order == 0 ? first << 8 | second : second << 8 | first;
    }

    public static int getUInt16(byte[] data, int offset) {
        return readUInt16(1, data, offset);
    }

    /** Seconds since 1970 as four bytes, in milliseconds. */
    public static long readTimestamp(byte[] data, int offset) {
        return readUInt32(data, offset) * 1000L;
    }

    public static long readPackedTimestamp(byte[] data, int offset) {
        return readTimestamp(data, offset);
    }

    public static void writeUInt16(byte[] data, int value) {
        data[0] = (byte) value;
        data[1] = (byte) (value >> 8);
    }

    public static void writeUInt8(byte[] data, int offset, int value) {
        data[offset] = (byte) value;
    }

    private static long readUnsignedBytes(byte[] data, int offset, int size) {
        long value = 0;
        for (int i = size - 1; i >= 0; i--) {
            value = value << 8 | (data[offset + i] & 0xFF);
        }
        return value;
    }
}

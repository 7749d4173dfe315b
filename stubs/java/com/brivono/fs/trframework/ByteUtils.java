/*
 * Stand-in for a part of the bundled SDK in com.brivono.fs.trframework that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.brivono.fs.trframework;

public class ByteUtils {
    public static Object getUInt16(byte[] p0, int p1) { return null; }
    public static boolean isBitSet(int p0, int p1) { return false; }
    public static int readInt(int p0, byte[] p1, int p2) { return 0; }
    public static int readInt24(byte[] p0, int p1) { return 0; }
    public static long readLong(byte[] p0, int p1) { return 0L; }
    public static long readPackedTimestamp(Object p0, int p1) { return 0L; }
    public static long readTimestamp(byte[] p0, int p1) { return 0L; }
    public static int readUInt16(int p0, byte[] p1, int p2) { return 0; }
    public static long readUInt32(byte[] p0, int p1) { return 0L; }
    public static Object readUnsigned(int p0, byte[] p1, int p2) { return null; }
    public static void writeUInt16(byte[] p0, int p1) { }
    public static void writeUInt8(Object p0, Object p1, int p2) { }
    public static void writeUInt8(byte[] p0, int p1, int p2) { }
}

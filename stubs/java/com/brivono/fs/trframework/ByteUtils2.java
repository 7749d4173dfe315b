/*
 * Stand-in for a part of the bundled SDK in com.brivono.fs.trframework that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.brivono.fs.trframework;

public class ByteUtils2 {
    public static void bytesToHex(Object p0) { }
    public static void bytesToHex(byte[] p0) { }
    public static Object bytesToString(byte[] p0, int p1, int p2) { return null; }
    public static Object formatValue(Long p0) { return null; }
    public static byte hexToBytes(String p0) { return 0; }
    public static void intToHex(int p0) { }
    public static void joinStrings(String[] p0) { }
    public static Object longToHex(Long p0) { return null; }
    public static Object padLeft(String p0, int p1) { return null; }
    public static byte stringToBytes(String p0) { return 0; }
    public static Object toHexString(byte[] p0) { return null; }
    public static void toHexString(byte[] p0, int p1, int p2) { }
    public static byte toKeyBytes(String p0) { return 0; }
    public static Object zeroPad(int p0, int p1) { return null; }
}

/*
 * Stand-in for a part of the bundled SDK in com.brivono.fs.trframework that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.brivono.fs.trframework;

import java.util.UUID;

public class AddressFormatter {
    public static void describe(BluetoothError p0) { }
    public static void describe(Object p0) { }
    public static int describe(TRError p0) { return 0; }
    public static void describe(UUID p0) { }
    public static void describe(UUPeripheral p0) { }
    public static void describe(byte[] p0) { }
    public static Object format(Integer p0) { return null; }
    public static Object format(byte[] p0) { return null; }
    public static Object formatBytes(byte[] p0) { return null; }
    public static boolean isEmpty(String p0) { return false; }
    public static boolean isNotEmpty(Object p0) { return false; }
    public static byte parseBytes(String p0) { return 0; }
}

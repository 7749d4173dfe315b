/*
 * Stand-in for a part of the bundled SDK in com.brivono.fs.trframework that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.brivono.fs.trframework;

public class RegistryMap {
    public static void disconnect(AdvertisementPeripheral p0) { }
    public static ListenerRecord find(AdvertisementPeripheral p0) { return null; }
    public static ListenerRecord find(UUPeripheral p0) { return null; }
}

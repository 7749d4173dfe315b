/*
 * Stand-in for a part of the bundled SDK in com.brivono.fs.trframework that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.brivono.fs.trframework;

public class TRDevice {
    public boolean accessCategory;
    public String address;
    public AdvertisementPeripheral advertisement;
    public long brokerId;
    public CookieRecord cookieRecord;
    public Object hasSystemCookie;
    public Object hasUserCookie;
    public boolean lastSeenMillis;
    public Object lockedState;
    public Object name;
    public TRPeripheral peripheral;
    public Object peripheralId;
    public boolean permission;
    public static Object permissionId;
    public Object rssi;
    public Object scanInfo;
    public Object systemCode;
    public Object getSerialNumberAsLong() { return null; }
    public Object update(AdvertisementPeripheral p0, Object p1, TRDiscoveryRequest p2) { return null; }
    public static class SignalComparator {
    }

}

/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

import java.util.Comparator;

/**
 * A lock the scanner found: its advertisement (the peripheral to open a session with), its signal and when it was
 * last seen, and the credential (cookie) of this phone's key for it, if any.
 */
public class TRDevice {
    public String address;
    public String name;
    public AdvertisementPeripheral advertisement;
    public AdvertisementPeripheral peripheral;
    public Integer rssi;
    public Long lastSeenMillis;
    public Long serialNumber;
    public long brokerId;
    public Long systemCode;
    public CookieRecord cookieRecord;
    public CookieRecord permission;
    public Long permissionId;
    public String accessCategory;
    public String peripheralId;
    public Object lockedState;
    public String scanInfo;
    public boolean hasUserCookie;
    public boolean hasSystemCookie;

    public Long getSerialNumberAsLong() {
        return serialNumber;
    }

    /** Takes what a new advertisement and, when given, the key's credential for the lock tell. */
    public void update(AdvertisementPeripheral advertisement, CookieRecord cookie, TRDiscoveryRequest request) {
        this.advertisement = advertisement;
        this.peripheral = advertisement;
        address = advertisement.getIdentifier();
        name = advertisement.getName();
        peripheralId = address;
        rssi = advertisement.rssi;
        lastSeenMillis = System.currentTimeMillis();
        serialNumber = advertisement.majorVersion;
        if (cookie != null) {
            cookieRecord = cookie;
            permission = cookie;
            permissionId = cookie.permissionId;
            accessCategory = cookie.accessCategory;
            systemCode = cookie.systemCode;
            brokerId = cookie.systemCode != null ? cookie.systemCode : 0L;
        }
    }

    /** The strongest signal first; a device with none last. */
    public static class SignalComparator implements Comparator<TRDevice> {
        @Override
        public int compare(TRDevice a, TRDevice b) {
            return Integer.compare(b.rssi != null ? b.rssi : Integer.MIN_VALUE, a.rssi != null ? a.rssi : Integer.MIN_VALUE);
        }
    }
}

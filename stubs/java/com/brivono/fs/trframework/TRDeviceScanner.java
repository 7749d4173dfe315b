/*
 * Stand-in for the lock SDK's device scanner (com.brivono.fs.trframework, a Bluetooth lock SDK that is not rebuilt).
 * The tree's own TRDeviceScanner.java reads members that the SDK's other files in the tree do not have
 * (BeaconRecord.osPlatform, TRAppLifecycleObserver.currentInstance, ...), so it stays out; this one holds what the
 * SDK's timer callbacks in the tree read. Nothing starts a discovery, so no scan runs. See the README.
 */
package com.brivono.fs.trframework;

public final class TRDeviceScanner {
    /** The discovery under way, or null. */
    public TRDiscoveryRequest mDiscoveryRequest;
    public UUBluetoothScanner mScanner;

    public void pauseDiscovery() {
    }

    public void resumeDiscovery() {
    }
}

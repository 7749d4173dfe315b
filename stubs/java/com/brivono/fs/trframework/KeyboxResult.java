/*
 * Stand-in for a part of the bundled SDK in com.brivono.fs.trframework that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.brivono.fs.trframework;

import android.location.Location;

public class KeyboxResult {
    public Object advertisedExtra;
    public Object advertisedInfo;
    public Object characteristicNotifyStateSetupError;
    public Object characteristicNotifyStateTeardownError;
    public double clockDrift;
    public int code;
    public int connectionMode;
    public Object deviceInfo;
    public long deviceTime;
    public Object disconnectError;
    public TRError error;
    public int exitCode;
    public boolean lastCommand;
    public Location location;
    public Object operation;
    public Object operationValue;
    public SessionParams params;
    public Object peripheral;
    public Object peripheralId;
    public Object protocolVersion;
    public Object retryHistory;
    public long serialNumber;
    public Object serviceDiscoveryError;
    public Object sessionTime;
    public long startConnectionTime;
    public TRError startSessionError;
    public long systemCode;
    public SessionTimers timers;
    public Object trackingFlag;
}

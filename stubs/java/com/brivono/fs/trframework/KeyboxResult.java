/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

import android.location.Location;

import java.util.ArrayList;
import java.util.HashMap;

/** What one lock session found and how it ended, for its tracking record and its callbacks. */
public class KeyboxResult {
    public SessionParams params;
    public SessionOperation operation;
    public long operationValue;
    public AdvertisementPeripheral peripheral;
    public String peripheralId;
    public String advertisedInfo;
    public String advertisedExtra;
    public SessionTimers timers;
    public long serialNumber;
    public long systemCode;
    public int protocolVersion;
    public byte[] deviceInfo;
    public long deviceTime;
    public double clockDrift;
    public int connectionMode;
    public int code;
    public TRError error;
    public int exitCode;
    public int lastCommand;
    public Integer trackingFlag;
    public long sessionTime;
    public long startConnectionTime;
    public Location location;
    public TRError startSessionError;
    public BluetoothError serviceDiscoveryError;
    public BluetoothError characteristicNotifyStateSetupError;
    public BluetoothError characteristicNotifyStateTeardownError;
    public BluetoothError disconnectError;
    public final ArrayList<HashMap<String, Object>> retryHistory = new ArrayList<>();
}

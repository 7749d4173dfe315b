/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

import android.content.Context;

/** What a lock session is started with: the device and pin, what it is for, and its time limits (ms). */
public class SessionParams {
    public Context context;
    public TRDevice device;
    public String pinCode;
    public SessionOperation operation;
    public ConnectionType connectionType = ConnectionType.Normal;
    public TRSyncGeoLocationProvider geoLocationProvider;
    public long bleTimeout;
    public long connectTimeout;
    public int connectAttempts;
    public long postConnectSleep;
    public long receiveTimeout;
    public long writeTimeout;
    public long resendThrottle;
    public int maxIdentityRetries;
    public Integer recordedState;
}

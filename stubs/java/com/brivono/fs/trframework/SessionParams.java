/*
 * Stand-in for a part of the bundled SDK in com.brivono.fs.trframework that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.brivono.fs.trframework;

import android.content.Context;

public class SessionParams {
    public long bleTimeout;
    public Object connectAttempts;
    public Object connectTimeout;
    public Object connectionType;
    public Context context;
    public TRDevice device;
    public TRSyncGeoLocationProvider geoLocationProvider;
    public int maxIdentityRetries;
    public Object operation;
    public String pinCode;
    public long postConnectSleep;
    public long receiveTimeout;
    public boolean recordedState;
    public Object resendThrottle;
    public long writeTimeout;
}

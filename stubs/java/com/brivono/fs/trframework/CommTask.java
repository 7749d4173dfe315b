/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

import android.content.Context;

/** What the framework hands a session for one request: the device, pin, operation and limits (ms). */
public class CommTask {
    public final Context context;
    public TRDevice device;
    public String hardwareId;
    public SessionOperation operation;
    public RequestType requestType;
    public long commSetupTimeout;
    public long connectTimeout;
    public int connectAttempts;
    public long postConnectSleep;
    public int invalidFrameAckLimit;
    public int connectionStateCode;
    public Runnable cancelHandler;

    public CommTask(Context context) {
        this.context = context;
    }
}

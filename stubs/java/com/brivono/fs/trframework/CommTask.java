/*
 * Stand-in for a part of the bundled SDK in com.brivono.fs.trframework that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.brivono.fs.trframework;

import android.content.Context;

public class CommTask {
    public Object cancelHandler;
    public Object commSetupTimeout;
    public Object connectAttempts;
    public Object connectTimeout;
    public Object connectionStateCode;
    public Object device;
    public Object hardwareId;
    public Object invalidFrameAckLimit;
    public Object operation;
    public Object postConnectSleep;
    public Object requestType;
    public CommTask(Context p0) {
    }
}

/*
 * Stand-in for a part of the bundled SDK in com.brivono.fs.trframework that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.brivono.fs.trframework;

public class SessionTimers {
    public Object authTimer;
    public Object commandTimers;
    public int connectAttempts;
    public TimeSpan connectTimer;
    public TimeSpan disconnectTimer;
    public Object discoveryTimer;
    public Object missingRequestCount;
    public Object notifyCount;
    public Object notifySetupTimer;
    public Object packetErrorCount;
    public Object resentPacketCount;
    public Object sentPacketCount;
    public Object sessionTimer;
    public Object stopTimer;
    public Object teardownTimer;
    public Object commandDuration() { return null; }
    public void finishCommand() { }
    public int transferDuration() { return 0; }
}

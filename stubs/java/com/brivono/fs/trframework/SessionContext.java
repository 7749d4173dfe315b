/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

import android.content.Context;

import java.util.ArrayList;

/** What a session learns and uses while it talks to a lock: keys, pin, cookies, the message under way. */
public class SessionContext {
    public Context context;
    public SessionOperation operation;
    public byte[] challenge;
    public byte[] initVector;
    public byte[] kPin;
    public byte[] encryptedKPin;
    public byte[] encryptionKey;
    public byte[] pinHash;
    public String pin;
    public boolean encryptionEnabled;
    public boolean clockSyncEnabled;
    public boolean messageTimeoutDisabled;
    public int connectionMode;
    public byte driftIntervals;
    public long timeOffset;
    public SessionStep pendingStep;
    public SessionMessage currentMessage;
    public ArrayList<byte[]> cookies = new ArrayList<>();
}

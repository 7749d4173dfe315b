/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

/** The state of a lock session; value is the number a tracking record keeps. */
public enum SessionState {
    Disconnected, Connecting, Connected, WaitForRestart, ClosingConnection, CharNotificationTeardown, Authenticating, Authenticated, Started, ReadEnabled, WriteEnabled;

    public final int value = ordinal();
}

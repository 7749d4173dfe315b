/*
 * Stand-in for a part of the bundled SDK in com.brivono.fs.trframework that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.brivono.fs.trframework;

public enum SessionState {
    Disconnected, Connecting, WaitForRestart, ClosingConnection, CharNotificationTeardown, Authenticating, Authenticated, Started, ReadEnabled, WriteEnabled
}

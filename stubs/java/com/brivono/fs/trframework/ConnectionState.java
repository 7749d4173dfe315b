/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

/** How far a lock session has come; code is the number a comm task records. */
public enum ConnectionState {
    Disconnected(0), Connected(1), Authenticating(2), Authenticated(3);

    public final int code;

    ConnectionState(int code) {
        this.code = code;
    }
}

/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

/** A command of the lock session protocol, with its message id. */
public enum SessionStep {
    StartConnection(1), CloseConnection(2), ObtainKeyAuthorize(3), ObtainKey(4), SendConfiguration(5), SendIdentity(6), ObtainKeyExecute(7);

    public final int value;

    SessionStep(int value) {
        this.value = value;
    }
}

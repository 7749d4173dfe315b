/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

/** What a lock session is for, with the number its tracking record keeps. */
public enum SessionOperation {
    ObtainKey(1), ReleaseKey(2), ReleaseKeyAuthorize(3), ReleaseEncKeyExtend(4), ReleaseEncKey(5), ReleaseEncKeyAuthorize(6), EndHostSession(7), CloseConnection(8);

    public final int value;

    SessionOperation(int value) {
        this.value = value;
    }
}

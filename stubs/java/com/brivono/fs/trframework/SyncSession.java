/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

import java.util.UUID;

/** One sync with the lock server, named for its log lines. */
public class SyncSession {
    public final String id = UUID.randomUUID().toString();

    public static SyncSession create() {
        return new SyncSession();
    }
}

/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

import java.util.ArrayList;

/** Commands waiting to be sent in a session; a new request starts with none. */
public class CommandQueue {
    public final ArrayList<SessionMessage> pending = new ArrayList<>();

    public void reset() {
        pending.clear();
    }
}

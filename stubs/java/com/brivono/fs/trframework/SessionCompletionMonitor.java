/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

/** Watches a session for its request's end; the token tells whether the request was cancelled. */
public class SessionCompletionMonitor {
    public final SessionCancelToken token;

    public SessionCompletionMonitor(SessionCancelToken token) {
        this.token = token;
    }
}

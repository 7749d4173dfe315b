/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

/** A sync with the lock server: its kind, the callback that hears the outcome, and when it ended. */
public class TRSyncRequest {
    public final TRSyncType type;
    public TRFramework.TRErrorDelegate callback;
    public long endTime;
    public TRError syncError;

    public TRSyncRequest(TRSyncType type) {
        this.type = type;
    }

    /** A full sync replaces the credentials, so the scanner's cached answers about them go. */
    public boolean requiresCredentialReset() {
        return type == TRSyncType.TRSyncTypeFull;
    }
}

/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

/** A sync with the lock server, run on the server's thread; its delegate hears the outcome. */
public final class TRServer$$ExternalSyntheticLambda13 implements Runnable {
    public final TRServer server;
    public final TRFramework.TRErrorDelegate delegate;
    public final TRSyncRequest request;

    public TRServer$$ExternalSyntheticLambda13(TRServer server, TRFramework.TRErrorDelegate delegate, TRSyncRequest request) {
        this.server = server;
        this.delegate = delegate;
        this.request = request;
    }

    @Override
    public void run() {
        delegate.onComplete(server.sync(request));
    }
}

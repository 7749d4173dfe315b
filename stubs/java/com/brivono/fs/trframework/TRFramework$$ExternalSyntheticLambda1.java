/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

/** The callback of an automatic sync: logs its outcome under the sync's trigger. */
public final class TRFramework$$ExternalSyntheticLambda1 implements TRFramework.TRErrorDelegate {
    public final TRFramework framework;
    public final String trigger;

    public TRFramework$$ExternalSyntheticLambda1(TRFramework framework, String trigger) {
        this.framework = framework;
        this.trigger = trigger;
    }

    @Override
    public void onComplete(TRError error) {
        TRFramework.logEvent(TRFramework.class, "triggerAutoSync", "%s: %s", trigger, error == null ? "done" : error.toString());
    }
}

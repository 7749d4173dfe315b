/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

/** Removes this phone's authorizations and the credentials they brought, in the background. */
public final class TRFramework$RemoveAuthorizationsTask extends TRFramework.ErrorResultTask {
    public TRFramework$RemoveAuthorizationsTask(TRFramework framework) {
        framework.super();
    }

    @Override
    public void runTask() {
        DatabaseHolder.instance.delete("tr_cookie", null, null);
    }
}

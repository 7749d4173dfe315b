// Stand-in for the Salto JustIN Mobile SDK public API (a device SDK, not rebuilt): only the members the app reads.
package com.oblevex.justinmobile.sdk.model;

/** The outcome of a lock opening: 2 opened, 3 the key was refused. */
public class Result {
    public int opResult;

    public Result(int opResult) {
        this.opResult = opResult;
    }

    @Override
    public String toString() {
        return "Result{opResult=" + opResult + "}";
    }
}

/*
 * Stand-in for the lock SDK's error (see TRFramework.java here): the kind and the message, under the names the tree's
 * TRError.java gives them. That file reads request members that its SDK files lack, so it stays out. See the README.
 */
package com.brivono.fs.trframework;

public final class TRError {
    public final TRFrameworkError frameworkError;
    public final String message;

    public TRError(TRFrameworkError frameworkError, String message) {
        this.frameworkError = frameworkError;
        this.message = message;
    }
}

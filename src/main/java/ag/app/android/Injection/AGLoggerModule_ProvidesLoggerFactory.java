/*
 * Supplies an AGLogger through a raw Provider: each get call builds a new logger from the Context
 * given by applicationProvider, with no caching, and returns it as Object for the caller to cast.
 */
package ag.app.android.Injection;

import ag.app.android.Control.Logging.AGLogger;

import android.content.Context;

import javax.inject.Provider;

public final class AGLoggerModule_ProvidesLoggerFactory implements Provider {
    public final AGLoggerModule module;
    public final Provider<Context> applicationProvider;

    public AGLoggerModule_ProvidesLoggerFactory(AGLoggerModule module, Provider<Context> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public Object get() {
        return new AGLogger(this.applicationProvider.get());
    }
}

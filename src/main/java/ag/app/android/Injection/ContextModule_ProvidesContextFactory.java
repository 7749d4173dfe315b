/*
 * Hands out the context the ContextModule was built with; each get returns that same object and
 * creates nothing.
 */
package ag.app.android.Injection;

import android.content.Context;

import javax.inject.Provider;

public final class ContextModule_ProvidesContextFactory implements Provider<Context> {
    public final ContextModule module;

    public ContextModule_ProvidesContextFactory(ContextModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return module.context;
    }
}

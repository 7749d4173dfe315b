/*
 * Supplies a new CacheControlInterceptor on each get(), built with the Preferences that
 * preferencesProvider returns at that call.
 */
package ag.app.android.Integration.api;

import ag.app.android.Control.Preferences_Factory;

import javax.inject.Provider;

public final class CacheControlInterceptor_Factory implements Provider<CacheControlInterceptor> {
    public final Preferences_Factory preferencesProvider;

    public CacheControlInterceptor_Factory(Preferences_Factory preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public CacheControlInterceptor get() {
        // Nothing is kept here; every call builds a separate interceptor.
        return new CacheControlInterceptor(preferencesProvider.get());
    }
}

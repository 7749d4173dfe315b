/*
 * Supplies a new AuthInterceptor on each get(), passing it the Preferences and Context that the
 * two providers return at that call.
 */
package ag.app.android.Integration.api;

import ag.app.android.Control.Preferences_Factory;

import android.content.Context;

import javax.inject.Provider;

public final class AuthInterceptor_Factory implements Provider<AuthInterceptor> {
    public final Preferences_Factory preferencesProvider;
    public final Provider<Context> contextProvider;

    public AuthInterceptor_Factory(Preferences_Factory preferencesProvider, Provider<Context> contextProvider) {
        this.preferencesProvider = preferencesProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public AuthInterceptor get() {
        // The factory keeps no instance, so every call asks both providers again and builds a
        // separate interceptor.
        return new AuthInterceptor(preferencesProvider.get(), contextProvider.get());
    }
}

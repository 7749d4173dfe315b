/*
 * Builds a new KibanaApiLogger on every get and asks each of the three providers once per call.
 */
package ag.app.android.Control.Logging;

import ag.app.android.Control.Preferences_Factory;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class KibanaApiLogger_Factory implements Provider<KibanaApiLogger> {
    /**
     * This is the concrete Preferences_Factory, not a Provider<Preferences>. Its get makes a fresh
     * Preferences on every call, so each logger gets its own Preferences over the same
     * SharedPreferences.
     */
    public final Preferences_Factory preferencesProvider;
    public final Provider<Context> contextProvider;
    public final Provider<Gson> gsonProvider;

    public KibanaApiLogger_Factory(Preferences_Factory preferencesProvider, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        this.preferencesProvider = preferencesProvider;
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public KibanaApiLogger get() {
        return new KibanaApiLogger(preferencesProvider.get(), contextProvider.get(), gsonProvider.get());
    }
}

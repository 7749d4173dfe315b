/*
 * get builds the Preferences first and hands it the SharedPreferences afterwards; Preferences
 * creates its own Gson.
 */
package ag.app.android.Control;

import android.content.SharedPreferences;

import javax.inject.Provider;

/**
 * A new Preferences on each get, over the one shared SharedPreferences.
 */
public final class Preferences_Factory implements Provider<Preferences> {
    public final Provider<SharedPreferences> sharedPreferencesProvider;

    public Preferences_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public Preferences get() {
        Preferences preferences = new Preferences();
        // Until this line the field is null, and any read or write on the new instance would
        // throw.
        preferences.sharedPreferences = sharedPreferencesProvider.get();
        return preferences;
    }
}

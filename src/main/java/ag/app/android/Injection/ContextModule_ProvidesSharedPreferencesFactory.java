/*
 * Opens the app's preferences file, named by ContextModule.PREFERENCES, from the module's context
 * on each get.
 */
package ag.app.android.Injection;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

public final class ContextModule_ProvidesSharedPreferencesFactory implements Provider<SharedPreferences> {
    public final ContextModule module;

    public ContextModule_ProvidesSharedPreferencesFactory(ContextModule module) {
        this.module = module;
    }

    @Override
    public SharedPreferences get() {
        // MODE_PRIVATE keeps the file readable only by this app.
        return module.context.getSharedPreferences(ContextModule.PREFERENCES, Context.MODE_PRIVATE);
    }
}

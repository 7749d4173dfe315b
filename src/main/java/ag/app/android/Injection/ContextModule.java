package ag.app.android.Injection;

import android.content.Context;

/**
 * The application context, and the app's SharedPreferences on it.
 */
public class ContextModule {
    public static final String PREFERENCES = "AeroGuest.Preferences";

    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}

package ag.app.android.Control.Logging;

import ag.app.android.Control.Preferences;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The logger of the log server, with the user's preferences, the context and Gson it writes with.
 */
@Singleton
public class KibanaApiLogger {
    public final Preferences preferences;
    public final Context context;
    public final Gson gson;

    @Inject
    public KibanaApiLogger(Preferences preferences, Context context, Gson gson) {
        this.preferences = preferences;
        this.context = context;
        this.gson = gson;
    }
}

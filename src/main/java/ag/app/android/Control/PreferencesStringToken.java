package ag.app.android.Control;

import com.google.gson.reflect.TypeToken;

/**
 * The Gson type of a String kept as JSON in the preferences.
 */
public class PreferencesStringToken extends TypeToken<String> {
}

package ag.app.android.Control.FirebaseUtils.Remote;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * The app's remote settings: each key of Firebase Remote Config holds a JSON object that a model class
 * reads.
 */
public class FirebaseRemote {
    private final Gson gson = new Gson();

    /** The key's value as an instance of type; null when the key has no value or it does not parse. */
    public <T> T parseToInstance(String key, Class<T> type) {
        String json = FirebaseRemoteConfig.getInstance().getString(key);
        if (json == null || json.isEmpty()) return null;
        try {
            return gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}

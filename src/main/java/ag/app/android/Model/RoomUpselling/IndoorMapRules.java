package ag.app.android.Model.RoomUpselling;

import java.io.Serializable;

/**
 * Indoor map rules, as the server sends it and the screens use it.
 */
public class IndoorMapRules implements Serializable {
    private boolean Empty;
    private String Id;
    private String ApiKey;
    private boolean Enabled;

    public IndoorMapRules() {
    }

    public boolean isEmpty() {
        return Empty;
    }

    public void setEmpty(boolean empty) {
        Empty = empty;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getApiKey() {
        return ApiKey;
    }

    public void setApiKey(String apiKey) {
        ApiKey = apiKey;
    }

    public boolean isEnabled() {
        return Enabled;
    }

    public void setEnabled(boolean enabled) {
        Enabled = enabled;
    }
}

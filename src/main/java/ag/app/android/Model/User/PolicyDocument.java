package ag.app.android.Model.User;

import java.io.Serializable;

/**
 * The latest terms and conditions or privacy policy: its version (which a new account accepts) and its content key.
 */
public class PolicyDocument implements Serializable {
    private float Version;
    private String ContentKey;

    public float getVersion() {
        return Version;
    }

    public String getContentKey() {
        return ContentKey;
    }
}

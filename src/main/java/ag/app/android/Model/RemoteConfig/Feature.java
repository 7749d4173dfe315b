package ag.app.android.Model.RemoteConfig;

import java.io.Serializable;

/**
 * Feature, as the server sends it and the screens use it.
 */
public class Feature implements Serializable {
    private String AllowedForAll;
    private boolean AllowedUsers;

    public Feature() {
    }

    public String getAllowedForAll() {
        return AllowedForAll;
    }

    public void setAllowedForAll(String allowedForAll) {
        AllowedForAll = allowedForAll;
    }

    public boolean getAllowedUsers() {
        return AllowedUsers;
    }

    public void setAllowedUsers(boolean allowedUsers) {
        AllowedUsers = allowedUsers;
    }
}

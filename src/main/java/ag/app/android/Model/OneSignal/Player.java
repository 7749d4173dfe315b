package ag.app.android.Model.OneSignal;

import java.io.Serializable;

/**
 * The device's push registration (a OneSignal player): its id, whether push is turned on, and whether
 * request replies are pushed (not while the requests screen is open).
 */
public class Player implements Serializable {
    private String PlayerId;
    public boolean isEnabled;
    private boolean RequestNotifications = true;

    public Player(String playerId, boolean isEnabled) {
        PlayerId = playerId;
        this.isEnabled = isEnabled;
    }

    public String getPlayerId() {
        return PlayerId;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public boolean isRequestNotifications() {
        return RequestNotifications;
    }

    public void setRequestNotifications(boolean requestNotifications) {
        RequestNotifications = requestNotifications;
    }
}

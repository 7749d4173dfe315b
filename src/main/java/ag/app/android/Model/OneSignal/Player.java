package ag.app.android.Model.OneSignal;

import java.io.Serializable;

/**
 * The device's push registration (a OneSignal player): its id and whether push is turned on.
 */
public class Player implements Serializable {
    private String PlayerId;
    public boolean isEnabled;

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
}

package ag.app.android.Integration.OneSignal;

import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.V2BroadcastApi;
import ag.app.android.Model.OneSignal.Player;
import ag.app.android.Model.User.User;

import android.util.Log;

import com.onesignal.OneSignal;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The device's push registration: ties OneSignal to the signed-in user and keeps the server's player (and
 * the copy in Preferences) in step with the user's choices.
 */
public class OneSignalManager {
    private static final String TAG = "OneSignalManager";

    @Inject
    public V2BroadcastApi v2BroadcastApi;
    @Inject
    public Preferences preferences;

    private volatile int session;

    /** Registers this device's player for the user, keeping an earlier choice of on or off. */
    public void registerPlayer(User user) {
        if (user == null) return;
        OneSignal.setExternalUserId(user.getUserId());
        Player current = preferences.getCurrentPlayer();
        Player player = new Player(preferences.getDevId(), current == null || current.isEnabled());
        v2BroadcastApi.registerPlayer(user.getUserId(), player).enqueue(new PlayerCallback(player));
    }

    /** Sets whether request replies are pushed and whether push is on at all. */
    public void updatePlayer(Player player, boolean requestNotifications, boolean enabled) {
        player.setRequestNotifications(requestNotifications);
        player.setEnabled(enabled);
        OneSignal.disablePush(!enabled);
        v2BroadcastApi.updatePlayer(player.getPlayerId(), player).enqueue(new PlayerCallback(player));
    }

    /** Turns push on or off from the settings switch; tag is the switch's "on" or "off" text. */
    public void updateCurrentPlayer(String tag) {
        Player player = preferences.getCurrentPlayer();
        if (player == null) player = new Player(preferences.getDevId(), true);
        boolean on = !tag.toLowerCase().endsWith("off");
        updatePlayer(player, player.isRequestNotifications(), on);
    }

    /** Stops pushes for the user who signs out. */
    public void logoutUser() {
        session++;
        OneSignal.removeExternalUserId();
        Player player = preferences.getCurrentPlayer();
        if (player != null) {
            v2BroadcastApi.deletePlayer(player.getPlayerId()).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    Log.w(TAG, "deletePlayer failed: " + t.getMessage());
                }
            });
        }
        preferences.setCurrentPlayer(null);
    }

    /** Keeps what the server answers, or what was sent when the server can't be reached. */
    private final class PlayerCallback implements Callback<Player> {
        private final Player sent;
        private final int startedIn = session;

        PlayerCallback(Player sent) {
            this.sent = sent;
            preferences.setCurrentPlayer(sent);
        }

        @Override
        public void onResponse(Call<Player> call, Response<Player> response) {
            if (startedIn != session) return;
            if (response.isSuccessful() && response.body() != null) preferences.setCurrentPlayer(response.body());
        }

        @Override
        public void onFailure(Call<Player> call, Throwable t) {
            Log.w(TAG, "player update failed: " + t.getMessage());
        }
    }
}

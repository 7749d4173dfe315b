/*
 * Keeps the server's record of this device as a push player: registers it under a user, then
 * updates or deletes it by the player's own id.
 */
package ag.app.android.Integration.api;

import ag.app.android.Model.OneSignal.Player;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * The device's push registration on the server, version 2.
 */
public interface V2BroadcastApi {
    /**
     * The answer is a Player, whose id is the one the two calls below take.
     */
    @POST("Broadcast/User/{userId}/Player")
    Call<Player> registerPlayer(@Path("userId") String userId, @Body Player player);

    @PUT("Broadcast/Player/{playerId}")
    Call<Player> updatePlayer(@Path("playerId") String playerId, @Body Player player);

    @DELETE("Broadcast/Player/{playerId}")
    Call<Void> deletePlayer(@Path("playerId") String playerId);
}

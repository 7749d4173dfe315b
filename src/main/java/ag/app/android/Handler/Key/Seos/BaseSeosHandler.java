package ag.app.android.Handler.Key.Seos;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Preferences;
import ag.app.android.Model.WebSocket.SeosMessage;
import ag.app.android.Model.WebSocket.SeosWebsocketMessage;
import ag.app.android.Model.WebSocket.WebSocketResponse;

import com.google.gson.Gson;

/**
 * What the Seos handlers share: the socket message read from its payload (its envelope, whose id is
 * the user's, and the Seos part) and the preferences, which each handler sets from the component.
 */
public abstract class BaseSeosHandler {
    public final WebSocketResponse webSocketResponse;
    public final SeosMessage seosMessage;
    public Preferences preferences;

    public BaseSeosHandler(String payload, AeroGuestApplication applicationContext) {
        Gson gson = new Gson();
        webSocketResponse = gson.fromJson(payload, WebSocketResponse.class);
        seosMessage = gson.fromJson(payload, SeosWebsocketMessage.class).getMessage();
    }
}

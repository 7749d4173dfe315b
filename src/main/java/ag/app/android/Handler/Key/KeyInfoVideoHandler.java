/*
 * Parses a key-info-video websocket payload at construction and, when handled, writes its URL,
 * hotel id and user id to the app logger at info level. The logger is taken from the application's
 * component in the constructor, so it is set even though the field is also marked for injection.
 */
package ag.app.android.Handler.Key;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Handler.Handler;
import ag.app.android.Model.Key.KeyInfoVideo.KeyInfoVideoMessage;
import ag.app.android.Model.Key.KeyInfoVideo.KeyInfoVideoWebSocketMessage;
import ag.app.android.Model.WebSocket.WebSocketResponse;

import com.google.gson.Gson;

import javax.inject.Inject;

public final class KeyInfoVideoHandler implements Handler {
    public final KeyInfoVideoMessage keyInfoVideo;
    @Inject public AGLogger logger;

    public KeyInfoVideoHandler(String message, AeroGuestApplication application) {
        Gson gson = new Gson();
        logger = application.component.providesLoggerProvider.get();
        WebSocketResponse webSocketResponse = gson.fromJson(message, WebSocketResponse.class);
        KeyInfoVideoWebSocketMessage keyInfoVideoWebSocketMessage = gson.fromJson(message, KeyInfoVideoWebSocketMessage.class);
        // Only the inner message is kept; handleMessage reads nothing else.
        keyInfoVideo = keyInfoVideoWebSocketMessage.getMessage();
    }

    @Override
    public void handleMessage() {
        // Fields are joined by string concatenation, so a null value prints as "null".
        logger.logI("Url: " + keyInfoVideo.getUrl() + " HotelId: " + keyInfoVideo.getHotelId() + " UserId: "+ keyInfoVideo.getUserId());
    }
}

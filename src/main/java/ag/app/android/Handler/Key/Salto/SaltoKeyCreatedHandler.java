/*
 * Parses a Salto key-created web-socket payload with Gson when the handler is built, and keeps the
 * inner message as saltoKey. Later, handleMessage writes the key, hotel and guest ids to the
 * application logger and does nothing else. The constructor must have set both the logger and
 * saltoKey before handleMessage is called.
 */
package ag.app.android.Handler.Key.Salto;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Handler.Handler;
import ag.app.android.Model.Key.Salto.SaltoKeyMessage;
import ag.app.android.Model.Key.Salto.SaltoKeyWebSocketMessage;
import ag.app.android.Model.WebSocket.WebSocketResponse;

import com.google.gson.Gson;

import javax.inject.Inject;

/**
 * SaltoKeyCreatedHandler is a class that handles
 * the appropriate functions for what is to happen
 * when a message about the salto key being
 * created comes in.
 */
public final class SaltoKeyCreatedHandler implements Handler {

    public final SaltoKeyMessage saltoKey;

    @Inject
    public AGLogger logger;

    public SaltoKeyCreatedHandler(String payload, AeroGuestApplication applicationContext) {

        Gson gson = new Gson();

        // The logger is taken straight from the application component's provider instead of being
        // filled by an injector.
        logger = applicationContext.component.providesLoggerProvider.get();

        WebSocketResponse response = gson.fromJson(payload, WebSocketResponse.class);

        SaltoKeyWebSocketMessage saltoKeyWebSocketMessage = gson.fromJson(payload, SaltoKeyWebSocketMessage.class);

        // saltoKey is final and is assigned only here, so each handler instance logs exactly the
        // message it was built from.
        saltoKey = saltoKeyWebSocketMessage.getMessage();

    }

    @Override
    public void handleMessage() {

        logger.logI("KeyId: " + saltoKey.getKeyId() + " HotelId: " + saltoKey.getHotelId() + " GuestId: " + saltoKey.getGuestId());
    }
}

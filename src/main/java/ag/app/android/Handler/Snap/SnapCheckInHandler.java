package ag.app.android.Handler.Snap;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Handler.Handler;
import ag.app.android.Model.WebSocket.WebSocketResponse;

import com.google.gson.Gson;

/**
 * A check-in begun elsewhere was linked to the guest's journey. Nothing in the app subscribes to
 * it, so, as for the other notices that no screen shows, only the message is logged.
 */
public final class SnapCheckInHandler implements Handler {
    public final WebSocketResponse response;
    public final AGLogger logger;

    public SnapCheckInHandler(String payload, AeroGuestApplication applicationContext) {
        this.response = new Gson().fromJson(payload, WebSocketResponse.class);
        this.logger = applicationContext.component.providesLoggerProvider.get();
    }

    @Override
    public void handleMessage() {
        logger.logI("Snap check-in linked to the journey, message " + response.getMessageId());
    }
}

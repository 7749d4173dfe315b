/*
 * Parses an Onity key-created web-socket payload when the handler is built and keeps its inner
 * message. On handleMessage, a non-null message is delayed, its key, hotel and guest ids are
 * logged, and it is posted on the default EventBus to subscribers of OnityKeyCreatedMessage. The
 * constructor first stores the application context in OnityUtils.
 */
package ag.app.android.Handler.Key.onity;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Handler.Handler;
import ag.app.android.Model.Key.onity.OnityKeyCreatedMessage;
import ag.app.android.Model.Key.onity.OnityKeyWebSocketMessage;
import ag.app.android.Model.WebSocket.WebSocketResponse;
import ag.app.android.view.Hotel.Dashboard.RoomKey.onity.OnityUtils;

import android.util.Log;

import com.google.gson.Gson;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * OnityKeyCreatedHandler is a class that handles
 * the appropriate functions for what is to happen
 * when a message about the onity key being
 * created comes in.
 */
public final class OnityKeyCreatedHandler implements Handler {

    public final OnityKeyCreatedMessage onityKeyCreatedMessage;

    @Inject
    public AGLogger logger;

    public OnityKeyCreatedHandler(String payload, AeroGuestApplication applicationContext) {

        Gson gson = new Gson();

        logger = applicationContext.component.providesLoggerProvider.get();

        // The context is set statically in OnityUtils before the payload is parsed, replacing any
        // context stored earlier.
        OnityUtils.setApplicationContext(applicationContext.getApplicationContext());

        WebSocketResponse response = gson.fromJson(payload, WebSocketResponse.class);

        OnityKeyWebSocketMessage onityKeyWebSocketMessage = gson.fromJson(payload, OnityKeyWebSocketMessage.class);

        onityKeyCreatedMessage = onityKeyWebSocketMessage.getMessage();

    }

    @Override
    public void handleMessage() {
        // The message is null when the payload carries no message, and then the handler does
        // nothing.
        if(onityKeyCreatedMessage != null){
            Log.d("wstest","OnityKeyCreatedHandler handle message inside");
            try{
                // Waits three seconds on the calling thread. An interruption cuts the wait short
                // and is only logged; the log and post still run.
                Thread.sleep(3000);
            }catch (InterruptedException e){
                Log.d("wstest","Unable to sleep");
            }
            logger.logI("KeyId: " + onityKeyCreatedMessage.getKeyId() + " HotelId: " + onityKeyCreatedMessage.getHotelId() + " GuestId: " + onityKeyCreatedMessage.getGuestId());
            // The parsed message object is posted as-is, so subscribers receive it by its type.
            EventBus.getDefault().post(onityKeyCreatedMessage);
        }

    }
}

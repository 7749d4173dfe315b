/*
 * Parses a raw websocket JSON text announcing a created DormaKaba endpoint once, in the
 * constructor, and keeps only its inner message. When handleMessage is called, it passes that
 * message's endpoint id to the application for registration.
 */
package ag.app.android.Handler.Key.DormaKaba;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Handler.Handler;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.Key.DormaKaba.DormaKabaEndpointCreatedMessage;
import ag.app.android.Model.Key.DormaKaba.DormaKabaEndpointWebSocketMessage;

import android.util.Log;

import com.google.gson.Gson;

public final class DormaKabaEndpointCreatedHandler implements Handler {

    public final Gson gson = new Gson();
    public final DormaKabaEndpointCreatedMessage dormaKabaEndpointCreatedMessage;
    public final AeroGuestApplication aeroGuestApplication;

    public DormaKabaEndpointCreatedHandler(final String rawMessage,
                                           final AeroGuestApplication aeroGuestApplication) {

        final DaggerIApplicationsComponent$IApplicationsComponentImpl component = aeroGuestApplication.component;
        final AGLogger logger = component.providesLoggerProvider.get();
        // The raw string is run through toJson, so the log shows it as a quoted, escaped JSON
        // string.
        Log.d("DormaKabaTest", "dormaKabaEndpointCreatedMessage constuctor: " + gson.toJson(rawMessage));
        this.aeroGuestApplication = aeroGuestApplication;
        // The text is read as the wrapper DormaKabaEndpointWebSocketMessage, and only its inner
        // message is stored.
        this.dormaKabaEndpointCreatedMessage = gson.fromJson(rawMessage, DormaKabaEndpointWebSocketMessage.class).getMessage();
    }

    @Override
    public void handleMessage() {
        Log.d("DormaKabaTest", "handleMessage dormaKabaEndpointCreatedMessage");
        // If there is no inner message, nothing is registered and only the debug log is written.
        if (dormaKabaEndpointCreatedMessage != null) {
            Log.d("DormaKabaTest", "dormaKabaEndpointCreatedMessage: " + gson.toJson(dormaKabaEndpointCreatedMessage));
            aeroGuestApplication.registerDormaKabaEndpoint(dormaKabaEndpointCreatedMessage.getEndpointId());
        }
    }
}

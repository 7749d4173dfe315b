/*
 * Handles a Seos invitation push by starting endpoint setup only when the message's endpoint id
 * differs from the one saved in preferences, or when none is saved. In that case it resets the
 * stored activation status to not activated and saves the new endpoint id. It then logs and counts
 * the invitation, and posts a SetupEndpointMessage followed by an EndpointResetMessage on the
 * default EventBus. A repeated invitation for the saved endpoint changes nothing and posts
 * nothing.
 */
package ag.app.android.Handler.Key.Seos;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Event.Key.AssaAbloy.EndpointResetMessage;
import ag.app.android.Event.Key.AssaAbloy.SetupEndpointMessage;
import ag.app.android.Handler.Handler;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.KeyChain.ActivationStatus;

import android.util.Log;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public final class SeosInvitationHandler extends BaseSeosHandler implements Handler {

    @Inject
    public AGLogger logger;

    public SeosInvitationHandler(String payload, AeroGuestApplication applicationContext) {

        super(payload, applicationContext);

        DaggerIApplicationsComponent$IApplicationsComponentImpl component = applicationContext.component;

        this.preferences = component.preferences();
        this.logger = component.providesLoggerProvider.get();
    }

    @Override
    public void handleMessage() {


        /**
         * NOTE: Only set up the endpoint when it differs
         * from the one already stored
         */
        if(preferences.getEndpointId() == null || !preferences.getEndpointId().equals(seosMessage.getEndpointId())) {
            ActivationStatus status = new ActivationStatus(false);
            // The status is stored as Gson JSON under the ActivationStatus key using apply, which
            // writes asynchronously; it is reset before the new endpoint id is saved, so the new
            // endpoint starts out not activated.
            preferences.sharedPreferences.edit().putString("ActivationStatus", preferences.gson.toJson(status)).apply();
            this.preferences.setEndpointId(seosMessage.getEndpointId());
            logger.logI("Invitation status: " + seosMessage.getStatus());
            logger.withMetricI(new HashMap<String, Integer>() {
                {
                    put("InvitationCodeReceived", 1);
                }
            });
            SetupEndpointMessage setupEndpointMessage = new SetupEndpointMessage();
            // UserId comes from the id of the inherited webSocketResponse, while the endpoint id,
            // invitation code and status come from the push message.
            setupEndpointMessage.UserId = webSocketResponse.getId();
            setupEndpointMessage.EndpointId = seosMessage.getEndpointId();
            setupEndpointMessage.InvitationCode = seosMessage.getInvitationCode();
            setupEndpointMessage.Status = seosMessage.getStatus();
            Log.i("wstest", "ACTIVATING");
            EventBus.getDefault().post(setupEndpointMessage);
            EventBus.getDefault().post(new EndpointResetMessage());
        }
    }
}

package ag.app.android.Handler.Key.Seos;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Event.Key.AssaAbloy.UpdateEndpointMessage;
import ag.app.android.Handler.Handler;

import org.greenrobot.eventbus.EventBus;

/**
 * The Seos endpoint's status changed on the server: it is logged, and the endpoint is updated so
 * that the device takes the change, as the credential handler does for a credential's status.
 */
public final class SeosEndpointStatusHandler extends BaseSeosHandler implements Handler {
    public final AGLogger logger;

    public SeosEndpointStatusHandler(String payload, AeroGuestApplication applicationContext) {
        super(payload, applicationContext);
        this.preferences = applicationContext.component.preferences();
        this.logger = applicationContext.component.providesLoggerProvider.get();
    }

    @Override
    public void handleMessage() {
        logger.logI("Endpoint status: " + seosMessage.getStatus() + " Endpoint: " + seosMessage.getEndpointId());
        EventBus.getDefault().post(new UpdateEndpointMessage());
    }
}

package ag.app.android.Handler;

import ag.app.android.Event.OneSignalBookingReceivedMessage;
import org.greenrobot.eventbus.EventBus;

/**
 * The account socket's handler for a "BookingClaimed" or "BookingShared" message. It is handed no
 * payload: the trips are loaded again, as for a booking received by push.
 */
public final class BookingReceivedHandler implements Handler {
    @Override
    public void handleMessage() {
        EventBus.getDefault().post(new OneSignalBookingReceivedMessage());
    }
}

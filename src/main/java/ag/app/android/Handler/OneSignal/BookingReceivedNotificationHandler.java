/*
 * Turns a booking notification into bus events. It logs the data, posts a snackbar message only
 * when the app is in focus, then posts the booking-received message on every call.
 */
package ag.app.android.Handler.OneSignal;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Event.OneSignalBookingReceivedMessage;
import ag.app.android.Handler.Handler;
import ag.app.android.Model.Layout.CustomSnackbarMessage;
import ag.app.android.R;

import android.content.Context;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles "BookingReceived" notifications: a booking was added to the guest's trips, which reload;
 * in the app the message also shows in a snackbar.
 */
public final class BookingReceivedNotificationHandler implements Handler {
    /**
     * The notification's data as key/value pairs; here it is only logged.
     */
    public final Map<String, Object> dictionary;
    public final boolean isAppInFocus;
    public final String body;
    public final Context context;
    public final AGLogger logger;

    /**
     * The body is the notification text that the snackbar shows; context is kept but not read by
     * handleMessage.
     */
    public BookingReceivedNotificationHandler(Map<String, Object> dictionary, boolean isAppInFocus, String body, Context context, AGLogger logger) {
        this.dictionary = dictionary;
        this.isAppInFocus = isAppInFocus;
        this.body = body;
        this.context = context;
        this.logger = logger;
    }

    @Override
    public void handleMessage() {
        // The map is written out through its toString, so every key and value lands in the log.
        logger.logI("Booking received: " + dictionary);
        // Out of focus no snackbar is posted, and only the message below goes out.
        if (isAppInFocus)
            EventBus.getDefault().post(new CustomSnackbarMessage(body, R.drawable.ic_messaging_icon_thin, R.color.AG_Purple, R.color.AG_PureWhite));
        // Posted after the snackbar, so in focus subscribers receive the snackbar message first.
        EventBus.getDefault().post(new OneSignalBookingReceivedMessage());
    }
}

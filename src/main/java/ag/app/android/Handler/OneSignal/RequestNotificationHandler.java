/*
 * Routes a request-reply notification. It logs the data and builds one intent for the hotel page,
 * keyed by the booking id. Then either that intent rides on a snackbar message posted on the bus,
 * or, with the app out of focus, the activity starts at once.
 */
package ag.app.android.Handler.OneSignal;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Handler.Handler;
import ag.app.android.Model.Layout.CustomSnackbarMessage;
import ag.app.android.R;
import ag.app.android.view.Hotel.HotelUniverse.HotelUniverseActivity;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles "RequestReply" notifications: the hotel answered a request of the booking ("BookingId").
 * In the app the answer shows in a snackbar that opens the booking's hotel page; otherwise the page
 * opens.
 */
public final class RequestNotificationHandler implements Handler {
    /**
     * The notification's data; only BookingId is read, besides logging the whole map.
     */
    public final Map<String, Object> dictionary;
    public final boolean isAppInFocus;
    public final String body;
    public final Context context;
    public final AGLogger logger;

    public RequestNotificationHandler(Map<String, Object> dictionary, boolean isAppInFocus, String body, Context context, AGLogger logger) {
        this.dictionary = dictionary;
        this.isAppInFocus = isAppInFocus;
        this.body = body;
        this.context = context;
        this.logger = logger;
    }

    @Override
    public void handleMessage() {
        logger.logI("Request reply: " + dictionary);
        Intent intent = new Intent(context, HotelUniverseActivity.class);
        // String.valueOf turns a missing BookingId into the text "null" rather than throwing, so
        // the page is still started, with that id.
        intent.putExtra("bookingId", String.valueOf(dictionary.get("BookingId")));
        // Needed because the context is not known to be an activity, and starting an activity from
        // a non-activity context without a new task fails.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (isAppInFocus) {
            CustomSnackbarMessage message = new CustomSnackbarMessage(body, R.drawable.ic_messaging_icon_thin, R.color.AG_Purple, R.color.AG_PureWhite);
            // In focus the page is not started here; the intent travels with the snackbar message
            // instead.
            message.intent = intent;
            EventBus.getDefault().post(message);
        } else {
            context.startActivity(intent);
        }
    }
}

/*
 * Picks one of two outcomes for a hotel-area notification by focus. In focus it posts the body as
 * a ShowHotelAreaEvent on the bus. Otherwise it starts the hotel page for the booking id from the
 * notification data. Each call does exactly one of the two.
 */
package ag.app.android.Handler.OneSignal;

import ag.app.android.Event.ShowHotelAreaEvent;
import ag.app.android.Handler.Handler;
import ag.app.android.view.Hotel.HotelUniverse.HotelUniverseActivity;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles "HotelArea" notifications: the guest is at the hotel. In the app its message shows in a
 * snackbar; otherwise the booking's hotel page ("BookingId") opens.
 */
public final class ShowHotelUniverseHandler implements Handler {
    /**
     * The notification's data; only BookingId is read, and only when the app is out of focus.
     */
    public final Map<String, Object> dictionary;
    public final boolean isAppInFocus;
    public final String body;
    public final Context context;

    public ShowHotelUniverseHandler(Map<String, Object> dictionary, boolean isAppInFocus, String body, Context context) {
        this.dictionary = dictionary;
        this.isAppInFocus = isAppInFocus;
        this.body = body;
        this.context = context;
    }

    @Override
    public void handleMessage() {
        if (isAppInFocus) {
            EventBus.getDefault().post(new ShowHotelAreaEvent(body));
        } else {
            Intent intent = new Intent(context, HotelUniverseActivity.class);
            // A missing BookingId becomes the string "null" through String.valueOf, not an
            // exception.
            intent.putExtra("bookingId", String.valueOf(dictionary.get("BookingId")));
            // Lets a non-activity context start the page in a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}

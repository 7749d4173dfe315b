package ag.app.android.view.HomeScreen.Connect;

import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;
import ag.app.android.view.GenericInterfaces.Loading;

/**
 * What the share screen's presenter asks of it.
 */
public interface ShareBookingView extends View, Loading, Error {
    void setupView(ReservationModel booking);

    /** A checked phone number: valid with its E.164 form, or not with what was typed, cleaned. */
    void handleNumberResult(boolean valid, String number);
}

package ag.app.android.view.Grab.GrabHotelFragment;

import ag.app.android.Model.Hotel.Booking.Grab.GrabHotelModel;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;
import ag.app.android.view.GenericInterfaces.Loading;

import android.widget.ImageView;

import java.util.List;

/**
 * What the hotel list of a booking claim asks of its screen, and what its rows ask.
 */
public interface GrabHotelView extends View, Loading, Error {
    void showHotels(List<GrabHotelModel> hotels);

    void onHotelClicked(GrabHotelModel hotel, ImageView imageView);
}

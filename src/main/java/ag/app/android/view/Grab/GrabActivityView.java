/*
 * Declares the contract between the claim activity and the presenters and fragments that drive it.
 * They move the guest on through the steps: search, hotel, options and the booking found. They
 * also retitle or restyle the nav bar, and finish with success or with the trips list, while
 * errors arrive through Error.
 */
package ag.app.android.view.Grab;

import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.Model.BookAStay.Prediction;
import ag.app.android.Model.Hotel.Booking.Grab.GrabBookingResponseModel;
import ag.app.android.Model.Hotel.Booking.Grab.GrabHotelModel;
import ag.app.android.Model.Hotel.Booking.Grab.LocationBasedGrabResponse;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;

import android.widget.ImageView;

/**
 * What the presenters and fragments of the claim screens ask of their activity.
 */
public interface GrabActivityView extends View, Error {
    void searchForHotels(Prediction prediction, String sessionToken);

    void searchGrabOptions(GrabHotelModel hotel, ImageView hotelImage);

    void showGrabOptions(GrabBookingResponseModel model, ImageView hotelImage);

    void showLocationBasedHotelFragment(LocationBasedGrabResponse response);

    void showDetermineBooking();

    /**
     * The hotel is passed along with the request to open booking a stay.
     */
    void showBookAStay(BookAStayHotel hotel);

    void setNavBarBody(String text);

    void showNavbarClose(boolean show);

    /**
     * The flag says whether the trips should load again.
     */
    void showTripsList(boolean reload);

    void showGrabbedSuccessfully();

    void determineBookingFragmentRendered();
}

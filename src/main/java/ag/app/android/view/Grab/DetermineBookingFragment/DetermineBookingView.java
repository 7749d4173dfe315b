/*
 * Declares the callbacks the presenters use to drive this screen: the bookings found, the next
 * detail to ask the guest for, and how the claim ended. hideLoading comes from Loading, while
 * showLoading keeps its empty default unless the screen overrides it.
 */
package ag.app.android.view.Grab.DetermineBookingFragment;

import ag.app.android.Model.Hotel.Booking.Grab.DetermineGrabResponseModel;
import ag.app.android.Model.Hotel.Booking.Grab.GrabBookingResponseModel;
import ag.app.android.Model.User.User;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Loading;
import java.util.List;

/**
 * What the presenters of this screen ask of it.
 */
public interface DetermineBookingView extends View, Loading {
    void showFoundBookings(List<DetermineGrabResponseModel> bookingsToGrab);
    void showMultipleBookingsFound();
    void hideBookingFound();
    void showArrivalDate();
    void showPMS();
    void showPMSError();
    void showGenericGrabError();
    void onPMSComparedSuccessfully(List<DetermineGrabResponseModel> bookingsToGrab);
    void showGrabedSuccess();
    void setupView(User user, GrabBookingResponseModel model);
    void showUserInformation();
    /**
     * Receives the single booking the guest rejected.
     */
    void notMyBooking(DetermineGrabResponseModel booking);
    void addBookingNumberForBooking(List<DetermineGrabResponseModel> models);
}

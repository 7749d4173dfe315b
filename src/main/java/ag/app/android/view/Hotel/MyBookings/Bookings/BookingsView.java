/*
 * Declares the callbacks a trips list implements. Besides the inherited loading and error hooks,
 * it takes three booking collections at once (all, active and future trips) and keeps an archive
 * of past bookings that can be appended to, replaced or cleared, with its own loader.
 */
package ag.app.android.view.Hotel.MyBookings.Bookings;

import ag.app.android.Model.Hotel.Booking.FutureTrips.FutureTrip;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;
import ag.app.android.view.GenericInterfaces.Loading;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * What the trips presenter and the trip rows ask of the trips list.
 */
public interface BookingsView extends View, Error, Loading {
    FragmentActivity getActivity();
    void setBookings(ArrayList<ReservationModel> bookings, ArrayList<ReservationModel> activeBookings, List<FutureTrip> futureTrips);
    void showBookings(ArrayList<ReservationModel> bookings, ArrayList<ReservationModel> activeBookings, List<FutureTrip> futureTrips);
    /**
     * Appends to the archive already shown, whereas overWriteArchivedReservations replaces it.
     */
    void addArchivedReservations(List<ReservationModel> archived);
    void overWriteArchivedReservations(List<ReservationModel> archived);
    void clearArchive();
    void addEasterEgg();
    void showArchiveLoader(boolean showLoader);
    void enableScrolling(boolean shouldScroll);
    void showBookAStay(ReservationModel reservationModel);
    void hideSpinner();
    void setListState();
    void showOneSignalBookingReceived(String title);
}

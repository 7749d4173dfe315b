/*
 * The hotel page's contract with its presenters. Beyond the shared error and loading calls, one
 * group of calls fills the page: the reservation, the unread-message dot and the indoor map.
 * Another group opens the sheets and flows the guest picks: keys with their doors, check-in, room
 * service with its orders, cancellation, Wi-Fi and generic web pages.
 */
package ag.app.android.view.Hotel.HotelUniverse;

import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Hotel.HotelWifiModel;
import ag.app.android.Model.Key.Hotek.Door;
import ag.app.android.Model.PoS.roomService.RoomServiceOrderModel;
import ag.app.android.Model.RoomUpselling.IndoorMapRules;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;
import ag.app.android.view.GenericInterfaces.Loading;
import java.util.List;

/**
 * What the presenters of this screen ask of it.
 */
public interface HotelUniverseView extends View, Error, Loading {
    void setupUniverse(ReservationModel model);
    void showNotificationDot(int messageCount);
    void showChooseKeySheet(List<Door> doors);
    void setupMap(IndoorMapRules it);
    void showCheckIn();
    void showRoomService(boolean hasOrders, List<RoomServiceOrderModel> unfinishedOrders);
    void showBookingCancelled();
    /** The hotel services the page lists open these. */
    void showCancelBooking();
    void showGeneric(String url);
    void showQuadaRix();
    void showWIFI(HotelWifiModel result);
}

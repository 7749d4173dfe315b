/*
 * Callbacks for the room-types screen. The presenter either lists the content's rooms or reports
 * that none are free; the other two calls open a room's details or its booking screen, each given
 * the room's image container.
 */
package ag.app.android.view.HotelBeds.RoomTypesFragment;

import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.Model.BookAStay.BookAStayHotelContent;
import ag.app.android.Model.BookAStay.Room;
import ag.app.android.Model.BookAStay.RoomImageContainer;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Loading;

/**
 * What the room-types presenter and its room rows ask of the screen.
 */
public interface RoomTypesView extends View, Loading {
    void loadRoomsList(BookAStayHotelContent content, BookAStayHotel hotel);

    void showNoRoomsAvailable();

    void showRoomBookingInfo(Room room, RoomImageContainer container);

    void showRoomBookingFragment(Room room, BookAStayHotel hotel, RoomImageContainer container);
}

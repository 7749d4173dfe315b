/*
 * Contract between the room presenter and the room screen: the presenter pushes the loading state,
 * the pictures, the hotel, room and search shown together, the breakfast flag and an unavailable
 * rate through these calls, and errors through the inherited Error interface.
 */
package ag.app.android.view.HotelBeds.BookingFragment;

import ag.app.android.Model.BookAStay.BookAStayFilter;
import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.Model.BookAStay.Room;
import ag.app.android.Model.Hotel.PropertyImages;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;

import java.util.List;

/**
 * What the room presenter asks of the room screen.
 */
public interface BookAStayRoomView extends View, Error {
    void hideLoading();

    void initImages(List<String> images);

    void initView(BookAStayHotel bookAStayHotel, Room room, BookAStayFilter bookAStayFilter);

    void rateNotAvailable();

    void showBreakfast(boolean included);

    void showRoomImages(PropertyImages propertyImages);
}

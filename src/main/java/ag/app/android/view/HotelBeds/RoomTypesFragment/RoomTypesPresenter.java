package ag.app.android.view.HotelBeds.RoomTypesFragment;

import ag.app.android.Integration.api.BookAStayApi;
import ag.app.android.Integration.api.V2BookAStayApi;
import ag.app.android.Model.BookAStay.BookAStayFilter;
import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.Model.BookAStay.BookAStayHotelContent;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

/**
 * The rooms of a hotel's room type: the content the hotel page loaded, shown as a list, or as none when the hotel
 * has no rooms free.
 */
public class RoomTypesPresenter extends BasePresenter<RoomTypesView> {
    public V2BookAStayApi v2BookAStayApi;
    public BookAStayApi bookAStayApi;

    public BookAStayHotelContent content;
    public BookAStayHotel hotel;
    public BookAStayFilter bookAStayFilter;

    public void setupView(BookAStayHotelContent content, BookAStayHotel hotel, BookAStayFilter bookAStayFilter) {
        this.content = content;
        this.hotel = hotel;
        this.bookAStayFilter = bookAStayFilter;
        if (!isViewAttached()) {
            return;
        }
        getView().hideLoading();
        if (content != null && content.getBaseAvailability() != null
                && !Utils.isCollectionEmpty(content.getBaseAvailability().getRoomAvailabilityList())) {
            getView().loadRoomsList(content, hotel);
        } else {
            getView().showNoRoomsAvailable();
        }
    }
}

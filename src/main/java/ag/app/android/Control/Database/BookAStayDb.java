/*
 * Typed reads and writes over the shared Database for the book-a-stay flow: each value lives under
 * a fixed prefix, joined with a hotel code where there is one, and each getter casts getData's
 * result to the class it asks for. The filter and the recently searched list have one slot each,
 * so every store replaces the previous value.
 */
package ag.app.android.Control.Database;

import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.Model.BookAStay.BookAStayHotelContent;
import ag.app.android.Model.BookAStay.HotelsAvailabilityResponse;
import ag.app.android.Model.BookAStay.Room;
import ag.app.android.Model.BookAStay.RoomImageContainer;
import ag.app.android.view.BookAStay.ChooseProperty.ChoosePropertyFilter;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Book-a-stay searches: the filter, hotels, their content and rooms, kept offline. Rooms and their
 * images are kept under "room" and "roomImages" plus the hotel code, where the room screen reads them.
 */
@Singleton
public class BookAStayDb {
    /**
     * Keys are the prefix plus the code with nothing between, so hotel code "H7" is stored under
     * "BOOK_A_STAY_HOTELH7".
     */
    public static final String FILTER = "BOOK_A_STAY_FILTER";
    public static final String HOTEL = "BOOK_A_STAY_HOTEL";
    public static final String HOTEL_CONTENT = "BOOK_A_STAY_HOTEL_CONTENT";
    public static final String ROOM = "room";
    public static final String ROOM_IMAGES = "roomImages";
    /**
     * Single slot: storeRecentlySearchedHotelList overwrites it whole, with no merging of earlier
     * searches.
     */
    public static final String RECENTLY_SEARCHED = "RECENTLY_SEARCHED_HOTELS";

    public final Database db;

    @Inject
    public BookAStayDb(Database db) {
        this.db = db;
    }

    /** The search filter as last stored; a new, empty one when none is. */
    public ChoosePropertyFilter getFilter() {
        ChoosePropertyFilter filter = (ChoosePropertyFilter) db.getData(FILTER, ChoosePropertyFilter.class);
        return filter != null ? filter : new ChoosePropertyFilter();
    }

    public void storeFilter(ChoosePropertyFilter filter) {
        db.putData(FILTER, filter);
    }

    /**
     * The result of getData is returned as it is, with no default like the one getFilter gives.
     */
    public BookAStayHotel getHotel(String hotelCode) {
        return (BookAStayHotel) db.getData(HOTEL + hotelCode, BookAStayHotel.class);
    }

    public void storeHotel(String hotelCode, BookAStayHotel hotel) {
        db.putData(HOTEL + hotelCode, hotel);
    }

    public BookAStayHotelContent getHotelContent(String hotelCode) {
        return (BookAStayHotelContent) db.getData(HOTEL_CONTENT + hotelCode, BookAStayHotelContent.class);
    }

    public void storeHotelContent(String hotelCode, BookAStayHotelContent content) {
        db.putData(HOTEL_CONTENT + hotelCode, content);
    }

    /**
     * One room per hotel code: storing a second room for the same hotel replaces the first.
     */
    public void storeHotelRoom(String hotelCode, Room room) {
        db.putData(ROOM + hotelCode, room);
    }

    public void storeHotelRoomImages(String hotelCode, RoomImageContainer images) {
        db.putData(ROOM_IMAGES + hotelCode, images);
    }

    public void storeRecentlySearchedHotelList(HotelsAvailabilityResponse hotels) {
        db.putData(RECENTLY_SEARCHED, hotels);
    }
}

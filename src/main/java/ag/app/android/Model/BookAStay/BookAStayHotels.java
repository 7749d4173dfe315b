package ag.app.android.Model.BookAStay;

import java.io.Serializable;
import java.util.List;

/**
 * The hotels of the last book-a-stay search, kept so that the sort-and-filter sheet can count and narrow them.
 */
public class BookAStayHotels implements Serializable {
    private List<BookAStayHotel> BookAStayHotelsList;

    public BookAStayHotels() {
    }

    public BookAStayHotels(List<BookAStayHotel> bookAStayHotelsList) {
        BookAStayHotelsList = bookAStayHotelsList;
    }

    public List<BookAStayHotel> getBookAStayHotelsList() {
        return BookAStayHotelsList;
    }
}

package ag.app.android.Model.BookAStay;

import java.io.Serializable;
import java.util.List;

/**
 * The map's hotels as the sort-and-filter choice left them, kept under "FilteredListKey".
 */
public class FilteredBookAStayHotelList implements Serializable {
    private List<BookAStayHotel> FilteredHotels;

    public FilteredBookAStayHotelList() {
    }

    public FilteredBookAStayHotelList(List<BookAStayHotel> filteredHotels) {
        FilteredHotels = filteredHotels;
    }
}

package ag.app.android.Model.BookAStay;

import java.io.Serializable;

/**
 * Filtered book aStay hotel list, as the server sends it and the screens use it.
 */
public class FilteredBookAStayHotelList implements Serializable {
    private String FilteredHotels;

    public FilteredBookAStayHotelList() {
    }

    public FilteredBookAStayHotelList(String filteredHotels) {
        FilteredHotels = filteredHotels;
    }

    public String getFilteredHotels() {
        return FilteredHotels;
    }

    public void setFilteredHotels(String filteredHotels) {
        FilteredHotels = filteredHotels;
    }
}

package ag.app.android.view.BookAStay.BookAStay;

/**
 * Names of the book-a-stay search's metrics: the list being shown, and each sheet or screen the user opens from it.
 */
public final class BookAStayAnalyticsConstants {
    public static final String LIST_CONTEXT = "BookAStayListContext";
    public static final String BOOK_A_STAY_ROOM_FILTER_SHEET_PRESENTED_ACTION = "BookAStayRoomFilterSheetPresented";
    public static final String BOOK_A_STAY_SORTFILTER_SHEET_PRESENTED_ACTION = "BookAStaySortFilterSheetPresented";
    public static final String BOOK_A_STAY_DATEFILTER_SHEET_PRESENTED_ACTION = "BookAStayDateFilterSheetPresented";
    public static final String BOOK_A_STAY_GOTO_MAPVIEW_ACTION = "BookAStayGoToMapView";
    public static final String BOOK_A_STAY_VIEW_HOTEL_ACTION = "BookAStayViewHotel";

    private BookAStayAnalyticsConstants() {
    }
}

package ag.app.android.Model.BookAStay;

import java.io.Serializable;

/**
 * Book aStay hotels, as the server sends it and the screens use it.
 */
public class BookAStayHotels implements Serializable {

    public BookAStayHotels() {
    }
}

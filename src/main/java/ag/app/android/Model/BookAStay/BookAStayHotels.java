package ag.app.android.Model.BookAStay;

import java.io.Serializable;
import java.util.List;

/**
 * Book aStay hotels, as the server sends it and the screens use it.
 */
public class BookAStayHotels implements Serializable {
    private List<Object> FullList;

    public BookAStayHotels() {
    }

    public BookAStayHotels(List<Object> fullList) {
        FullList = fullList;
    }

    public List<Object> getFullList() {
        return FullList;
    }

    public void setFullList(List<Object> fullList) {
        FullList = fullList;
    }
}

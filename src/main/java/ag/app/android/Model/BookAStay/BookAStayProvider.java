package ag.app.android.Model.BookAStay;

import java.io.Serializable;

/**
 * The provider a book-a-stay hotel comes from, as the server sends it: its code and name.
 */
public class BookAStayProvider implements Serializable {
    private String Code;
    private String Name;

    public String getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }
}

package ag.app.android.Model.BookAStay;

import java.io.Serializable;

/**
 * Stay, as the server sends it and the screens use it.
 */
public class Stay implements Serializable {
    private String CheckIn;
    private String CheckOut;

    public Stay() {
    }

    public Stay(String checkIn, String checkOut) {
        CheckIn = checkIn;
        CheckOut = checkOut;
    }

    public String getCheckIn() {
        return CheckIn;
    }

    public void setCheckIn(String checkIn) {
        CheckIn = checkIn;
    }

    public String getCheckOut() {
        return CheckOut;
    }

    public void setCheckOut(String checkOut) {
        CheckOut = checkOut;
    }
}

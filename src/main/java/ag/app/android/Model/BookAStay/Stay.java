/*
 * Holds the check-in and check-out dates of one stay, set together through the constructor or one
 * at a time through the setters, with no check that check-out comes after check-in.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;
import java.util.Date;

/**
 * Stay, as the server sends it and the screens use it.
 */
public class Stay implements Serializable {
    private Date CheckIn;
    private Date CheckOut;

    public Stay() {
    }

    /**
     * Stores the given Date objects themselves. Date is mutable, so a caller that changes one
     * afterwards changes this stay too.
     */
    public Stay(Date checkIn, Date checkOut) {
        CheckIn = checkIn;
        CheckOut = checkOut;
    }

    public Date getCheckIn() {
        return CheckIn;
    }

    public void setCheckIn(Date checkIn) {
        CheckIn = checkIn;
    }

    public Date getCheckOut() {
        return CheckOut;
    }

    public void setCheckOut(Date checkOut) {
        CheckOut = checkOut;
    }
}

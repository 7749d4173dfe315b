/*
 * Holds one check-out step's name, completion flag, skip flag and order, all set together by the
 * constructor. Only the completion flag can change afterwards, either directly or through
 * setCompleted; IsSkipped and Order have no getter here.
 */
package ag.app.android.Model.Hotel.Booking;

import java.io.Serializable;

/**
 * One step of the check-out flow (Info, Minibar, Pay, CheckOut, ...).
 */
public class CheckOutFlow implements Serializable {
    public String step;
    public boolean isCompleted;
    private boolean IsSkipped;
    private int Order;

    public CheckOutFlow(String step, boolean isCompleted, boolean isSkipped, int order) {
        this.step = step;
        this.isCompleted = isCompleted;
        IsSkipped = isSkipped;
        Order = order;
    }

    public String getStep() {
        return step;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }
}

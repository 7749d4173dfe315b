package ag.app.android.Model.Hotel.Booking;

import java.io.Serializable;

/**
 * One step of the check-in flow (ChooseRoom, Info, Terms, Pay, Arrival, Confirm, TakeOver, ...), with the image shown on its card.
 */
public class CheckInFlow implements Serializable {
    public String step;
    public boolean isCompleted;
    private boolean IsSkipped;
    private int Order;
    private String ImageUrl;

    public CheckInFlow(String step, boolean isCompleted, boolean isSkipped, int order, String imageUrl) {
        this.step = step;
        this.isCompleted = isCompleted;
        IsSkipped = isSkipped;
        Order = order;
        ImageUrl = imageUrl;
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

    /** Where the step comes in the check-in. */
    public int getStepOrder() {
        return Order;
    }

    public String getImageUrl() {
        return ImageUrl;
    }
}

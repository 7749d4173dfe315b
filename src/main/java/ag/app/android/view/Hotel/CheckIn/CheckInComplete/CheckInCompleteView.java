package ag.app.android.view.Hotel.CheckIn.CheckInComplete;

import ag.app.android.mvp.View;

/**
 * The last check-in step, where the guest picks an arrival time.
 */
public interface CheckInCompleteView extends View {
    void setupView(String hotelColor);
}

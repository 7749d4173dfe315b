package ag.app.android.view.Grab.GrabEnterBookingNumberFragment;

import ag.app.android.mvp.View;

/**
 * What the booking-number sheet's presenter asks of it.
 */
public interface EnterBookingNumberView extends View {
    void onSuccess();

    void onError();
}

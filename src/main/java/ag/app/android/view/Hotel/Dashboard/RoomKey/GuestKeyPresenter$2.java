package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Model.Key.GuestKey.GuestKeyUnlockResponse;

/**
 * Callback for a guest key unlock response. The presenter field gives it view access.
 */
public final class GuestKeyPresenter$2 extends ApiCallback<GuestKeyUnlockResponse> {
    public GuestKeyPresenter presenter;
}

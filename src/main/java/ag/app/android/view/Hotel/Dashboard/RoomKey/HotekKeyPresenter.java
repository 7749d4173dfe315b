package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.KeychainApi;
import ag.app.android.Model.User.User;
import ag.app.android.mvp.BasePresenter;

import android.util.Log;

import javax.inject.Inject;

/**
 * Presenter of the [HotekKeyFragment]
 */

public final class HotekKeyPresenter extends BasePresenter<HotekKeyView> {

    @Inject
    public AGLogger logger;

    @Inject
    public Preferences preferences;

    @Inject
    public KeychainApi keychainApi;

    /**
     * Injectable constructor. The fields are filled by member injection after construction.
     */
    @Inject
    public HotekKeyPresenter() {

    }

    /**
     * Sends the event only when the booking, hotel, current user and device id are all non-null.
     * Otherwise the call is skipped without notice.
     */
    public final void postDoorUnlockSession(String event, String bookingId, String hotelId) {
        Log.d("roomkeytest", "caseId: " + preferences.getDoorUnlockCaseId() + " - eventType: " + event);
        User user = preferences.getCurrentUser();
        String devId = preferences.getDevId();

        if (bookingId != null && hotelId != null && user != null && devId != null) {
            keychainApi.postDoorUnlockSession(devId, user.getUserId(), bookingId, hotelId, event, preferences.getDoorUnlockCaseId()).enqueue(new UnlockSessionCallback());
        }
    }
}

/*
 * Sends door-unlock session events to the keychain API, filling in the device id, the current user
 * and the stored case id from Preferences. Once any call completes, by reply or by failure, the
 * stored door-unlock values are reset.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.KeychainApi;
import ag.app.android.Model.User.User;
import ag.app.android.mvp.BasePresenter;

import android.util.Log;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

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
     * An empty injectable constructor. The injector fills the three fields after it constructs the
     * presenter.
     */
    @Inject
    public HotekKeyPresenter() {

    }

    /**
     * The event is sent only when booking id, hotel id, user and device id are all non-null.
     * Otherwise it is silently dropped and the preferences are not reset. The case id is read
     * twice, once for the log and once for the call.
     */
    public final void postDoorUnlockSession(String event, String bookingId, String hotelId) {
        Log.d("roomkeytest", "caseId: " + preferences.getDoorUnlockCaseId() + " - eventType: " + event);
        User user = preferences.getCurrentUser();
        String devId = preferences.getDevId();

        if (bookingId != null && hotelId != null && user != null && devId != null) {
            keychainApi.postDoorUnlockSession(devId, user.getUserId(), bookingId, hotelId, event, preferences.getDoorUnlockCaseId()).enqueue(new UnlockSessionCallback());
        }
    }

    /** Either way the session is recorded, the door-unlock values start afresh. */
    private final class UnlockSessionCallback implements Callback<Boolean> {
        @Override
        public void onResponse(@NonNull Call<Boolean> call, @NonNull Response<Boolean> response) {
            preferences.resetDoorUnlockToDefaultValues();
        }

        @Override
        public void onFailure(@NonNull Call<Boolean> call, @NonNull Throwable t) {
            preferences.resetDoorUnlockToDefaultValues();
        }
    }
}

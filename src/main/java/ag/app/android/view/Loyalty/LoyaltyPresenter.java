/*
 * Loads the current user's rewards programmes and splits them by card status into live and
 * canceled ones. Both lists are saved in the hotel store under keys that end with the user id, and
 * the view gets a row list in which the canceled programmes collapse into one archive row.
 * setUserHasSeenRewardsList later rewrites the stored live list with every change flag cleared.
 * Every view call first checks that a view is attached, and failures go to showError.
 */
package ag.app.android.view.Loyalty;

import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.LoyaltyApi;
import ag.app.android.Model.MyRewards.Reward;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The user's rewards programmes: loaded from the server, kept offline, and split into the current ones and the
 * archived (canceled) ones.
 */
public class LoyaltyPresenter extends BasePresenter<LoyaltyView> {
    @Inject
    public LoyaltyApi loyaltyApi;
    @Inject
    public Preferences preferences;
    @Inject
    public HotelDb hotelDb;
    @Inject
    public Context context;

    @Inject
    public LoyaltyPresenter() {
    }

    public void fetchRewards() {
        if (isViewAttached()) {
            getView().showLoading(true);
        }
        // The id is read once and used both for the request and for the storage keys, so the lists
        // land under the user who asked even if the session changes in the meantime.
        String userId = preferences.getCurrentUser().getUserId();
        loyaltyApi.getRewards(userId).enqueue(new ApiCallback<List<Reward>>() {
            @Override
            public void onSuccess(List<Reward> rewards) {
                ArrayList<Reward> programs = new ArrayList<>();
                ArrayList<Reward> archived = new ArrayList<>();
                // A null answer is treated as an empty list: both stored lists become empty and no
                // archive row is added.
                for (Reward reward : rewards == null ? new ArrayList<Reward>() : rewards) {
                    // Only a card status equal to the Canceled state's name counts as archived;
                    // any other status, null included, stays current.
                    if (Reward.LoyaltyState.Canceled.name().equals(reward.getCardStatus())) {
                        archived.add(reward);
                    } else {
                        programs.add(reward);
                    }
                }
                // Both lists are stored before the attached check, so the offline copy is updated
                // even when no screen is showing.
                hotelDb.db.putData("LOYALTY_PROGRAMS" + userId, programs);
                hotelDb.db.putData("ARCHIVED_LOYALTY_PROGRAMS" + userId, archived);
                if (isViewAttached()) {
                    getView().showLoading(false);
                    // The archived programmes show in one row after the current ones.
                    ArrayList<Reward> rows = new ArrayList<>(programs);
                    // The archive row is a synthetic reward carrying the archived label, and the
                    // canceled programmes travel separately as the second argument. With 3 current
                    // and 1 canceled programme, the list gets 4 rows.
                    if (!archived.isEmpty()) rows.add(new Reward(2, context.getString(R.string.bookings_archived)));
                    getView().initRewardsList(rows, archived);
                }
            }

            @Override
            public void onError(ApiError apiError) {
                if (isViewAttached()) {
                    getView().showError(apiError.getMessage());
                }
            }

            @Override
            public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                if (isViewAttached()) {
                    getView().showError(serverErrorResponse.getDescription());
                }
            }
        });
    }

    /** The list has been seen: the stored programmes no longer count as changed. */
    @SuppressWarnings("unchecked")
    public void setUserHasSeenRewardsList() {
        String key = "LOYALTY_PROGRAMS" + preferences.getCurrentUser().getUserId();
        // The stored list is read back with ArrayList as its class, hence the unchecked cast. When
        // nothing is stored under the key, nothing is written back.
        List<Reward> programs = (List<Reward>) hotelDb.db.getData(key, ArrayList.class);
        if (programs != null) {
            for (Reward program : programs) {
                program.setHasChanges(false);
            }
            hotelDb.db.putData(key, programs);
        }
    }
}

/*
 * Drives the rewards universe screen for one reward program: it fetches the program's latest
 * registration card and sends membership status changes through LoyaltyApi, turning each outcome
 * into a view call. Responses arrive asynchronously, so every callback checks isViewAttached
 * before touching the view. The caller must set reward first; fetchRegistrationCard silently skips
 * when it is null, while updateCard dereferences it directly.
 */
package ag.app.android.view.Loyalty.MyRewardsUniverse;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.LoyaltyApi;
import ag.app.android.Model.MyRewards.Entry;
import ag.app.android.Model.MyRewards.Member;
import ag.app.android.Model.MyRewards.ProgramRegistrationCard;
import ag.app.android.Model.MyRewards.Reward;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;
import android.graphics.Color;

import com.adyen.checkout.await.Connectivity;

import java.util.List;

import javax.inject.Inject;

public final class LoyaltyUniversePresenter extends BasePresenter<LoyaltyUniverseView> {

    @Inject
    public AGLogger logger;

    @Inject
    public Context context;

    @Inject
    public Preferences preferences;

    @Inject
    public LoyaltyApi loyaltyApi;

    public List<Entry> entryList;
    /**
     * Shared state for every request; updateCard writes the new card status back into it on
     * success.
     */
    public Reward reward;

    /**
     * The empty constructor lets the dependency injector build the presenter and then fill the
     * injected fields.
     */
    @Inject
    public LoyaltyUniversePresenter() {

    }

    public final void fetchRegistrationCard() {
        if (reward != null)
            loyaltyApi.getLatestRegistrationCard(reward.getProgramId())
                    .enqueue(new ApiCallback<ProgramRegistrationCard>() {
                        @Override
                        public void onSuccess(ProgramRegistrationCard response) {
                            if (isViewAttached())
                                getView().showRegistrationCard(response);
                        }

                        @Override
                        public void onError(ApiError apiError) {
                            // Transport errors show a generic message instead of details from
                            // apiError.
                            String message = Utils.getString(context, R.string.rateHotelDialog_error);
                            if (isViewAttached())
                                getView().showError(message);
                        }

                        @Override
                        public void onCustomServerError(ServerErrorResponse response) {
                            String message = response.getDescription();
                            if (isViewAttached())
                                getView().showError(message);
                        }
                    });
    }

    /**
     * Returns the program's colour, or AG_Purple when parsing fails; a null reward or null colour
     * string also throws inside the try and ends up there. For example "#00897B" gives that
     * colour, while an unparseable string gives AG_Purple.
     */
    public final int getColor() {
        try {
            return Color.parseColor(reward.getProgramRewardColor());
        } catch (Exception ex) {
            ex.printStackTrace();
            return Utils.getColor(context, R.color.AG_Purple);
        }
    }

    /**
     * membershipStatus must be the name of a Reward.LoyaltyState constant such as "Paused", since
     * both callbacks call valueOf on it and an unknown name throws there. The loading state is
     * requested before the network call starts.
     */
    public final void updateCard(final String membershipStatus) {
        if (isViewAttached())
            getView().showLoading();

        // Build the request
        Member member = new Member();
        // Builds the request from the reward's ids and the current user's id, which must exist in
        // preferences.
        member.setProgramId(reward.getProgramId());
        member.setId(reward.getMemberId());
        member.setUserId(preferences.getCurrentUser().getUserId());
        member.setMemberStatus(membershipStatus);

        loyaltyApi.updateMember(reward.getMemberId(), member)
                .enqueue(new ApiCallback<Member>() {
                    @Override
                    public void onSuccess(Member response) {
                        // This if guards only the switch; the status write and second check below
                        // run even when the view is gone, so the shared reward still reflects the
                        // server. A success for "Canceled" shows the cancel message with the
                        // program name.
                        if (isViewAttached())
                        switch (Reward.LoyaltyState.valueOf(membershipStatus)) {
                            case Active:
                                getView().showSuccess(Utils.getString(context, R.string.myRewards_reactivate_success, reward.getProgramName()));
                                break;
                            case Canceled:
                                getView().showSuccess(Utils.getString(context, R.string.myRewards_canceled_success, reward.getProgramName()));
                                break;
                            case Paused:
                                getView().showSuccess(Utils.getString(context, R.string.myRewards_paused_success, reward.getProgramName()));
                                break;
                        }
                        reward.setCardStatus(membershipStatus);

                        if (isViewAttached())
                            getView().setupRewardsView(reward);
                    }

                    @Override
                    public void onError(ApiError apiError) {
                        if (!isViewAttached()) return;

                        // Offline is checked first so a lost connection gets the network message
                        // rather than the status-specific failure text.
                        if (!Connectivity.isConnected(context)) {
                            getView().showError(Utils.getString(context, R.string.common_networkNotReachable));
                            return;
                        }

                        // A state other than Active, Canceled or Paused falls through without any
                        // message.
                        switch (Reward.LoyaltyState.valueOf(membershipStatus)) {
                            case Active:
                                getView().showError(Utils.getString(context, R.string.myRewards_reactivate_failed));
                                break;
                            case Canceled:
                                getView().showError(Utils.getString(context, R.string.myRewards_canceled_failed));
                                break;
                            case Paused:
                                getView().showError(Utils.getString(context, R.string.myRewards_paused_failed));
                                break;
                        }
                    }

                    @Override
                    public void onCustomServerError(ServerErrorResponse response) {
                        // Server-side errors show the server's own description, as in
                        // fetchRegistrationCard.
                        if (isViewAttached())
                            getView().showError(response.getDescription());
                    }
                });
    }
}

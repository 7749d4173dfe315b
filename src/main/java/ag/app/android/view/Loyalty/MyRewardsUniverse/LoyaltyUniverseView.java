package ag.app.android.view.Loyalty.MyRewardsUniverse;

import ag.app.android.Model.MyRewards.ProgramRegistrationCard;
import ag.app.android.Model.MyRewards.Reward;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;
import ag.app.android.view.GenericInterfaces.Loading;
import ag.app.android.view.GenericInterfaces.Success;

/**
 * What the presenters of this screen ask of it.
 */
public interface LoyaltyUniverseView extends View, Error, Loading, Success {
    void showRegistrationCard(ProgramRegistrationCard card);

    void setupRewardsView(Reward reward);

    /** The signed registration card was accepted: the guest is now a member. */
    void joined();
}

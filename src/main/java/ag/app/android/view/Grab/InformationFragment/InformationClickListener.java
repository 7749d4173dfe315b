/*
 * One click handler shared by three screens, where action chooses both the behaviour and the type
 * that target is cast to. Action 0 hides the keyboard for the grab information fragment. Action 1
 * hides it and opens the nationality country picker on an additional-guest fragment, and any other
 * value opens the current reward's terms on a loyalty screen.
 */
package ag.app.android.view.Grab.InformationFragment;

import ag.app.android.Model.MyRewards.Reward;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.view.Hotel.RegistrationCard.AdditionalGuests.AdditionalGuestFragment;
import ag.app.android.view.Loyalty.MyRewardsUniverse.LoyaltyUniverseActivity;
import ag.app.android.view.TermsOfService.InformationFragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

public final class InformationClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Must match action: a target of the wrong type fails with ClassCastException on the first
     * click.
     */
    public final Object target;

    public InformationClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                GrabInformationFragment grabInformationFragment = (GrabInformationFragment) this.target;
                // With no attached activity, the tap does nothing.
                if (grabInformationFragment.getActivity() != null) {
                    Utils.hideKeyboard(grabInformationFragment.getActivity());
                    return;
                }
                return;
            case 1:
                AdditionalGuestFragment additionalGuestFragment = (AdditionalGuestFragment) this.target;
                Utils.hideKeyboard(additionalGuestFragment.getActivity());
                additionalGuestFragment.openCountryCodeFragment("Nationality");
                return;
            default:
                LoyaltyUniverseActivity loyaltyUniverseActivity = (LoyaltyUniverseActivity) this.target;
                Reward reward = loyaltyUniverseActivity.presenter.reward;
                // Without a loaded reward, the click does nothing.
                if (reward != null) {
                    InformationFragment informationFragment = new InformationFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("ContentKey", reward.getTerms());
                    bundle.putString("TitleKey", reward.getProgramName());
                    bundle.putString("BodyKey", loyaltyUniverseActivity.getString(R.string.appPolicies_termsAndConditions));
                    informationFragment.setArguments(bundle);
                    FragmentTransaction transaction = loyaltyUniverseActivity.getSupportFragmentManager().beginTransaction();
                    // The same slide animations run for entering and for popping back, and
                    // addToBackStack lets back return to the previous screen.
                    transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right);
                    transaction.replace(R.id.loyalty_framelayout, informationFragment, null);
                    transaction.addToBackStack(null);
                    // commitAllowingStateLoss lets the transaction run even after the activity
                    // saved its state, at the cost of losing it if that state is restored.
                    transaction.commitAllowingStateLoss();
                    return;
                }
                return;
        }
    }
}

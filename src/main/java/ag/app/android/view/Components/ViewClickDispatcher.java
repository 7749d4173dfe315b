/*
 * Routes a click to one of three handlers chosen by classId; target must have the type that id
 * expects, or the cast fails. Id 0 toggles a StarButton and id 1 opens a state picker for an
 * address form. Every other id validates the phone number on the sign-up screen.
 */
package ag.app.android.view.Components;

import ag.app.android.view.Profile.Information.AddressInformationFragment.AddressInformationFragment;
import ag.app.android.view.Profile.state.StateFragment;
import ag.app.android.view.UserManagement.SignUp.SignUpActivity;

import android.view.View;

import com.adyen.checkout.sepa.UiHelpers;

public final class ViewClickDispatcher implements View.OnClickListener {
    public final int classId;
    public final Object target;

    public ViewClickDispatcher(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                ((StarButton) this.target).starClicked(view);
                return;
            case 1: {
                AddressInformationFragment fragment = (AddressInformationFragment) this.target;
                // default the country context from the current user's saved address
                if (fragment.countryContext == null && fragment.preferences.getCurrentUser() != null
                        && fragment.preferences.getCurrentUser().getAddress() != null
                        && fragment.preferences.getCurrentUser().getAddress().getCountry() != null) {
                    // Fills the country context only when it is missing. "Canada" in any letter
                    // case gives "CA" and any other saved country gives "US". Without a saved
                    // country the context stays null for newInstance.
                    fragment.countryContext = fragment.preferences.getCurrentUser().getAddress().getCountry()
                            .equalsIgnoreCase("Canada") ? "CA" : "US";
                }
                StateFragment stateFragment = StateFragment.newInstance(fragment.countryContext);
                // The fragment becomes the picker's listener, and the sheet is shown through the
                // fragment's child fragment manager.
                stateFragment.listener = fragment;
                UiHelpers.showBottomSheetFragment(stateFragment, fragment.getChildFragmentManager());
                return;
            }
            default: {
                SignUpActivity activity = (SignUpActivity) this.target;
                // Validates the number first and then clears focus from the sign-up fields.
                activity.binding.signUpFieldsComponent.getPhoneNumberField().validatePhoneNumber();
                activity.binding.signUpFieldsComponent.clearFocus();
                return;
            }
        }
    }
}

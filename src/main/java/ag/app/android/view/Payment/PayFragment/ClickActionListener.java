/*
 * Dispatches a view click by an integer id given at construction. Id 0 treats the target as a
 * PaymentMethodsAdapter and asks its card chooser to add a card. Any other id treats the target as
 * a SupportTicketFragment and opens a bottom sheet for choosing an image. The target is stored as
 * Object and cast only in onClick, so the id and the target's type must match or the click throws
 * ClassCastException.
 */
package ag.app.android.view.Payment.PayFragment;

import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.view.Profile.UploadImageSelectionSheetFragment;
import ag.app.android.view.Support.SupportTicketFragment.SupportTicketFragment;

import android.os.Bundle;
import android.view.View;

import com.adyen.checkout.sepa.UiHelpers;

public final class ClickActionListener implements View.OnClickListener {
    public final Object target;
    public final int classId;

    public ClickActionListener(Object target, int clazzName) {
        this.classId = clazzName;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (classId) {
            case 0:
                ((PaymentMethodsAdapter)target).chooseCreditCardView.onAddCardClicked();
                break;
            // Every id other than 0 lands here, not only one specific value.
            default:
                SupportTicketFragment fragment = (SupportTicketFragment)target;
                UploadImageSelectionSheetFragment uploadImageSelectionSheetFragment = new UploadImageSelectionSheetFragment();
                // The support fragment receives the sheet's callbacks, and the sheet is shown with
                // the fragment's child manager, so the sheet is tied to that fragment.
                uploadImageSelectionSheetFragment.photoChallengeDialogListener = fragment;
                Bundle args = new Bundle();
                args.putBoolean("ShowCameraKey", true);
                args.putString("TitleKey", Utils.getString(fragment.getContext(), R.string.support_imageSelect_title));
                uploadImageSelectionSheetFragment.setArguments(args);

                UiHelpers.showBottomSheetFragment(uploadImageSelectionSheetFragment, fragment.getChildFragmentManager());
                // The image-select button is enabled right after the sheet is shown.
                fragment.binding.imageSelect.setButtonEnabled(true);
                break;
        }
    }
}

/*
 * Builds the NFC booking sharing screen in two steps. First inflateRoot inflates the layout
 * detached. Then bind takes that view, finds the app bar, guiding animation and description, and
 * wraps two included sub-layouts in their own bindings. The caller keeps the root view itself,
 * since the binding's fields hold only child views.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.NavBar;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class ShareBookingNfcActivityBinding {
    public final NavBar appBar;
    public final NfcSharingNotEnabledBinding nfcNotEnabledLayout;
    public final LottieAnimationView nfcShareGuidingAnimation;
    public final TextView nfcSharingDescription;
    public final NfcSharingSuccessAnimationBinding nfcSharingSuccessAnimation;

    public ShareBookingNfcActivityBinding(ConstraintLayout rootView2, NavBar appBar, NfcSharingNotEnabledBinding nfcNotEnabledLayout, LottieAnimationView nfcShareGuidingAnimation, TextView nfcSharingDescription, NfcSharingSuccessAnimationBinding nfcSharingSuccessAnimation) {
        this.appBar = appBar;
        this.nfcNotEnabledLayout = nfcNotEnabledLayout;
        this.nfcShareGuidingAnimation = nfcShareGuidingAnimation;
        this.nfcSharingDescription = nfcSharingDescription;
        this.nfcSharingSuccessAnimation = nfcSharingSuccessAnimation;
    }

    /** The screen's views in a layout inflated as share_booking_nfc_activity; the root is the caller's to show. */
    public static ShareBookingNfcActivityBinding bind(View root) {
        // Uses plain findViewById, which returns null instead of throwing when an id is absent.
        // Its generic return lets each result match its parameter type without a cast. root must
        // be a ConstraintLayout, or the cast throws.
        return new ShareBookingNfcActivityBinding((ConstraintLayout) root, root.findViewById(R.id.app_bar),
                NfcSharingNotEnabledBinding.bind(root.findViewById(R.id.nfc_not_enabled_layout)), root.findViewById(R.id.nfc_share_guiding_animation),
                root.findViewById(R.id.nfc_sharing_description), NfcSharingSuccessAnimationBinding.bind(root.findViewById(R.id.nfc_sharing_success_animation)));
    }

    public static View inflateRoot(LayoutInflater inflater) {
        // With a null parent the inflater has no layout parameters to apply, so layout_ attributes
        // on the root element are not used. The returned view is meant to be passed to bind.
        return inflater.inflate(R.layout.share_booking_nfc_activity, null, false);
    }
}

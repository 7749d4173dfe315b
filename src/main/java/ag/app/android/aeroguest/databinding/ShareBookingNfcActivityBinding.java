package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.NavBar;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solretix.a.SignatureSpi$ecCVCDSA224;

/**
 * Views of the NFC booking-sharing screen. The not-enabled panel and the success animation are
 * nested bindings.
 */
public final class ShareBookingNfcActivityBinding {
    public final NavBar appBar;
    public final NfcSharingNotEnabledBinding nfcNotEnabledLayout;
    public final SignatureSpi$ecCVCDSA224 nfcShareGuidingAnimation;
    public final TextView nfcSharingDescription;
    public final NfcSharingSuccessAnimationBinding nfcSharingSuccessAnimation;

    /**
     * rootView is accepted but not stored, so this binding gives no access to the root layout.
     */
    public ShareBookingNfcActivityBinding(ConstraintLayout rootView2, NavBar appBar2, NfcSharingNotEnabledBinding nfcNotEnabledLayout2, SignatureSpi$ecCVCDSA224 nfcShareGuidingAnimation2, TextView nfcSharingDescription2, NfcSharingSuccessAnimationBinding nfcSharingSuccessAnimation2) {
        this.appBar = appBar2;
        this.nfcNotEnabledLayout = nfcNotEnabledLayout2;
        this.nfcShareGuidingAnimation = nfcShareGuidingAnimation2;
        this.nfcSharingDescription = nfcSharingDescription2;
        this.nfcSharingSuccessAnimation = nfcSharingSuccessAnimation2;
    }
}

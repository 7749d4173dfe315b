/*
 * Wraps the sharing success layout, exposing its LinearLayout root and the success text view. The
 * caller inflates the layout and passes its root to bind.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds layout/nfc_sharing_success_animation.xml: what the NFC share screen shows once the other phone read the link.
 */
public final class NfcSharingSuccessAnimationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView nfcSharingSuccessText;

  public NfcSharingSuccessAnimationBinding(@NonNull LinearLayout rootView, @NonNull TextView nfcSharingSuccessText) {
    this.rootView = rootView;
    this.nfcSharingSuccessText = nfcSharingSuccessText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcSharingSuccessAnimationBinding bind(@NonNull View rootView) {
    // The cast requires a LinearLayout root; findViewById searches the root and all its
    // descendants for the text view.
    return new NfcSharingSuccessAnimationBinding((LinearLayout) rootView, rootView.findViewById(R.id.nfc_sharing_success_text));
  }
}

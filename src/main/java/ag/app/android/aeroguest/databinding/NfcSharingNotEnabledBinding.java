/*
 * Wraps the NFC-off layout, exposing its LinearLayout root and the settings button. Only bind is
 * offered, so the caller inflates the layout itself and passes the root in.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds layout/nfc_sharing_not_enabled.xml: what the NFC share screen shows while NFC is off.
 */
public final class NfcSharingNotEnabledBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AgButton nfcSettingsButton;

  public NfcSharingNotEnabledBinding(@NonNull LinearLayout rootView, @NonNull AgButton nfcSettingsButton) {
    this.rootView = rootView;
    this.nfcSettingsButton = nfcSettingsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcSharingNotEnabledBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout or the cast throws; the button is found by findViewById
    // anywhere in the root's subtree.
    return new NfcSharingNotEnabledBinding((LinearLayout) rootView, rootView.findViewById(R.id.nfc_settings_button));
  }
}

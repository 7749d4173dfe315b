/*
 * Binds the signature screen: a signature pad from a third-party drawing library, a switch for a
 * default signature, a clear button and a clear-button layout, terms and drawing-instruction
 * texts, and a button to sign the registration card, all under a LinearLayout root. Both inflate
 * overloads end in bind. bind looks up the seven children in a fixed order and throws a
 * NullPointerException naming the first one missing. The binding itself holds only final
 * references and adds no behaviour to the views.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.views.SignaturePad;

/**
 * Binds layout/signature_fragment.xml.
 */
public final class SignatureFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AgButton signRegistrationCardButton;

  /**
   * Typed as the library's SignaturePad, so the view found under signature_pad must be of that
   * class, or bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final SignaturePad signaturePad;

  /**
   * This is SwitchCompat from AppCompat, not the platform Switch; a platform switch with this id
   * would fail the typed assignment in bind.
   */
  @NonNull
  public final SwitchCompat defaultSignatureSwitch;

  @NonNull
  public final LinearLayout clearButtonLayout;

  @NonNull
  public final TextView termsAndConditionsText;

  @NonNull
  public final TextView drawingInstructionsText;

  /**
   * Only a plain View, unlike the AgButton above, so only View methods are available without a
   * cast.
   */
  @NonNull
  public final View bsClearButton;

  public SignatureFragmentBinding(@NonNull LinearLayout rootView, @NonNull AgButton signRegistrationCardButton, @NonNull SignaturePad signaturePad, @NonNull SwitchCompat defaultSignatureSwitch, @NonNull LinearLayout clearButtonLayout, @NonNull TextView termsAndConditionsText, @NonNull TextView drawingInstructionsText, @NonNull View bsClearButton) {
    this.rootView = rootView;
    this.signRegistrationCardButton = signRegistrationCardButton;
    this.signaturePad = signaturePad;
    this.defaultSignatureSwitch = defaultSignatureSwitch;
    this.clearButtonLayout = clearButtonLayout;
    this.termsAndConditionsText = termsAndConditionsText;
    this.drawingInstructionsText = drawingInstructionsText;
    this.bsClearButton = bsClearButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignatureFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.signature_fragment, parent, false);
    if (attachToParent) {
      // Adding the view after inflation, rather than asking the inflater to attach it, keeps the
      // return value as the inflated root that bind needs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignatureFragmentBinding bind(@NonNull View rootView) {
    // id is rewritten before each lookup so that the error names the view that failed. For
    // example, a layout with the button and the pad but no default_signature_switch passes two
    // checks and throws on the third.
    int id;
    id = R.id.sign_registration_card_button;
    AgButton signRegistrationCardButton = ViewBindings.findChildViewById(rootView, id);
    if (signRegistrationCardButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.signature_pad;
    SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
    if (signaturePad == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.default_signature_switch;
    SwitchCompat defaultSignatureSwitch = ViewBindings.findChildViewById(rootView, id);
    if (defaultSignatureSwitch == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.clear_button_layout;
    LinearLayout clearButtonLayout = ViewBindings.findChildViewById(rootView, id);
    if (clearButtonLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.terms_and_conditions_text;
    TextView termsAndConditionsText = ViewBindings.findChildViewById(rootView, id);
    if (termsAndConditionsText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.drawing_instructions_text;
    TextView drawingInstructionsText = ViewBindings.findChildViewById(rootView, id);
    if (drawingInstructionsText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bs_clear_button;
    View bsClearButton = ViewBindings.findChildViewById(rootView, id);
    if (bsClearButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new SignatureFragmentBinding((LinearLayout) rootView, signRegistrationCardButton, signaturePad, defaultSignatureSwitch, clearButtonLayout, termsAndConditionsText, drawingInstructionsText, bsClearButton);
  }
}

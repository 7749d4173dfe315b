/*
 * Binds the sign-in screen: a phone number field, a send-code button, a code section, an SMS code
 * input and a sign-in button, under a LinearLayout root. There is only one inflate form, and it
 * always builds the root detached. bind first checks that all five ids are present, then fetches
 * the views again and passes them to the constructor.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.AgSMSCodeInput;
import ag.app.android.view.Components.PhoneNumberField;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/sign_in_activity.xml.
 */
public final class SignInActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PhoneNumberField phoneNumberField;

  @NonNull
  public final AgButton sendCodeButton;

  @NonNull
  public final LinearLayout codeSection;

  @NonNull
  public final AgSMSCodeInput smsCodeInput;

  @NonNull
  public final AgButton signInButton;

  public SignInActivityBinding(@NonNull LinearLayout rootView, @NonNull PhoneNumberField phoneNumberField, @NonNull AgButton sendCodeButton,
      @NonNull LinearLayout codeSection, @NonNull AgSMSCodeInput smsCodeInput, @NonNull AgButton signInButton) {
    this.rootView = rootView;
    this.phoneNumberField = phoneNumberField;
    this.sendCodeButton = sendCodeButton;
    this.codeSection = codeSection;
    this.smsCodeInput = smsCodeInput;
    this.signInButton = signInButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.sign_in_activity, null, false));
  }

  @NonNull
  public static SignInActivityBinding bind(@NonNull View rootView) {
    // The order of this array decides which missing id is reported first; it matches the
    // constructor's argument order.
    int[] ids = {R.id.phone_number_field, R.id.send_code_button, R.id.code_section, R.id.sms_code_input, R.id.sign_in_button};
    for (int id : ids) {
      // This pass only checks that each view is present; a missing id throws before any field is
      // built.
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      }
    }
    // The views are fetched a second time with findViewById, which also checks the root itself.
    // Each result takes its type from the matching constructor parameter, so a view of the wrong
    // class throws ClassCastException.
    return new SignInActivityBinding((LinearLayout) rootView, rootView.findViewById(R.id.phone_number_field),
        rootView.findViewById(R.id.send_code_button), rootView.findViewById(R.id.code_section),
        rootView.findViewById(R.id.sms_code_input), rootView.findViewById(R.id.sign_in_button));
  }
}

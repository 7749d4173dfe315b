/*
 * Binds a LinearLayout-rooted layout that holds an AgSMSCodeInput, a PasswordField and an
 * AgButton. inflate creates the views and passes them to bind. bind resolves the three children in
 * that order and throws a NullPointerException naming the first one missing. The fields are final,
 * so a binding stays tied to the tree it was built from.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.AgSMSCodeInput;
import ag.app.android.view.Components.PasswordField;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/change_password_activity.xml.
 */
public final class ChangePasswordActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AgSMSCodeInput smsCodeInput;

  @NonNull
  public final PasswordField passwordField;

  @NonNull
  public final AgButton confirmButton;

  public ChangePasswordActivityBinding(@NonNull LinearLayout rootView, @NonNull AgSMSCodeInput smsCodeInput, @NonNull PasswordField passwordField, @NonNull AgButton confirmButton) {
    this.rootView = rootView;
    this.smsCodeInput = smsCodeInput;
    this.passwordField = passwordField;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordActivityBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the LinearLayout root instead of the parent; addView below
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.change_password_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordActivityBinding bind(@NonNull View rootView) {
    // Lookups run sms_code_input, password_field, confirm_button. id holds the current one, so the
    // error message built with getResourceName names the view that failed.
    int id;
    id = R.id.sms_code_input;
    AgSMSCodeInput smsCodeInput = ViewBindings.findChildViewById(rootView, id);
    if (smsCodeInput == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.password_field;
    PasswordField passwordField = ViewBindings.findChildViewById(rootView, id);
    if (passwordField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.confirm_button;
    AgButton confirmButton = ViewBindings.findChildViewById(rootView, id);
    if (confirmButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root cast throws a ClassCastException for a non-LinearLayout root, even after all three
    // children were found.
    return new ChangePasswordActivityBinding((LinearLayout) rootView, smsCodeInput, passwordField, confirmButton);
  }
}

/*
 * Binds one SMS code input cell, an editable field plus an underscore view, and takes its root
 * from the field's parent. inflate delegates to bind, which requires both children and throws an
 * exception naming the first one that is absent.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.Utils.ConfirmationEditText;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/ag_sms_code_input.xml.
 */
public final class AgSmsCodeInputBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final ConfirmationEditText number;

  @NonNull
  public final View numberUnderscore;

  public AgSmsCodeInputBinding(@NonNull ConfirmationEditText number, @NonNull View numberUnderscore) {
    // rootView is read from number's parent, so getRoot returns whatever ViewGroup directly holds
    // that field. This equals the inflated top view only when the field is a direct child of it,
    // and the field must already have a parent when the constructor runs.
    this.rootView = (ViewGroup) number.getParent();
    this.number = number;
    this.numberUnderscore = numberUnderscore;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static AgSmsCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgSmsCodeInputBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ag_sms_code_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgSmsCodeInputBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.number;
    ConfirmationEditText number = ViewBindings.findChildViewById(rootView, id);
    if (number == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.number_underscore;
    // The underscore is looked up as a plain View, so a widget of any type under number_underscore
    // satisfies the binding.
    View numberUnderscore = ViewBindings.findChildViewById(rootView, id);
    if (numberUnderscore == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new AgSmsCodeInputBinding(number, numberUnderscore);
  }
}

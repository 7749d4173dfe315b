package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/sms_confirmation_edit_text_layout.xml.
 */
public final class SmsConfirmationEditTextLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmsEditText input;

  @NonNull
  public final View underscore1;

  @NonNull
  public final View underscore2;

  @NonNull
  public final View underscore3;

  @NonNull
  public final View underscore4;

  @NonNull
  public final View underscore5;

  @NonNull
  public final View underscore6;

  @NonNull
  public final View number1Underscore;

  public SmsConfirmationEditTextLayoutBinding(@NonNull SmsEditText input, @NonNull View underscore1, @NonNull View underscore2, @NonNull View underscore3, @NonNull View underscore4, @NonNull View underscore5, @NonNull View underscore6) {
    this.rootView = (LinearLayout) input.getParent();
    this.input = input;
    this.underscore1 = underscore1;
    this.underscore2 = underscore2;
    this.underscore3 = underscore3;
    this.underscore4 = underscore4;
    this.underscore5 = underscore5;
    this.underscore6 = underscore6;
    this.number1Underscore = null;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsConfirmationEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsConfirmationEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sms_confirmation_edit_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsConfirmationEditTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.input;
    SmsEditText input = ViewBindings.findChildViewById(rootView, id);
    if (input == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.number_1_underscore;
    View underscore1 = ViewBindings.findChildViewById(rootView, id);
    if (underscore1 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.number_2_underscore;
    View underscore2 = ViewBindings.findChildViewById(rootView, id);
    if (underscore2 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.number_3_underscore;
    View underscore3 = ViewBindings.findChildViewById(rootView, id);
    if (underscore3 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.number_4_underscore;
    View underscore4 = ViewBindings.findChildViewById(rootView, id);
    if (underscore4 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.number_5_underscore;
    View underscore5 = ViewBindings.findChildViewById(rootView, id);
    if (underscore5 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.number_6_underscore;
    View underscore6 = ViewBindings.findChildViewById(rootView, id);
    if (underscore6 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new SmsConfirmationEditTextLayoutBinding(input, underscore1, underscore2, underscore3, underscore4, underscore5, underscore6);
  }
}

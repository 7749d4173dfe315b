/*
 * Gives typed access to a single stepper row: a label, a number display, and minus and plus
 * images. inflate creates R.layout.ag_single_stepper and delegates to bind, which checks the four
 * children in turn and fails fast on the first one missing. A returned binding therefore always
 * holds every view, and its root is the LinearLayout that bind received, kept as is.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/ag_single_stepper.xml.
 */
public final class AgSingleStepperBinding implements ViewBinding {
  /**
   * Holds the same view that bind was given, cast to LinearLayout, so getRoot returns the top of
   * the inflated layout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView agSingleStepperTextView;

  @NonNull
  public final TextView agSingleStepperNumber;

  @NonNull
  public final ImageView agSingleStepperMinusSign;

  @NonNull
  public final ImageView agSingleStepperPlusSign;

  /**
   * Arguments are positional: two TextViews, then two ImageViews. Swapping the minus and plus
   * images, or the label and the number, would still compile but wire the wrong views.
   */
  public AgSingleStepperBinding(@NonNull LinearLayout rootView, @NonNull TextView agSingleStepperTextView, @NonNull TextView agSingleStepperNumber, @NonNull ImageView agSingleStepperMinusSign, @NonNull ImageView agSingleStepperPlusSign) {
    this.rootView = rootView;
    this.agSingleStepperTextView = agSingleStepperTextView;
    this.agSingleStepperNumber = agSingleStepperNumber;
    this.agSingleStepperMinusSign = agSingleStepperMinusSign;
    this.agSingleStepperPlusSign = agSingleStepperPlusSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgSingleStepperBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach gives a detached view whose root layout parameters are not
    // resolved against any parent; the caller can add it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgSingleStepperBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ag_single_stepper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgSingleStepperBinding bind(@NonNull View rootView) {
    // One reused id variable lets each throw branch report the id of the lookup that just failed.
    int id;
    id = R.id.ag_single_stepper_text_view;
    TextView agSingleStepperTextView = ViewBindings.findChildViewById(rootView, id);
    if (agSingleStepperTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.ag_single_stepper_number;
    TextView agSingleStepperNumber = ViewBindings.findChildViewById(rootView, id);
    if (agSingleStepperNumber == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.ag_single_stepper_minus_sign;
    ImageView agSingleStepperMinusSign = ViewBindings.findChildViewById(rootView, id);
    if (agSingleStepperMinusSign == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.ag_single_stepper_plus_sign;
    ImageView agSingleStepperPlusSign = ViewBindings.findChildViewById(rootView, id);
    if (agSingleStepperPlusSign == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new AgSingleStepperBinding((LinearLayout) rootView, agSingleStepperTextView, agSingleStepperNumber, agSingleStepperMinusSign, agSingleStepperPlusSign);
  }
}

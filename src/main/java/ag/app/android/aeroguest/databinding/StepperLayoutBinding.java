/*
 * Gives typed access to a stepper's amount and type text and to its minus and plus containers.
 * bind resolves all four children in a fixed order and fails fast on the first absent one. The
 * root is then derived from the amount view rather than taken from the caller.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/stepper_layout.xml.
 */
public final class StepperLayoutBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final RelativeLayout minusButton;

  @NonNull
  public final RelativeLayout plusButton;

  @NonNull
  public final TextView type;

  public StepperLayoutBinding(@NonNull TextView amount, @NonNull RelativeLayout minusButton, @NonNull RelativeLayout plusButton, @NonNull TextView type) {
    // The root is the amount view's direct parent, so it matches the inflated root only when
    // amount is an immediate child. minusButton, plusButton and type play no part in choosing it.
    this.rootView = (ViewGroup) amount.getParent();
    this.amount = amount;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
    this.type = type;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static StepperLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepperLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stepper_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepperLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.amount;
    TextView amount = ViewBindings.findChildViewById(rootView, id);
    if (amount == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.minus_button;
    // The lookup's generic result is assigned to RelativeLayout, so a view of another type under
    // minus_button or plus_button fails here with ClassCastException.
    RelativeLayout minusButton = ViewBindings.findChildViewById(rootView, id);
    if (minusButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.plus_button;
    RelativeLayout plusButton = ViewBindings.findChildViewById(rootView, id);
    if (plusButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.type;
    TextView type = ViewBindings.findChildViewById(rootView, id);
    if (type == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new StepperLayoutBinding(amount, minusButton, plusButton, type);
  }
}

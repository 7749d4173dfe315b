/*
 * Exposes the views of a layout with two stepper rows under one header: each row has a text view,
 * a number view and minus and plus images, suffixed 1 and 2. bind, reached directly or through
 * inflate, finds all nine children and casts the LinearLayout root, then passes them positionally
 * to the constructor. The binding holds references only; it keeps no counter values and attaches
 * no listeners.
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
 * Binds layout/ag_double_stepper.xml.
 */
public final class AgDoubleStepperBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A single header shared by both rows, and the only child view without a 1 or 2 suffix.
   */
  @NonNull
  public final TextView agDoubleStepperHeaderTextView;

  @NonNull
  public final TextView agDoubleStepperTextView1;

  @NonNull
  public final TextView agDoubleStepperTextView2;

  @NonNull
  public final TextView agDoubleStepperNumber1;

  @NonNull
  public final TextView agDoubleStepperNumber2;

  @NonNull
  public final ImageView agDoubleStepperMinusSign1;

  @NonNull
  public final ImageView agDoubleStepperMinusSign2;

  @NonNull
  public final ImageView agDoubleStepperPlusSign1;

  @NonNull
  public final ImageView agDoubleStepperPlusSign2;

  /**
   * Argument order is header, both text views, both numbers, both minus images, then both plus
   * images; five TextView and four ImageView parameters sit side by side, so swapping a row-1 and
   * a row-2 argument compiles and silently crosses the rows.
   */
  public AgDoubleStepperBinding(@NonNull LinearLayout rootView, @NonNull TextView agDoubleStepperHeaderTextView, @NonNull TextView agDoubleStepperTextView1, @NonNull TextView agDoubleStepperTextView2, @NonNull TextView agDoubleStepperNumber1, @NonNull TextView agDoubleStepperNumber2, @NonNull ImageView agDoubleStepperMinusSign1, @NonNull ImageView agDoubleStepperMinusSign2, @NonNull ImageView agDoubleStepperPlusSign1, @NonNull ImageView agDoubleStepperPlusSign2) {
    this.rootView = rootView;
    this.agDoubleStepperHeaderTextView = agDoubleStepperHeaderTextView;
    this.agDoubleStepperTextView1 = agDoubleStepperTextView1;
    this.agDoubleStepperTextView2 = agDoubleStepperTextView2;
    this.agDoubleStepperNumber1 = agDoubleStepperNumber1;
    this.agDoubleStepperNumber2 = agDoubleStepperNumber2;
    this.agDoubleStepperMinusSign1 = agDoubleStepperMinusSign1;
    this.agDoubleStepperMinusSign2 = agDoubleStepperMinusSign2;
    this.agDoubleStepperPlusSign1 = agDoubleStepperPlusSign1;
    this.agDoubleStepperPlusSign2 = agDoubleStepperPlusSign2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgDoubleStepperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgDoubleStepperBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root for bind; parent may be
    // null only when attachToParent is false, since addView is otherwise called on it.
    View root = inflater.inflate(R.layout.ag_double_stepper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgDoubleStepperBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.ag_double_stepper_header_text_view;
    TextView agDoubleStepperHeaderTextView = ViewBindings.findChildViewById(rootView, id);
    if (agDoubleStepperHeaderTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.ag_double_stepper_text_view1;
    TextView agDoubleStepperTextView1 = ViewBindings.findChildViewById(rootView, id);
    if (agDoubleStepperTextView1 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.ag_double_stepper_text_view2;
    // The row-2 views are held in locals without the 2 suffix (agDoubleStepperTextView,
    // agDoubleStepperNumber and the minus and plus images); they are still the views found under
    // the ids ending in 2 and go into the row-2 parameters.
    TextView agDoubleStepperTextView = ViewBindings.findChildViewById(rootView, id);
    if (agDoubleStepperTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.ag_double_stepper_number1;
    TextView agDoubleStepperNumber1 = ViewBindings.findChildViewById(rootView, id);
    if (agDoubleStepperNumber1 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.ag_double_stepper_number2;
    TextView agDoubleStepperNumber = ViewBindings.findChildViewById(rootView, id);
    if (agDoubleStepperNumber == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.ag_double_stepper_minus_sign1;
    ImageView agDoubleStepperMinusSign1 = ViewBindings.findChildViewById(rootView, id);
    if (agDoubleStepperMinusSign1 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.ag_double_stepper_minus_sign2;
    ImageView agDoubleStepperMinusSign = ViewBindings.findChildViewById(rootView, id);
    if (agDoubleStepperMinusSign == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.ag_double_stepper_plus_sign1;
    ImageView agDoubleStepperPlusSign1 = ViewBindings.findChildViewById(rootView, id);
    if (agDoubleStepperPlusSign1 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.ag_double_stepper_plus_sign2;
    ImageView agDoubleStepperPlusSign = ViewBindings.findChildViewById(rootView, id);
    if (agDoubleStepperPlusSign == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Each row-2 local lands in the matching row-2 parameter; for example agDoubleStepperNumber,
    // found under ag_double_stepper_number2, becomes the field agDoubleStepperNumber2.
    return new AgDoubleStepperBinding((LinearLayout) rootView, agDoubleStepperHeaderTextView, agDoubleStepperTextView1, agDoubleStepperTextView, agDoubleStepperNumber1, agDoubleStepperNumber, agDoubleStepperMinusSign1, agDoubleStepperMinusSign, agDoubleStepperPlusSign1, agDoubleStepperPlusSign);
  }
}

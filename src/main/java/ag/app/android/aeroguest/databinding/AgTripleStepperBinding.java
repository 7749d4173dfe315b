/*
 * Gives typed access to a three-row stepper: a header text plus, for rows 1 to 3, a label, a
 * number display and minus and plus images. inflate builds R.layout.ag_triple_stepper and calls
 * bind, which looks up all 13 child ids one after another and throws at the first one missing, so
 * a returned binding never lacks a view. bind then passes the views to the constructor in a fixed
 * positional order, and the constructor copies them field by field. The LinearLayout root is kept
 * as given.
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
 * Binds layout/ag_triple_stepper.xml.
 */
public final class AgTripleStepperBinding implements ViewBinding {
  /**
   * The inflated top view itself, cast to LinearLayout in bind; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView agTripleStepperHeaderTextView;

  /**
   * The three minus/plus pairs are numbered by row, and each suffix matches the id suffix the view
   * was found under; for example, agTripleStepperPlusSign3 comes from
   * ag_triple_stepper_plus_sign3.
   */
  @NonNull
  public final ImageView agTripleStepperMinusSign1;

  @NonNull
  public final ImageView agTripleStepperPlusSign1;

  @NonNull
  public final ImageView agTripleStepperMinusSign2;

  @NonNull
  public final ImageView agTripleStepperPlusSign2;

  @NonNull
  public final ImageView agTripleStepperMinusSign3;

  @NonNull
  public final ImageView agTripleStepperPlusSign3;

  /**
   * Row labels and row numbers follow the same numbering, so together with the images each row has
   * four views.
   */
  @NonNull
  public final TextView agTripleStepperTextView1;

  @NonNull
  public final TextView agTripleStepperTextView2;

  @NonNull
  public final TextView agTripleStepperTextView3;

  @NonNull
  public final TextView agTripleStepperNumber1;

  @NonNull
  public final TextView agTripleStepperNumber2;

  @NonNull
  public final TextView agTripleStepperNumber3;

  /**
   * The 14 parameters are positional, and every one after the root is either an ImageView or a
   * TextView, so the compiler cannot catch a reordering. The order must match the argument list in
   * bind: header, the minus/plus pairs for rows 1 to 3, then the three labels, then the three
   * numbers.
   */
  public AgTripleStepperBinding(@NonNull LinearLayout rootView, @NonNull TextView agTripleStepperHeaderTextView, @NonNull ImageView agTripleStepperMinusSign1, @NonNull ImageView agTripleStepperPlusSign1, @NonNull ImageView agTripleStepperMinusSign2, @NonNull ImageView agTripleStepperPlusSign2, @NonNull ImageView agTripleStepperMinusSign3, @NonNull ImageView agTripleStepperPlusSign3, @NonNull TextView agTripleStepperTextView1, @NonNull TextView agTripleStepperTextView2, @NonNull TextView agTripleStepperTextView3, @NonNull TextView agTripleStepperNumber1, @NonNull TextView agTripleStepperNumber2, @NonNull TextView agTripleStepperNumber3) {
    this.rootView = rootView;
    this.agTripleStepperHeaderTextView = agTripleStepperHeaderTextView;
    this.agTripleStepperMinusSign1 = agTripleStepperMinusSign1;
    this.agTripleStepperPlusSign1 = agTripleStepperPlusSign1;
    this.agTripleStepperMinusSign2 = agTripleStepperMinusSign2;
    this.agTripleStepperPlusSign2 = agTripleStepperPlusSign2;
    this.agTripleStepperMinusSign3 = agTripleStepperMinusSign3;
    this.agTripleStepperPlusSign3 = agTripleStepperPlusSign3;
    this.agTripleStepperTextView1 = agTripleStepperTextView1;
    this.agTripleStepperTextView2 = agTripleStepperTextView2;
    this.agTripleStepperTextView3 = agTripleStepperTextView3;
    this.agTripleStepperNumber1 = agTripleStepperNumber1;
    this.agTripleStepperNumber2 = agTripleStepperNumber2;
    this.agTripleStepperNumber3 = agTripleStepperNumber3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgTripleStepperBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach yields a detached stepper that the caller can add to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgTripleStepperBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done afterwards by addView, so attachToParent true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.ag_triple_stepper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgTripleStepperBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go header first, then the images row by row, then the labels, then the numbers. A
    // layout missing several ids reports only the earliest one in this sequence.
    id = R.id.ag_triple_stepper_header_text_view;
    TextView agTripleStepperHeaderTextView = ViewBindings.findChildViewById(rootView, id);
    if (agTripleStepperHeaderTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.ag_triple_stepper_minus_sign1;
    ImageView agTripleStepperMinusSign1 = ViewBindings.findChildViewById(rootView, id);
    if (agTripleStepperMinusSign1 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.ag_triple_stepper_plus_sign1;
    ImageView agTripleStepperPlusSign1 = ViewBindings.findChildViewById(rootView, id);
    if (agTripleStepperPlusSign1 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // For row 2 the locals carry no digit: agTripleStepperMinusSign holds the view found under
    // ag_triple_stepper_minus_sign2. Likewise, agTripleStepperPlusSign, agTripleStepperTextView
    // and agTripleStepperNumber below hold the row-2 views.
    id = R.id.ag_triple_stepper_minus_sign2;
    ImageView agTripleStepperMinusSign = ViewBindings.findChildViewById(rootView, id);
    if (agTripleStepperMinusSign == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.ag_triple_stepper_plus_sign2;
    ImageView agTripleStepperPlusSign = ViewBindings.findChildViewById(rootView, id);
    if (agTripleStepperPlusSign == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.ag_triple_stepper_minus_sign3;
    ImageView agTripleStepperMinusSign3 = ViewBindings.findChildViewById(rootView, id);
    if (agTripleStepperMinusSign3 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.ag_triple_stepper_plus_sign3;
    ImageView agTripleStepperPlusSign3 = ViewBindings.findChildViewById(rootView, id);
    if (agTripleStepperPlusSign3 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.ag_triple_stepper_text_view1;
    TextView agTripleStepperTextView1 = ViewBindings.findChildViewById(rootView, id);
    if (agTripleStepperTextView1 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.ag_triple_stepper_text_view2;
    TextView agTripleStepperTextView = ViewBindings.findChildViewById(rootView, id);
    if (agTripleStepperTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.ag_triple_stepper_text_view3;
    TextView agTripleStepperTextView3 = ViewBindings.findChildViewById(rootView, id);
    if (agTripleStepperTextView3 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Numbers are looked up last, so a missing number id is reported only after every image and
    // label has been found.
    id = R.id.ag_triple_stepper_number1;
    TextView agTripleStepperNumber1 = ViewBindings.findChildViewById(rootView, id);
    if (agTripleStepperNumber1 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.ag_triple_stepper_number2;
    TextView agTripleStepperNumber = ViewBindings.findChildViewById(rootView, id);
    if (agTripleStepperNumber == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.ag_triple_stepper_number3;
    TextView agTripleStepperNumber3 = ViewBindings.findChildViewById(rootView, id);
    if (agTripleStepperNumber3 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Tracing the argument list: positions 5 and 6 are agTripleStepperMinusSign and
    // agTripleStepperPlusSign, which fill the row-2 image parameters. Positions 10 and 13 put
    // agTripleStepperTextView and agTripleStepperNumber into the row-2 label and number slots.
    return new AgTripleStepperBinding((LinearLayout) rootView, agTripleStepperHeaderTextView, agTripleStepperMinusSign1, agTripleStepperPlusSign1, agTripleStepperMinusSign, agTripleStepperPlusSign, agTripleStepperMinusSign3, agTripleStepperPlusSign3, agTripleStepperTextView1, agTripleStepperTextView, agTripleStepperTextView3, agTripleStepperNumber1, agTripleStepperNumber, agTripleStepperNumber3);
  }
}

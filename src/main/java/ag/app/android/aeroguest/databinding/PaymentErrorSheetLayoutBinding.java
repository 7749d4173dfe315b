/*
 * Binds the payment error sheet under a LinearLayout root: a NavBar, a done AgButton, three reason
 * TextViews, three solution TextViews and a disclaimer TextView. inflate inflates the layout
 * resource, optionally attaches it, and then calls bind. bind looks up the nine children by ID and
 * throws a NullPointerException naming the first one not found, before any binding exists. Reasons
 * and solutions are separate numbered fields rather than a collection, so callers address each one
 * by name.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.NavBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/payment_error_sheet_layout.xml.
 */
public final class PaymentErrorSheetLayoutBinding implements ViewBinding {
  /**
   * bind casts the incoming view to LinearLayout, so the sheet's layout root must be that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NavBar navbar;

  @NonNull
  public final AgButton doneButton;

  /**
   * reasonOne through reasonThree and solutionOne through solutionThree are six independent
   * required views. Adding a fourth pair means a new field, constructor parameter and lookup in
   * bind.
   */
  @NonNull
  public final TextView reasonOne;

  @NonNull
  public final TextView reasonTwo;

  @NonNull
  public final TextView reasonThree;

  @NonNull
  public final TextView solutionOne;

  @NonNull
  public final TextView solutionTwo;

  @NonNull
  public final TextView solutionThree;

  @NonNull
  public final TextView disclaimer;

  /**
   * Takes ten parameters by position, seven of them consecutive TextViews, so a reordering mistake
   * compiles without error. Keep this in line with bind's final call.
   */
  public PaymentErrorSheetLayoutBinding(@NonNull LinearLayout rootView, @NonNull NavBar navbar, @NonNull AgButton doneButton, @NonNull TextView reasonOne, @NonNull TextView reasonTwo, @NonNull TextView reasonThree, @NonNull TextView solutionOne, @NonNull TextView solutionTwo, @NonNull TextView solutionThree, @NonNull TextView disclaimer) {
    this.rootView = rootView;
    this.navbar = navbar;
    this.doneButton = doneButton;
    this.reasonOne = reasonOne;
    this.reasonTwo = reasonTwo;
    this.reasonThree = reasonThree;
    this.solutionOne = solutionOne;
    this.solutionTwo = solutionTwo;
    this.solutionThree = solutionThree;
    this.disclaimer = disclaimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentErrorSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentErrorSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the sheet's root. The explicit addView below
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_error_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the NavBar and AgButton before the text views. Each lookup reuses id so the error
   * message names the failing resource.
   */
  @NonNull
  public static PaymentErrorSheetLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.navbar;
    NavBar navbar = ViewBindings.findChildViewById(rootView, id);
    if (navbar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.done_button;
    AgButton doneButton = ViewBindings.findChildViewById(rootView, id);
    if (doneButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.reason_one;
    TextView reasonOne = ViewBindings.findChildViewById(rootView, id);
    if (reasonOne == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.reason_two;
    TextView reasonTwo = ViewBindings.findChildViewById(rootView, id);
    if (reasonTwo == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.reason_three;
    TextView reasonThree = ViewBindings.findChildViewById(rootView, id);
    if (reasonThree == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.solution_one;
    TextView solutionOne = ViewBindings.findChildViewById(rootView, id);
    if (solutionOne == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.solution_two;
    TextView solutionTwo = ViewBindings.findChildViewById(rootView, id);
    if (solutionTwo == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.solution_three;
    TextView solutionThree = ViewBindings.findChildViewById(rootView, id);
    if (solutionThree == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.disclaimer;
    TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
    if (disclaimer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast to LinearLayout happens only after all nine children are found, so a root of
    // another type surfaces here as a ClassCastException.
    return new PaymentErrorSheetLayoutBinding((LinearLayout) rootView, navbar, doneButton, reasonOne, reasonTwo, reasonThree, solutionOne, solutionTwo, solutionThree, disclaimer);
  }
}

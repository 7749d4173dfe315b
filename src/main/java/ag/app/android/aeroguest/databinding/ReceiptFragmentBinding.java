/*
 * Wraps the receipt_fragment layout, whose ConstraintLayout root holds a continue button and a
 * receipt layout component. inflate creates the tree without attaching it and optionally adds it
 * to the parent. bind then resolves both ids beneath the root and throws on the first one missing.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.ReceiptLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/receipt_fragment.xml.
 */
public final class ReceiptFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AgButton continueBtn;

  /**
   * Only the component itself is referenced here; views inside it are not exposed by this binding.
   */
  @NonNull
  public final ReceiptLayout receiptComponentLayout;

  public ReceiptFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AgButton continueBtn, @NonNull ReceiptLayout receiptComponentLayout) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.receiptComponentLayout = receiptComponentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.receipt_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptFragmentBinding bind(@NonNull View rootView) {
    int id;
    // If continue_btn is missing, the method throws before receipt_component_layout is ever looked
    // up.
    id = R.id.continue_btn;
    AgButton continueBtn = ViewBindings.findChildViewById(rootView, id);
    if (continueBtn == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.receipt_component_layout;
    ReceiptLayout receiptComponentLayout = ViewBindings.findChildViewById(rootView, id);
    if (receiptComponentLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root must be a ConstraintLayout or the cast throws. Both lookups have already succeeded
    // at this point, so a wrong root type and a missing view give different exceptions.
    return new ReceiptFragmentBinding((ConstraintLayout) rootView, continueBtn, receiptComponentLayout);
  }
}

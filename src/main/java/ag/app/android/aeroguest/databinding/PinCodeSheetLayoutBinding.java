/*
 * Gives typed access to the pin code sheet: a LinearLayout root holding a custom button, a
 * navigation bar and three text views. Either inflate overload builds the tree from the layout
 * resource and passes it to bind. Bind looks each child up by id in a fixed order and fails on the
 * first one missing; only then is the root cast and everything handed to the constructor. The
 * fields are final and set once, so a binding always reflects the tree it was built from.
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
 * Binds layout/pin_code_sheet_layout.xml.
 */
public final class PinCodeSheetLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AgButton agButton;

  @NonNull
  public final NavBar sheetNavBar;

  @NonNull
  public final TextView pinCode;

  @NonNull
  public final TextView keyHeaderText;

  @NonNull
  public final TextView keyMainText;

  public PinCodeSheetLayoutBinding(@NonNull LinearLayout rootView, @NonNull AgButton agButton, @NonNull NavBar sheetNavBar, @NonNull TextView pinCode, @NonNull TextView keyHeaderText, @NonNull TextView keyMainText) {
    this.rootView = rootView;
    this.agButton = agButton;
    this.sheetNavBar = sheetNavBar;
    this.pinCode = pinCode;
    this.keyHeaderText = keyHeaderText;
    this.keyMainText = keyMainText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinCodeSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinCodeSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that suit it; attachToRoot
    // stays false here and addView below does the attaching, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pin_code_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinCodeSheetLayoutBinding bind(@NonNull View rootView) {
    // One id variable is reused for every lookup, so each failure message names the resource being
    // searched for at that step. For example, a tree lacking key_header_text stops at that lookup
    // after ag_button, sheet_nav_bar and pin_code were found.
    int id;
    id = R.id.ag_button;
    AgButton agButton = ViewBindings.findChildViewById(rootView, id);
    if (agButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.sheet_nav_bar;
    NavBar sheetNavBar = ViewBindings.findChildViewById(rootView, id);
    if (sheetNavBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.pin_code;
    TextView pinCode = ViewBindings.findChildViewById(rootView, id);
    if (pinCode == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.key_header_text;
    TextView keyHeaderText = ViewBindings.findChildViewById(rootView, id);
    if (keyHeaderText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.key_main_text;
    TextView keyMainText = ViewBindings.findChildViewById(rootView, id);
    if (keyMainText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new PinCodeSheetLayoutBinding((LinearLayout) rootView, agButton, sheetNavBar, pinCode, keyHeaderText, keyMainText);
  }
}

/*
 * Binds the CVC entry screen under a LinearLayout root: an input field, a button, a nav bar, an
 * inner LinearLayout and an info text. bind resolves them in that order and throws a
 * NullPointerException naming the first id not found. A layout missing both navbar and info
 * therefore reports only navbar. Because the constructor is public, a binding can also be built
 * from existing views with no lookup, and nothing then checks that they share one tree.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.MaterialEditText;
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
 * Binds layout/cvc_layout.xml.
 */
public final class CvcLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialEditText cvcInput;

  @NonNull
  public final AgButton cvcButton;

  @NonNull
  public final NavBar navbar;

  /**
   * A second LinearLayout distinct from rootView. It is found among the root's descendants, so it
   * can never be the root itself.
   */
  @NonNull
  public final LinearLayout cvcFrameLayout;

  @NonNull
  public final TextView info;

  public CvcLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialEditText cvcInput, @NonNull AgButton cvcButton, @NonNull NavBar navbar, @NonNull LinearLayout cvcFrameLayout, @NonNull TextView info) {
    this.rootView = rootView;
    this.cvcInput = cvcInput;
    this.cvcButton = cvcButton;
    this.navbar = navbar;
    this.cvcFrameLayout = cvcFrameLayout;
    this.info = info;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvcLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so bind always gets the LinearLayout root
    // even when attachToParent is true.
    View root = inflater.inflate(R.layout.cvc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvcLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.cvc_input;
    // The unchecked lookup assigns to MaterialEditText. A view with this id of another class
    // throws a ClassCastException here, not a NullPointerException.
    MaterialEditText cvcInput = ViewBindings.findChildViewById(rootView, id);
    if (cvcInput == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.cvc_button;
    AgButton cvcButton = ViewBindings.findChildViewById(rootView, id);
    if (cvcButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.navbar;
    NavBar navbar = ViewBindings.findChildViewById(rootView, id);
    if (navbar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.cvc_frame_layout;
    LinearLayout cvcFrameLayout = ViewBindings.findChildViewById(rootView, id);
    if (cvcFrameLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.info;
    TextView info = ViewBindings.findChildViewById(rootView, id);
    if (info == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The arguments must follow the constructor order. cvcFrameLayout and rootView are both
    // LinearLayouts, so swapping them would compile unnoticed.
    return new CvcLayoutBinding((LinearLayout) rootView, cvcInput, cvcButton, navbar, cvcFrameLayout, info);
  }
}

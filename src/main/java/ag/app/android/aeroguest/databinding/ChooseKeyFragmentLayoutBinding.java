/*
 * Binds the key-choosing layout, whose LinearLayout root contains a second LinearLayout and a
 * NavBar. inflate builds the view tree and calls bind. bind resolves both children by id and
 * passes them, with the cast root, to the constructor.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.NavBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/choose_key_fragment_layout.xml.
 */
public final class ChooseKeyFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A separate view from rootView even though both are LinearLayouts; it comes from an id lookup
   * below the root, so it is never the root itself.
   */
  @NonNull
  public final LinearLayout keyLayout;

  @NonNull
  public final NavBar sheetNavBar;

  public ChooseKeyFragmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout keyLayout, @NonNull NavBar sheetNavBar) {
    this.rootView = rootView;
    this.keyLayout = keyLayout;
    this.sheetNavBar = sheetNavBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseKeyFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseKeyFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_key_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseKeyFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The key layout is resolved before the nav bar, so if both are absent the exception names
    // key_layout.
    id = R.id.key_layout;
    LinearLayout keyLayout = ViewBindings.findChildViewById(rootView, id);
    if (keyLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.sheet_nav_bar;
    NavBar sheetNavBar = ViewBindings.findChildViewById(rootView, id);
    if (sheetNavBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new ChooseKeyFragmentLayoutBinding((LinearLayout) rootView, keyLayout, sheetNavBar);
  }
}

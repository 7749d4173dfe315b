/*
 * Provides typed fields for the minibar screen layout: header and main texts, a LinearLayout
 * container, an AgButton and a NestedScrollView under a LinearLayout root. Both inflate overloads
 * end in bind. bind resolves the five children by id, throws a NullPointerException naming the
 * first missing id, and casts the root last, so callers get either a fully populated binding or an
 * exception.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/minibar_layout.xml.
 */
public final class MinibarLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView minibarHeaderText;

  @NonNull
  public final TextView minibarMainText;

  /**
   * The binding itself never adds children to this container; its contents come from the layout or
   * from callers.
   */
  @NonNull
  public final LinearLayout minibarContainer;

  @NonNull
  public final AgButton button;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Only stores references. No checks run here, so code calling the constructor directly bypasses
   * the lookups in bind.
   */
  public MinibarLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView minibarHeaderText, @NonNull TextView minibarMainText, @NonNull LinearLayout minibarContainer, @NonNull AgButton button, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.minibarHeaderText = minibarHeaderText;
    this.minibarMainText = minibarMainText;
    this.minibarContainer = minibarContainer;
    this.button = button;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinibarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinibarLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent while
    // returning the new view itself, not parent, so bind gets the layout's top view.
    View root = inflater.inflate(R.layout.minibar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinibarLayoutBinding bind(@NonNull View rootView) {
    // id is reused for each lookup so the exception message can report the resource name of
    // whichever lookup failed.
    int id;
    id = R.id.minibar_header_text;
    TextView minibarHeaderText = ViewBindings.findChildViewById(rootView, id);
    if (minibarHeaderText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.minibar_main_text;
    TextView minibarMainText = ViewBindings.findChildViewById(rootView, id);
    if (minibarMainText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.minibar_container;
    LinearLayout minibarContainer = ViewBindings.findChildViewById(rootView, id);
    if (minibarContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.button;
    AgButton button = ViewBindings.findChildViewById(rootView, id);
    if (button == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.scroll_view;
    NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
    if (scrollView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // ClassCastException results here if the root view is not a LinearLayout.
    return new MinibarLayoutBinding((LinearLayout) rootView, minibarHeaderText, minibarMainText, minibarContainer, button, scrollView);
  }
}

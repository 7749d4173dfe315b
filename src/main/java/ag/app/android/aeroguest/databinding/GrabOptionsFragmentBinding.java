/*
 * Binds an options screen made of a full-screen nav bar, an image with a caption, a description
 * text and a RecyclerView of options inside a ConstraintLayout root. inflate delegates to bind,
 * which requires all five children by id and builds the binding from them.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.FullScreenNavbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/grab_options_fragment.xml.
 */
public final class GrabOptionsFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView imageTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView itemDescriptionText;

  /**
   * FullScreenNavbar is a custom view type, so bind requires the nav_bar id to hold exactly that
   * class or a subclass.
   */
  @NonNull
  public final FullScreenNavbar navBar;

  @NonNull
  public final RecyclerView optionsRecyclerView;

  @Nullable
  public final View getRootView;

  public GrabOptionsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView imageTextView, @NonNull ImageView imageView, @NonNull TextView itemDescriptionText, @NonNull FullScreenNavbar navBar, @NonNull RecyclerView optionsRecyclerView) {
    this.rootView = rootView;
    this.imageTextView = imageTextView;
    this.imageView = imageView;
    this.itemDescriptionText = itemDescriptionText;
    this.navBar = navBar;
    this.optionsRecyclerView = optionsRecyclerView;
    this.getRootView = null;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrabOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrabOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grab_options_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrabOptionsFragmentBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.image_text_view;
    TextView imageTextView = ViewBindings.findChildViewById(rootView, id);
    if (imageTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.image_view;
    ImageView imageView = ViewBindings.findChildViewById(rootView, id);
    if (imageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.item_description_text;
    TextView itemDescriptionText = ViewBindings.findChildViewById(rootView, id);
    if (itemDescriptionText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.nav_bar;
    FullScreenNavbar navBar = ViewBindings.findChildViewById(rootView, id);
    if (navBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.options_recycler_view;
    RecyclerView optionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (optionsRecyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // All five children were found, so the only failure left is a root that is not a
    // ConstraintLayout.
    return new GrabOptionsFragmentBinding((ConstraintLayout) rootView, imageTextView, imageView, itemDescriptionText, navBar, optionsRecyclerView);
  }
}

/*
 * Holds direct references to the views of the hotek_key_fragment layout so callers can reach them
 * without repeated lookups. Either inflate overload creates the layout and passes its root to
 * bind. bind looks up each of the seven required child views by ID and throws a
 * NullPointerException naming the first missing ID. The resulting object keeps the LinearLayout
 * root, which getRoot returns, alongside those seven views; every field is final and set only by
 * the constructor.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.NavBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/hotek_key_fragment.xml.
 */
public final class HotekKeyFragmentBinding implements ViewBinding {
  /**
   * When built by bind, this is the view bind received, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AgButton agButton;

  @NonNull
  public final TextView keyHeaderText;

  @NonNull
  public final ProgressBar statusBar;

  @NonNull
  public final TextView keyDescriptiveText;

  @NonNull
  public final NavBar sheetNavBar;

  @NonNull
  public final TextView supportNote;

  @NonNull
  public final ImageView lottieAnimationView;

  public HotekKeyFragmentBinding(@NonNull LinearLayout rootView, @NonNull AgButton agButton, @NonNull TextView keyHeaderText, @NonNull ProgressBar statusBar, @NonNull TextView keyDescriptiveText, @NonNull NavBar sheetNavBar, @NonNull TextView supportNote, @NonNull ImageView lottieAnimationView) {
    this.rootView = rootView;
    this.agButton = agButton;
    this.keyHeaderText = keyHeaderText;
    this.statusBar = statusBar;
    this.keyDescriptiveText = keyDescriptiveText;
    this.sheetNavBar = sheetNavBar;
    this.supportNote = supportNote;
    this.lottieAnimationView = lottieAnimationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotekKeyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotekKeyFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the inflater build layout params suited
    // to the parent's type without adding the view; any attaching is done separately below.
    View root = inflater.inflate(R.layout.hotek_key_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotekKeyFragmentBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.ag_button;
    // findChildViewById searches only the descendants of rootView, not rootView itself; a null
    // result means the layout has no child with this ID.
    AgButton agButton = ViewBindings.findChildViewById(rootView, id);
    if (agButton == null) {
      // Binding stops at the first missing view, so later IDs are not checked; getResourceName
      // turns the int ID into its full resource name for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.key_header_text;
    TextView keyHeaderText = ViewBindings.findChildViewById(rootView, id);
    if (keyHeaderText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.status_bar;
    ProgressBar statusBar = ViewBindings.findChildViewById(rootView, id);
    if (statusBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.key_descriptive_text;
    TextView keyDescriptiveText = ViewBindings.findChildViewById(rootView, id);
    if (keyDescriptiveText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.sheet_nav_bar;
    NavBar sheetNavBar = ViewBindings.findChildViewById(rootView, id);
    if (sheetNavBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.support_note;
    TextView supportNote = ViewBindings.findChildViewById(rootView, id);
    if (supportNote == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.lottie_animation_view;
    ImageView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
    if (lottieAnimationView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast requires rootView to be a LinearLayout; any other root type throws
    // ClassCastException here, after all seven lookups have passed.
    return new HotekKeyFragmentBinding((LinearLayout) rootView, agButton, keyHeaderText, statusBar, keyDescriptiveText, sheetNavBar, supportNote, lottieAnimationView);
  }
}

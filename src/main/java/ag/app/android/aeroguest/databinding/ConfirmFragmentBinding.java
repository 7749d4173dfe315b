/*
 * Gives typed access to a confirmation layout with a LinearLayout root: a header text, a bottom
 * text, an AgButton held as swipeButton, and an image. inflate creates the view tree and passes it
 * to bind. bind looks up the four children in order and stops at the first missing one with a
 * NullPointerException naming its resource ID.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;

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
 * Binds layout/confirm_fragment.xml.
 */
public final class ConfirmFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final AgButton swipeButton;

  /**
   * The field and its resource ID keep the capitalised name Image, so callers write binding.Image.
   */
  @NonNull
  public final ImageView Image;

  public ConfirmFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView headerText, @NonNull TextView bottomText, @NonNull AgButton swipeButton, @NonNull ImageView Image) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.bottomText = bottomText;
    this.swipeButton = swipeButton;
    this.Image = Image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; the root is inflated against parent for its
   * layout parameters and then added to it explicitly.
   */
  @NonNull
  public static ConfirmFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.confirm_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmFragmentBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.header_text;
    TextView headerText = ViewBindings.findChildViewById(rootView, id);
    if (headerText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bottom_text;
    TextView bottomText = ViewBindings.findChildViewById(rootView, id);
    if (bottomText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.swipe_button;
    AgButton swipeButton = ViewBindings.findChildViewById(rootView, id);
    if (swipeButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Looked up last, so a layout missing both this view and header_text reports header_text.
    id = R.id.Image;
    ImageView Image = ViewBindings.findChildViewById(rootView, id);
    if (Image == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Reached only after every lookup succeeds; the root must be a LinearLayout or the cast
    // throws.
    return new ConfirmFragmentBinding((LinearLayout) rootView, headerText, bottomText, swipeButton, Image);
  }
}

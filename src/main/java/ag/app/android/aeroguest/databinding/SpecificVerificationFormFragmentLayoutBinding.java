/*
 * Wraps the specific verification form layout so callers reach its button and two text views
 * through typed final fields instead of repeated lookups. Both inflate paths build the view tree
 * and then pass it to bind. bind resolves every required child by ID and fails fast if one is
 * absent, and the constructor sets each field once.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/specific_verification_form_fragment_layout.xml.
 */
public final class SpecificVerificationFormFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AgButton button;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView content;

  public SpecificVerificationFormFragmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull AgButton button, @NonNull TextView title, @NonNull TextView content) {
    this.rootView = rootView;
    this.button = button;
    this.title = title;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecificVerificationFormFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecificVerificationFormFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params suited
    // to that parent while this method still returns the inflated root. When attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.specific_verification_form_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecificVerificationFormFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.button;
    AgButton button = ViewBindings.findChildViewById(rootView, id);
    if (button == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.content;
    TextView content = ViewBindings.findChildViewById(rootView, id);
    if (content == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new SpecificVerificationFormFragmentLayoutBinding((LinearLayout) rootView, button, title, content);
  }
}

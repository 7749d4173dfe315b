/*
 * Binds the terms and conditions screen, exposing its navigation, button, text and progress views
 * under a LinearLayout root. inflate builds the tree, and bind resolves four required children by
 * ID, throwing a NullPointerException that names the first absent one.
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
 * Binds layout/terms_fragment_layout.xml.
 */
public final class TermsFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NavBar appBar;

  @NonNull
  public final AgButton closeButton;

  @NonNull
  public final TextView termsAndConditionsText;

  /**
   * Held as a plain View, so only View operations such as visibility changes are available without
   * a cast.
   */
  @NonNull
  public final View nameProgressbar;

  public TermsFragmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull NavBar appBar, @NonNull AgButton closeButton, @NonNull TextView termsAndConditionsText, @NonNull View nameProgressbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.closeButton = closeButton;
    this.termsAndConditionsText = termsAndConditionsText;
    this.nameProgressbar = nameProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.terms_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.app_bar;
    NavBar appBar = ViewBindings.findChildViewById(rootView, id);
    if (appBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.close_button;
    AgButton closeButton = ViewBindings.findChildViewById(rootView, id);
    if (closeButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.terms_and_conditions_text;
    TextView termsAndConditionsText = ViewBindings.findChildViewById(rootView, id);
    if (termsAndConditionsText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.name_progressbar;
    View nameProgressbar = ViewBindings.findChildViewById(rootView, id);
    if (nameProgressbar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new TermsFragmentLayoutBinding((LinearLayout) rootView, appBar, closeButton, termsAndConditionsText, nameProgressbar);
  }
}

/*
 * Binds a layout with a LinearLayout root holding a screenshot item, a screenshot container, a
 * nested add-screenshot view, an AgButton, a navigation bar, a close-button container and a plain
 * view. bind finds seven children by ID and throws on the first one absent. Only after all seven
 * are found does it wrap the nested view in its own AddScreenshotLayoutBinding. The outer binding
 * therefore owns a second binding whose views lie inside the same tree.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.ScreenShotItem;
import ag.app.android.view.Components.FullScreenNavbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/covid_passport_upload_fragment_layout.xml.
 */
public final class CovidPassportUploadFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScreenShotItem screenShotItem;

  @NonNull
  public final LinearLayout screenshotLayout;

  /**
   * A nested binding rather than a view; the included views are reached through it, for example
   * addScreenshotLayout.getRoot().
   */
  @NonNull
  public final AddScreenshotLayoutBinding addScreenshotLayout;

  @NonNull
  public final AgButton agButton;

  @NonNull
  public final FullScreenNavbar navBar;

  @NonNull
  public final LinearLayout closeButtonLayout;

  /**
   * Typed only as View, so any specific widget behaviour needs a cast by the caller.
   */
  @NonNull
  public final View covidField;

  public CovidPassportUploadFragmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull ScreenShotItem screenShotItem, @NonNull LinearLayout screenshotLayout, @NonNull AddScreenshotLayoutBinding addScreenshotLayout, @NonNull AgButton agButton, @NonNull FullScreenNavbar navBar, @NonNull LinearLayout closeButtonLayout, @NonNull View covidField) {
    this.rootView = rootView;
    this.screenShotItem = screenShotItem;
    this.screenshotLayout = screenshotLayout;
    this.addScreenshotLayout = addScreenshotLayout;
    this.agButton = agButton;
    this.navBar = navBar;
    this.closeButtonLayout = closeButtonLayout;
    this.covidField = covidField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CovidPassportUploadFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CovidPassportUploadFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.covid_passport_upload_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CovidPassportUploadFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.screen_shot_item;
    ScreenShotItem screenShotItem = ViewBindings.findChildViewById(rootView, id);
    if (screenShotItem == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.screenshot_layout;
    LinearLayout screenshotLayout = ViewBindings.findChildViewById(rootView, id);
    if (screenshotLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.add_screenshot_layout;
    // Kept as a plain View at first; it is turned into a nested binding only after the remaining
    // lookups pass.
    View addScreenshotLayoutView = ViewBindings.findChildViewById(rootView, id);
    if (addScreenshotLayoutView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.ag_button;
    AgButton agButton = ViewBindings.findChildViewById(rootView, id);
    if (agButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.nav_bar;
    FullScreenNavbar navBar = ViewBindings.findChildViewById(rootView, id);
    if (navBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.close_button_layout;
    LinearLayout closeButtonLayout = ViewBindings.findChildViewById(rootView, id);
    if (closeButtonLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.covid_field;
    View covidField = ViewBindings.findChildViewById(rootView, id);
    if (covidField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // AddScreenshotLayoutBinding.bind runs its own checks on the included view and can still throw
    // for views missing inside it, even though all seven outer lookups have succeeded.
    AddScreenshotLayoutBinding addScreenshotLayout = AddScreenshotLayoutBinding.bind(addScreenshotLayoutView);
    // The root is cast to LinearLayout; a different root type throws ClassCastException.
    return new CovidPassportUploadFragmentLayoutBinding((LinearLayout) rootView, screenShotItem, screenshotLayout, addScreenshotLayout, agButton, navBar, closeButtonLayout, covidField);
  }
}

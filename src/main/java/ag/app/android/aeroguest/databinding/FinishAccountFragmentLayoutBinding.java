/*
 * Wraps the finish-account screen, a LinearLayout holding a header, a description, the sign-up
 * field group, a nav bar and a scroll container. inflate creates the layout, and bind finds each
 * of the five children by id and passes them with the cast root to the constructor. The sign-up
 * fields and the nav bar are the app's own component views, so bind hands them back already typed
 * for callers to use directly.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Components.SignUpFieldsComponent;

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
 * Binds layout/finish_account_fragment_layout.xml.
 */
public final class FinishAccountFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView finishAccountHeaderText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Typed as SignUpFieldsComponent; the assignment in bind casts the found view, so a layout with
   * another view class under this id throws ClassCastException instead of the missing-view
   * exception.
   */
  @NonNull
  public final SignUpFieldsComponent signUpFields;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  public FinishAccountFragmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView finishAccountHeaderText, @NonNull TextView descriptionText, @NonNull SignUpFieldsComponent signUpFields, @NonNull NavBar navBar, @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.finishAccountHeaderText = finishAccountHeaderText;
    this.descriptionText = descriptionText;
    this.signUpFields = signUpFields;
    this.navBar = navBar;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinishAccountFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinishAccountFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With a null parent, as from the one-argument inflate, the root's layout attributes are not
    // applied against any container.
    View root = inflater.inflate(R.layout.finish_account_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinishAccountFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup throws a NullPointerException naming the resource id when the view is absent,
    // and the lookups after the first failure do not run.
    id = R.id.finish_account_header_text;
    TextView finishAccountHeaderText = ViewBindings.findChildViewById(rootView, id);
    if (finishAccountHeaderText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.description_text;
    TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
    if (descriptionText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.sign_up_fields;
    SignUpFieldsComponent signUpFields = ViewBindings.findChildViewById(rootView, id);
    if (signUpFields == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // nav_bar is searched under this root only, so a nav bar elsewhere in the window does not
    // satisfy it.
    id = R.id.nav_bar;
    NavBar navBar = ViewBindings.findChildViewById(rootView, id);
    if (navBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.nested_scroll_view;
    NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
    if (nestedScrollView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // rootView must be a LinearLayout for this cast to succeed.
    return new FinishAccountFragmentLayoutBinding((LinearLayout) rootView, finishAccountHeaderText, descriptionText, signUpFields, navBar, nestedScrollView);
  }
}

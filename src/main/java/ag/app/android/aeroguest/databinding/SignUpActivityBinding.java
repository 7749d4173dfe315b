/*
 * Holds the sign-up screen's FrameLayout root together with the sign-up form view, the nav bar and
 * the sign-up fields component. Its single inflate builds the layout detached and resolves the
 * three views straight from the root with findViewById. There is no bind method, so an existing
 * view cannot be wrapped.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Components.SignUpFieldsComponent;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds layout/sign_up_activity.xml: the sign-up form, and the frame its code and notification steps come in.
 */
public final class SignUpActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View signUpForm;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final SignUpFieldsComponent signUpFieldsComponent;

  public SignUpActivityBinding(@NonNull FrameLayout rootView, @NonNull View signUpForm, @NonNull NavBar navBar,
      @NonNull SignUpFieldsComponent signUpFieldsComponent) {
    this.rootView = rootView;
    this.signUpForm = signUpForm;
    this.navBar = navBar;
    this.signUpFieldsComponent = signUpFieldsComponent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.sign_up_activity, null, false);
    // findViewById can match the root's own id as well as its descendants; each result is cast to
    // the type of its constructor parameter.
    return new SignUpActivityBinding((FrameLayout) root, root.findViewById(R.id.sign_up_form), root.findViewById(R.id.nav_bar),
        root.findViewById(R.id.sign_up_fields_component));
  }
}

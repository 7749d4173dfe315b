/*
 * Binds the passport fragment layout through seven direct lookups plus a nested
 * PassportComponentBinding for the included passport sample. bind first finds every child by id
 * and throws NullPointerException for the first absent one. Only after all seven succeed does it
 * bind the nested layout from the passport_sample view. A problem in the outer layout is therefore
 * reported before any error from the nested binding. The result holds the LinearLayout root, the
 * nested binding and the other six views.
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
 * Binds layout/interact_passport_fragment.xml.
 */
public final class InteractPassportFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A binding in its own right, not a view. Its root is the view found under passport_sample.
   */
  @NonNull
  public final PassportComponentBinding passportSample;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final AgButton button;

  /**
   * Typed as plain View, so any widget at the close id is accepted without a cast failure.
   */
  @NonNull
  public final View close;

  @NonNull
  public final TextView clock;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final TextView header;

  public InteractPassportFragmentBinding(@NonNull LinearLayout rootView, @NonNull PassportComponentBinding passportSample, @NonNull NavBar navBar, @NonNull AgButton button, @NonNull View close, @NonNull TextView clock, @NonNull TextView mainText, @NonNull TextView header) {
    this.rootView = rootView;
    this.passportSample = passportSample;
    this.navBar = navBar;
    this.button = button;
    this.close = close;
    this.clock = clock;
    this.mainText = mainText;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InteractPassportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InteractPassportFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to the parent only on request. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.interact_passport_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InteractPassportFragmentBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.passport_sample;
    // Kept as a plain View because it is passed to PassportComponentBinding.bind later instead of
    // being stored directly.
    View passportSampleView = ViewBindings.findChildViewById(rootView, id);
    if (passportSampleView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.nav_bar;
    NavBar navBar = ViewBindings.findChildViewById(rootView, id);
    if (navBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.button;
    // Cast to AgButton on assignment, so any other view type here throws ClassCastException.
    AgButton button = ViewBindings.findChildViewById(rootView, id);
    if (button == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.close;
    View close = ViewBindings.findChildViewById(rootView, id);
    if (close == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.clock;
    TextView clock = ViewBindings.findChildViewById(rootView, id);
    if (clock == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.main_text;
    TextView mainText = ViewBindings.findChildViewById(rootView, id);
    if (mainText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.header;
    TextView header = ViewBindings.findChildViewById(rootView, id);
    if (header == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Runs last, so all direct children are checked first. Any exception from the nested bind
    // passes out of this method unchanged.
    PassportComponentBinding passportSample = PassportComponentBinding.bind(passportSampleView);
    // The root must be a LinearLayout. The arguments follow the constructor's positional order.
    return new InteractPassportFragmentBinding((LinearLayout) rootView, passportSample, navBar, button, close, clock, mainText, header);
  }
}

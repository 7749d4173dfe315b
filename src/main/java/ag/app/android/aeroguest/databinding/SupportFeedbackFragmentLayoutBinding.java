package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.CheckMarkWithBubble;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/support_feedback_fragment_layout.xml.
 */
public final class SupportFeedbackFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View button;

  @NonNull
  public final CheckMarkWithBubble checkmark;

  public SupportFeedbackFragmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull View button, @NonNull CheckMarkWithBubble checkmark) {
    this.rootView = rootView;
    this.button = button;
    this.checkmark = checkmark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportFeedbackFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportFeedbackFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.support_feedback_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportFeedbackFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.button;
    View button = ViewBindings.findChildViewById(rootView, id);
    if (button == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.checkmark;
    CheckMarkWithBubble checkmark = ViewBindings.findChildViewById(rootView, id);
    if (checkmark == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new SupportFeedbackFragmentLayoutBinding((LinearLayout) rootView, button, checkmark);
  }
}

/*
 * Binds the support feedback screen, exposing its action button and a check mark bubble under a
 * ConstraintLayout root. bind resolves the button and the check mark by ID, throws on the first
 * missing one and passes both to the constructor.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.CheckMarkWithBubble;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/support_feedback_fragment_layout.xml.
 */
public final class SupportFeedbackFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AgButton button;

  @NonNull
  public final CheckMarkWithBubble checkMark;

  /**
   * Holds the same CheckMarkWithBubble instance as checkMark, because the constructor assigns one
   * argument to both fields. Either name reaches the view found under check_mark.
   */
  @NonNull
  public final CheckMarkWithBubble checkmark;

  public SupportFeedbackFragmentLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AgButton button, @NonNull CheckMarkWithBubble checkMark) {
    this.rootView = rootView;
    this.button = button;
    this.checkMark = checkMark;
    this.checkmark = checkMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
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
    AgButton button = ViewBindings.findChildViewById(rootView, id);
    if (button == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.check_mark;
    CheckMarkWithBubble checkMark = ViewBindings.findChildViewById(rootView, id);
    if (checkMark == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new SupportFeedbackFragmentLayoutBinding((ConstraintLayout) rootView, button, checkMark);
  }
}

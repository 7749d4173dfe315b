/*
 * Wraps the check-mark-with-bubble layout, whose LinearLayout root holds a single CircleImageView
 * found by id. The inflate methods create the view tree and delegate to bind, which either builds
 * the binding or throws when the check mark view is absent.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds layout/check_mark_with_bubble.xml.
 */
public final class CheckMarkWithBubbleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView checkmark;

  public CheckMarkWithBubbleBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView checkmark) {
    this.rootView = rootView;
    this.checkmark = checkmark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckMarkWithBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckMarkWithBubbleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout parameters here; the view is attached in the next step, and only
    // when requested.
    View root = inflater.inflate(R.layout.check_mark_with_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckMarkWithBubbleBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.checkmark;
    // If the id exists but belongs to a view of another class, this assignment fails with
    // ClassCastException rather than the NullPointerException below.
    CircleImageView checkmark = ViewBindings.findChildViewById(rootView, id);
    if (checkmark == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // A root that is not a LinearLayout makes this cast fail.
    return new CheckMarkWithBubbleBinding((LinearLayout) rootView, checkmark);
  }
}

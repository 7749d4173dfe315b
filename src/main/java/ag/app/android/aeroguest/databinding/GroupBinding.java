/*
 * Binds a small layout whose LinearLayout root contains one required child, exposed as a plain
 * View under rangeMaximum. inflate delegates to bind, which finds that child or throws a
 * NullPointerException naming the missing id.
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

/**
 * Binds layout/group.xml.
 */
public final class GroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as View, so bind accepts any view class under range_maximum, and callers must cast for
   * type-specific calls.
   */
  @NonNull
  public final View rangeMaximum;

  public GroupBinding(@NonNull LinearLayout rootView, @NonNull View rangeMaximum) {
    this.rootView = rootView;
    this.rangeMaximum = rangeMaximum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the view is added to parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.range_maximum;
    View rangeMaximum = ViewBindings.findChildViewById(rootView, id);
    if (rangeMaximum == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root cast requires the layout's top element to be a LinearLayout.
    return new GroupBinding((LinearLayout) rootView, rangeMaximum);
  }
}

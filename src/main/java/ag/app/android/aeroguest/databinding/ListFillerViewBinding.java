/*
 * Inflates a filler layout whose root is a RelativeLayout and, on request, attaches it to a
 * parent.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public final class ListFillerViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ListFillerViewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFillerViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.list_filler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ListFillerViewBinding(root);
  }
}

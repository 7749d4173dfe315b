package ag.app.android.aeroguest.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

/**
 * Wraps only the root RelativeLayout. No child views are required.
 */
public final class ListFillerViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ListFillerViewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }
}

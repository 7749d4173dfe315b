/*
 * Wraps a single LinearLayout as the binding root; getRoot returns it with no inflate or lookup
 * step.
 */
package ag.app.android.aeroguest.databinding;

import android.widget.LinearLayout;

public final class AgListBottomBinding {
  public final LinearLayout rootView;
  
  public AgListBottomBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}

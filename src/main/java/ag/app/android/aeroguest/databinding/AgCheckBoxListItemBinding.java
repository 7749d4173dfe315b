package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgCheckBox;

import android.widget.LinearLayout;

/**
 * Holds a row root and its checkbox. Callers pass both views, and nothing is looked up here.
 */
public final class AgCheckBoxListItemBinding {
  public final LinearLayout rootView;
  
  public final AgCheckBox agCheckBox;
  
  public AgCheckBoxListItemBinding(LinearLayout rootView, AgCheckBox agCheckBox) {
    this.rootView = rootView;
    this.agCheckBox = agCheckBox;
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}

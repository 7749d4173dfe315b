/*
 * Inflates the checkbox list item layout and pairs its LinearLayout root with the AgCheckBox
 * inside it.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgCheckBox;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

  /**
   * parent supplies layout params while attach is false, and any attaching is done by hand, so
   * parent must be non-null when attachToParent is true. A missing ag_check_box leaves agCheckBox
   * null rather than throwing.
   */
  public static AgCheckBoxListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ag_check_box_list_item, parent, false);
    if (attachToParent) parent.addView(root);
    return new AgCheckBoxListItemBinding((LinearLayout) root, root.findViewById(R.id.ag_check_box));
  }
}

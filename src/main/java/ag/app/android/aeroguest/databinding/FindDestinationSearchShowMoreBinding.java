/*
 * Wraps the show more row at the end of a find-destination search section, keeping its two
 * dividers, an inner row layout and the label. Creation always goes through bind, whether from
 * inflate or from a caller holding an existing view. bind checks the four children in field order
 * before building the binding.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/find_destination_search_show_more.xml.
 */
public final class FindDestinationSearchShowMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View findDestinationShowMoreBottomDivider;

  @NonNull
  public final View findDestinationShowMoreDivider;

  /**
   * A ConstraintLayout found below the root, a separate object from rootView; bind requires both
   * to exist.
   */
  @NonNull
  public final ConstraintLayout findDestinationShowMoreRow;

  @NonNull
  public final TextView showMoreText;

  public FindDestinationSearchShowMoreBinding(@NonNull ConstraintLayout rootView, @NonNull View findDestinationShowMoreBottomDivider, @NonNull View findDestinationShowMoreDivider, @NonNull ConstraintLayout findDestinationShowMoreRow, @NonNull TextView showMoreText) {
    this.rootView = rootView;
    this.findDestinationShowMoreBottomDivider = findDestinationShowMoreBottomDivider;
    this.findDestinationShowMoreDivider = findDestinationShowMoreDivider;
    this.findDestinationShowMoreRow = findDestinationShowMoreRow;
    this.showMoreText = showMoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindDestinationSearchShowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindDestinationSearchShowMoreBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root take layout params that suit the parent's
    // type, while the add itself waits for the check below.
    View root = inflater.inflate(R.layout.find_destination_search_show_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindDestinationSearchShowMoreBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.find_destination_show_more_bottom_divider;
    // Lookups run in field order, and the first id not found stops bind with a
    // NullPointerException naming that id, so a layout missing both dividers reports only the
    // bottom one.
    View findDestinationShowMoreBottomDivider = ViewBindings.findChildViewById(rootView, id);
    if (findDestinationShowMoreBottomDivider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.find_destination_show_more_divider;
    View findDestinationShowMoreDivider = ViewBindings.findChildViewById(rootView, id);
    if (findDestinationShowMoreDivider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.find_destination_show_more_row;
    ConstraintLayout findDestinationShowMoreRow = ViewBindings.findChildViewById(rootView, id);
    if (findDestinationShowMoreRow == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.show_more_text;
    TextView showMoreText = ViewBindings.findChildViewById(rootView, id);
    if (showMoreText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // rootView must be a ConstraintLayout or this cast throws; the found views are passed in the
    // constructor's parameter order.
    return new FindDestinationSearchShowMoreBinding((ConstraintLayout) rootView, findDestinationShowMoreBottomDivider, findDestinationShowMoreDivider, findDestinationShowMoreRow, showMoreText);
  }
}

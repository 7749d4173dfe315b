/*
 * Wraps a single sort-by row. inflate builds R.layout.sort_and_filter_sort_by_item and optionally
 * adds it to a parent. bind then resolves its TextView and inner LinearLayout by ID before casting
 * the root to LinearLayout.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/sort_and_filter_sort_by_item.xml.
 */
public final class SortAndFilterSortByItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The text and the inner layout are both found below the root, so sortByItemLayout is never the
   * root object even though both are LinearLayout.
   */
  @NonNull
  public final TextView sortByText;

  @NonNull
  public final LinearLayout sortByItemLayout;

  public SortAndFilterSortByItemBinding(@NonNull LinearLayout rootView, @NonNull TextView sortByText, @NonNull LinearLayout sortByItemLayout) {
    this.rootView = rootView;
    this.sortByText = sortByText;
    this.sortByItemLayout = sortByItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortAndFilterSortByItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it directly; the
   * inflater itself never attaches.
   */
  @NonNull
  public static SortAndFilterSortByItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sort_and_filter_sort_by_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks sort_by_text, then sort_by_item_layout. The first missing one throws
   * NullPointerException with its resource name, and the root cast to LinearLayout comes only
   * after both succeed.
   */
  @NonNull
  public static SortAndFilterSortByItemBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.sort_by_text;
    TextView sortByText = ViewBindings.findChildViewById(rootView, id);
    if (sortByText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.sort_by_item_layout;
    LinearLayout sortByItemLayout = ViewBindings.findChildViewById(rootView, id);
    if (sortByItemLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new SortAndFilterSortByItemBinding((LinearLayout) rootView, sortByText, sortByItemLayout);
  }
}

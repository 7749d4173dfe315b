package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgTripleStepper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/book_astay_filter_list_item.xml.
 */
public final class BookAStayFilterListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View getResources;

  @NonNull
  public final TextView bookAStayRoomText;

  @NonNull
  public final AgTripleStepper occupancyFilter;

  public BookAStayFilterListItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.getResources = null;
    this.bookAStayRoomText = null;
    this.occupancyFilter = null;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookAStayFilterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookAStayFilterListItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.book_astay_filter_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookAStayFilterListItemBinding bind(@NonNull View rootView) {
    int id;
    return new BookAStayFilterListItemBinding((LinearLayout) rootView);
  }
}

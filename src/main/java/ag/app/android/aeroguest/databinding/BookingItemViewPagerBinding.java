/*
 * Binds booking_item_view_pager, which holds a header text, a BetterViewPager and a
 * BubblePageIndicator under a LinearLayout root. inflate creates the tree and passes its root to
 * bind, which looks up each view by ID and throws a NullPointerException naming the first missing
 * ID. It returns a holder whose three views and root stay fixed for its lifetime. Nothing here
 * links the indicator to the pager, so the caller must connect them.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.BetterViewPager;
import com.shuhart.bubblepagerindicator.BubblePageIndicator;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/booking_item_view_pager.xml.
 */
public final class BookingItemViewPagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final BetterViewPager viewPager;

  @NonNull
  public final BubblePageIndicator circleIndicator;

  /**
   * Stores the references without validation; bind is the path that checks they exist.
   */
  public BookingItemViewPagerBinding(@NonNull LinearLayout rootView, @NonNull TextView headerText, @NonNull BetterViewPager viewPager, @NonNull BubblePageIndicator circleIndicator) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.viewPager = viewPager;
    this.circleIndicator = circleIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingItemViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingItemViewPagerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's root; with attachToRoot true the
    // inflater would return parent instead, and the cast in bind would break.
    View root = inflater.inflate(R.layout.booking_item_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingItemViewPagerBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.header_text;
    TextView headerText = ViewBindings.findChildViewById(rootView, id);
    if (headerText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.view_pager;
    // The declared type must match the view in the layout; a different class at view_pager causes
    // a ClassCastException on this line rather than a null.
    BetterViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
    if (viewPager == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.circle_indicator;
    BubblePageIndicator circleIndicator = ViewBindings.findChildViewById(rootView, id);
    if (circleIndicator == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new BookingItemViewPagerBinding((LinearLayout) rootView, headerText, viewPager, circleIndicator);
  }
}

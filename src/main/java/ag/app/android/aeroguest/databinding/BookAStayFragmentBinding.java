package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgSideScrollerRecyclerView;
import ag.app.android.view.Components.RoomFilterPreview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/book_astay_fragment.xml.
 */
public final class BookAStayFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView topSearchBar;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final View checkInOutFilter;

  @NonNull
  public final AgSideScrollerRecyclerView recentlyVisitedHotels;

  @NonNull
  public final RoomFilterPreview roomFilter;

  @NonNull
  public final View appBar;

  @NonNull
  public final LinearLayout mapCardViewLayout;

  @NonNull
  public final LinearLayout filterCardViewLayout;

  @NonNull
  public final View filterActivationIndicator;

  public BookAStayFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView topSearchBar, @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull View checkInOutFilter, @NonNull AgSideScrollerRecyclerView recentlyVisitedHotels, @NonNull RoomFilterPreview roomFilter, @NonNull View appBar, @NonNull LinearLayout mapCardViewLayout, @NonNull LinearLayout filterCardViewLayout, @NonNull View filterActivationIndicator) {
    this.rootView = rootView;
    this.topSearchBar = topSearchBar;
    this.swipeToRefresh = swipeToRefresh;
    this.checkInOutFilter = checkInOutFilter;
    this.recentlyVisitedHotels = recentlyVisitedHotels;
    this.roomFilter = roomFilter;
    this.appBar = appBar;
    this.mapCardViewLayout = mapCardViewLayout;
    this.filterCardViewLayout = filterCardViewLayout;
    this.filterActivationIndicator = filterActivationIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookAStayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookAStayFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.book_astay_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookAStayFragmentBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.top_search_bar;
    TextView topSearchBar = ViewBindings.findChildViewById(rootView, id);
    if (topSearchBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.swipe_to_refresh;
    SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
    if (swipeToRefresh == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.check_in_out_filter;
    View checkInOutFilter = ViewBindings.findChildViewById(rootView, id);
    if (checkInOutFilter == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.recently_visited_hotels;
    AgSideScrollerRecyclerView recentlyVisitedHotels = ViewBindings.findChildViewById(rootView, id);
    if (recentlyVisitedHotels == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_filter;
    RoomFilterPreview roomFilter = ViewBindings.findChildViewById(rootView, id);
    if (roomFilter == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.app_bar;
    View appBar = ViewBindings.findChildViewById(rootView, id);
    if (appBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.map_card_view_layout;
    LinearLayout mapCardViewLayout = ViewBindings.findChildViewById(rootView, id);
    if (mapCardViewLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.filter_card_view_layout;
    LinearLayout filterCardViewLayout = ViewBindings.findChildViewById(rootView, id);
    if (filterCardViewLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.filter_activation_indicator;
    View filterActivationIndicator = ViewBindings.findChildViewById(rootView, id);
    if (filterActivationIndicator == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new BookAStayFragmentBinding((LinearLayout) rootView, topSearchBar, swipeToRefresh, checkInOutFilter, recentlyVisitedHotels, roomFilter, appBar, mapCardViewLayout, filterCardViewLayout, filterActivationIndicator);
  }
}

/*
 * Binds the book-a-stay screen layout and nests a TopSearchBarBinding for its search bar. bind
 * looks up an app bar, the search bar view, a date filter, a room filter preview, two card
 * containers, a filter activation indicator, a swipe-to-refresh wrapper and a side-scrolling list.
 * It throws a NullPointerException naming the first id it cannot find. The search bar is handled
 * in two steps: its view is found here, then handed to TopSearchBarBinding.bind for its own
 * children. Both inflate overloads end in bind, and the root must be a LinearLayout.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgSideScrollerRecyclerView;
import ag.app.android.view.Components.Hotelbeds.Filters.DateFilter;
import ag.app.android.view.Components.RoomFilterPreview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/book_a_stay_fragment.xml.
 */
public final class BookAStayFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A nested binding, not a view; bind builds it with TopSearchBarBinding.bind from the view found
   * under the top_search_bar id.
   */
  @NonNull
  public final TopSearchBarBinding topSearchBar;

  @NonNull
  public final DateFilter checkInOutFilter;

  @NonNull
  public final RoomFilterPreview roomFilter;

  @NonNull
  public final LinearLayout filterCardViewLayout;

  /**
   * Typed as plain View, so any view class can carry this id in the layout.
   */
  @NonNull
  public final View filterActivationIndicator;

  @NonNull
  public final LinearLayout mapCardViewLayout;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final AgSideScrollerRecyclerView recentlyVisitedHotels;

  public BookAStayFragmentBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar, @NonNull TopSearchBarBinding topSearchBar, @NonNull DateFilter checkInOutFilter, @NonNull RoomFilterPreview roomFilter, @NonNull LinearLayout filterCardViewLayout, @NonNull View filterActivationIndicator, @NonNull LinearLayout mapCardViewLayout, @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull AgSideScrollerRecyclerView recentlyVisitedHotels) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.topSearchBar = topSearchBar;
    this.checkInOutFilter = checkInOutFilter;
    this.roomFilter = roomFilter;
    this.filterCardViewLayout = filterCardViewLayout;
    this.filterActivationIndicator = filterActivationIndicator;
    this.mapCardViewLayout = mapCardViewLayout;
    this.swipeToRefresh = swipeToRefresh;
    this.recentlyVisitedHotels = recentlyVisitedHotels;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout_ attributes on the layout's root element are not turned into
   * LayoutParams, and the caller must attach the returned root itself.
   */
  @NonNull
  public static BookAStayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches by hand after an unattached inflate so bind gets the inflated root rather than the
   * parent; a true attachToParent requires a non-null parent.
   */
  @NonNull
  public static BookAStayFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.book_a_stay_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookAStayFragmentBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.app_bar;
    AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
    if (appBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.top_search_bar;
    // The search bar is first found as a plain View so the null check can report the
    // top_search_bar id before the nested binding runs its own lookups.
    View topSearchBarView = ViewBindings.findChildViewById(rootView, id);
    if (topSearchBarView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Failures inside the nested bind surface from this call, after the app bar check passes and
    // before the filters are looked up.
    TopSearchBarBinding topSearchBar = TopSearchBarBinding.bind(topSearchBarView);
    id = R.id.check_in_out_filter;
    // DateFilter and RoomFilterPreview are app components. The generic lookup assigns whatever
    // view has each id, so the layout must declare these exact classes or the assignment throws a
    // ClassCastException.
    DateFilter checkInOutFilter = ViewBindings.findChildViewById(rootView, id);
    if (checkInOutFilter == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_filter;
    RoomFilterPreview roomFilter = ViewBindings.findChildViewById(rootView, id);
    if (roomFilter == null) {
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
    id = R.id.map_card_view_layout;
    LinearLayout mapCardViewLayout = ViewBindings.findChildViewById(rootView, id);
    if (mapCardViewLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.swipe_to_refresh;
    SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
    if (swipeToRefresh == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.recently_visited_hotels;
    AgSideScrollerRecyclerView recentlyVisitedHotels = ViewBindings.findChildViewById(rootView, id);
    if (recentlyVisitedHotels == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Casts rootView to LinearLayout, so bind only accepts a LinearLayout root.
    return new BookAStayFragmentBinding((LinearLayout) rootView, appBar, topSearchBar, checkInOutFilter, roomFilter, filterCardViewLayout, filterActivationIndicator, mapCardViewLayout, swipeToRefresh, recentlyVisitedHotels);
  }
}

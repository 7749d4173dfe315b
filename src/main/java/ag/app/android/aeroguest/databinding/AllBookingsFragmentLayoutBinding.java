/*
 * Binds a bookings screen: a CoordinatorLayout root holding a swipe-to-refresh container, a
 * booking list, and two loader sets, each a RelativeLayout with a Lottie animation. Both inflate
 * overloads run the layout through bind, which resolves six child ids in sequence and throws with
 * the resource name of the first one missing. bind finally casts the given view to
 * CoordinatorLayout for the root.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgRecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binds layout/all_bookings_fragment_layout.xml.
 */
public final class AllBookingsFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * archiveLoaderLayout with archiveLottieLoader, and loaderLayout with lottieLoader, are two
   * distinct pairs of views, each view found under its own id.
   */
  @NonNull
  public final RelativeLayout archiveLoaderLayout;

  @NonNull
  public final LottieAnimationView archiveLottieLoader;

  /**
   * bind assigns the lookup result straight to this type, so a view of another class under
   * bookingHotel_listView fails with ClassCastException rather than with the missing-view
   * exception.
   */
  @NonNull
  public final AgRecyclerView bookingHotelListView;

  @NonNull
  public final RelativeLayout loaderLayout;

  @NonNull
  public final LottieAnimationView lottieLoader;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * There are seven positional parameters, including two RelativeLayouts and two
   * LottieAnimationViews that the compiler cannot tell apart. bind must pass the archive pair
   * before the main loader pair, as it does.
   */
  public AllBookingsFragmentLayoutBinding(@NonNull CoordinatorLayout rootView, @NonNull RelativeLayout archiveLoaderLayout, @NonNull LottieAnimationView archiveLottieLoader, @NonNull AgRecyclerView bookingHotelListView, @NonNull RelativeLayout loaderLayout, @NonNull LottieAnimationView lottieLoader, @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.archiveLoaderLayout = archiveLoaderLayout;
    this.archiveLottieLoader = archiveLottieLoader;
    this.bookingHotelListView = bookingHotelListView;
    this.loaderLayout = loaderLayout;
    this.lottieLoader = lottieLoader;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllBookingsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllBookingsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent only on request, so with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.all_bookings_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllBookingsFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run archive layout, archive animation, list, loader layout, loader animation, then
    // the swipe container. For example, a layout missing both lottie_loader and swipe_to_refresh
    // reports lottie_loader.
    id = R.id.archive_loader_layout;
    RelativeLayout archiveLoaderLayout = ViewBindings.findChildViewById(rootView, id);
    if (archiveLoaderLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.archive_lottie_loader;
    LottieAnimationView archiveLottieLoader = ViewBindings.findChildViewById(rootView, id);
    if (archiveLottieLoader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bookingHotel_listView;
    AgRecyclerView bookingHotelListView = ViewBindings.findChildViewById(rootView, id);
    if (bookingHotelListView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.loader_layout;
    RelativeLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
    if (loaderLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.lottie_loader;
    LottieAnimationView lottieLoader = ViewBindings.findChildViewById(rootView, id);
    if (lottieLoader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.swipe_to_refresh;
    SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
    if (swipeToRefresh == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root cast happens only after all six lookups pass, so a wrong root type surfaces as
    // ClassCastException, not as a missing view.
    return new AllBookingsFragmentLayoutBinding((CoordinatorLayout) rootView, archiveLoaderLayout, archiveLottieLoader, bookingHotelListView, loaderLayout, lottieLoader, swipeToRefresh);
  }
}

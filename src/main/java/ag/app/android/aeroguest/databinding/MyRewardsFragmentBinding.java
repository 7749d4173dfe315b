/*
 * Binds the rewards screen: a LinearLayout root containing an AgSideScrollerRecyclerView, a
 * SwipeRefreshLayout, a LottieAnimationView and a loader LinearLayout. Both inflate overloads go
 * through bind. bind resolves the four children in the order recycler, refresh layout, animation,
 * loader layout. It stops at the first missing one with a NullPointerException naming its
 * resource, and casts the root last.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgSideScrollerRecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binds layout/my_rewards_fragment.xml.
 */
public final class MyRewardsFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AgSideScrollerRecyclerView rewardsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * LottieAnimationView comes from the Lottie library; the binding only stores the reference and
   * starts or stops nothing.
   */
  @NonNull
  public final LottieAnimationView lottieLoader;

  @NonNull
  public final LinearLayout loaderLayout;

  public MyRewardsFragmentBinding(@NonNull LinearLayout rootView, @NonNull AgSideScrollerRecyclerView rewardsRecyclerView, @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull LottieAnimationView lottieLoader, @NonNull LinearLayout loaderLayout) {
    this.rootView = rootView;
    this.rewardsRecyclerView = rewardsRecyclerView;
    this.swipeToRefresh = swipeToRefresh;
    this.lottieLoader = lottieLoader;
    this.loaderLayout = loaderLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRewardsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRewardsFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing attach false makes inflate return the new top view, which bind requires. parent only
    // supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.my_rewards_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRewardsFragmentBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.rewards_recycler_view;
    // The declared type is enforced by the generic lookup, so a child with this id of a different
    // class throws ClassCastException rather than reaching the null check.
    AgSideScrollerRecyclerView rewardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (rewardsRecyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.swipe_to_refresh;
    SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
    if (swipeToRefresh == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.lottie_loader;
    LottieAnimationView lottieLoader = ViewBindings.findChildViewById(rootView, id);
    if (lottieLoader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.loader_layout;
    LinearLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
    if (loaderLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root must be a LinearLayout or this cast throws.
    return new MyRewardsFragmentBinding((LinearLayout) rootView, rewardsRecyclerView, swipeToRefresh, lottieLoader, loaderLayout);
  }
}

/*
 * Binds the request list layout, whose LinearLayout root holds a pull-to-refresh container, a
 * side-scrolling list and a progress indicator. Callers inflate the layout or pass an existing
 * tree to bind. bind fails with NullPointerException naming the first absent ID, and the resulting
 * fields give typed access without further lookups.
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

/**
 * Binds layout/request_list_fragment.xml.
 */
public final class RequestListFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final AgSideScrollerRecyclerView recyclerView;

  /**
   * Typed as a plain View, so the layout may use any view class for progress_bar and bind still
   * succeeds.
   */
  @NonNull
  public final View progressBar;

  public RequestListFragmentBinding(@NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull AgSideScrollerRecyclerView recyclerView, @NonNull View progressBar) {
    this.rootView = rootView;
    this.swipeToRefresh = swipeToRefresh;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestListFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The attach flag is never handed to the inflater; the view is added by hand so bind always
    // gets the inflated root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.request_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is searched for below the root, so recycler_view is found even when it sits inside
    // the swipe layout.
    id = R.id.swipe_to_refresh;
    SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
    if (swipeToRefresh == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.recycler_view;
    AgSideScrollerRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.progress_bar;
    View progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new RequestListFragmentBinding((LinearLayout) rootView, swipeToRefresh, recyclerView, progressBar);
  }
}

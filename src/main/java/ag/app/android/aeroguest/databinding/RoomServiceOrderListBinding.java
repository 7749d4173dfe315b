/*
 * Binds the room service order list layout, exposing a SwipeRefreshLayout, a RecyclerView named
 * list and a FrameLayout under a LinearLayout root. The inflate overloads hand the new view to
 * bind, which finds the three children by id and throws on the first one missing.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/room_service_order_list.xml.
 */
public final class RoomServiceOrderListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * list is found by its own id among all of the root's descendants, so it is reached directly
   * even when nested inside the SwipeRefreshLayout.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout frameLayout;

  public RoomServiceOrderListBinding(@NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull RecyclerView list, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.swipeToRefresh = swipeToRefresh;
    this.list = list;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomServiceOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomServiceOrderListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the list root rather than the parent while still using
    // the parent for layout params; because addView is called by hand, attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.room_service_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomServiceOrderListBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.swipe_to_refresh;
    SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
    // A missing swipe_to_refresh throws here, before list or frameLayout is looked up, and the
    // message names only this id.
    if (swipeToRefresh == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.list;
    RecyclerView list = ViewBindings.findChildViewById(rootView, id);
    if (list == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.frame_layout;
    FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
    if (frameLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new RoomServiceOrderListBinding((LinearLayout) rootView, swipeToRefresh, list, frameLayout);
  }
}

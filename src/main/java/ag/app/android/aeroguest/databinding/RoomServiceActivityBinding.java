/*
 * Binds the room service layout, whose LinearLayout root holds a navigation bar, a frame
 * container, a header and description text, and two underlined items for ordering more and viewing
 * orders. inflate builds the tree and passes it to bind, which looks up all six IDs below the
 * root. bind stops with NullPointerException at the first missing ID and then casts the root to
 * LinearLayout.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Components.UnderlinedItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/room_service_activity.xml.
 */
public final class RoomServiceActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Custom navigation bar component; bind fails with ClassCastException if a view of another class
   * carries nav_bar.
   */
  @NonNull
  public final NavBar navBar;

  /**
   * A FrameLayout found by ID below the root, separate from the LinearLayout root.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView roomServiceActivityHeader;

  @NonNull
  public final TextView roomServiceActivityDescription;

  @NonNull
  public final UnderlinedItem orderMore;

  @NonNull
  public final UnderlinedItem seeOrders;

  /**
   * Stores the views without checking them; only bind makes sure each one is present.
   */
  public RoomServiceActivityBinding(@NonNull LinearLayout rootView, @NonNull NavBar navBar, @NonNull FrameLayout frameLayout, @NonNull TextView roomServiceActivityHeader, @NonNull TextView roomServiceActivityDescription, @NonNull UnderlinedItem orderMore, @NonNull UnderlinedItem seeOrders) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.frameLayout = frameLayout;
    this.roomServiceActivityHeader = roomServiceActivityHeader;
    this.roomServiceActivityDescription = roomServiceActivityDescription;
    this.orderMore = orderMore;
    this.seeOrders = seeOrders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomServiceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomServiceActivityBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the root is added by hand afterwards, so bind always
    // sees the inflated root. attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.room_service_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomServiceActivityBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in field order. If nav_bar and see_orders are both missing, only nav_bar is
    // reported, because the first failure ends bind.
    id = R.id.nav_bar;
    NavBar navBar = ViewBindings.findChildViewById(rootView, id);
    if (navBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.frame_layout;
    FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
    if (frameLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_service_activity_header;
    TextView roomServiceActivityHeader = ViewBindings.findChildViewById(rootView, id);
    if (roomServiceActivityHeader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_service_activity_description;
    TextView roomServiceActivityDescription = ViewBindings.findChildViewById(rootView, id);
    if (roomServiceActivityDescription == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.order_more;
    UnderlinedItem orderMore = ViewBindings.findChildViewById(rootView, id);
    if (orderMore == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.see_orders;
    UnderlinedItem seeOrders = ViewBindings.findChildViewById(rootView, id);
    if (seeOrders == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Throws ClassCastException if the bound root is not a LinearLayout.
    return new RoomServiceActivityBinding((LinearLayout) rootView, navBar, frameLayout, roomServiceActivityHeader, roomServiceActivityDescription, orderMore, seeOrders);
  }
}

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
 * Binds layout/room_service_activity.xml.
 */
public final class RoomServiceActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View navBar;

  @NonNull
  public final LinearLayout frameLayout;

  @NonNull
  public final TextView roomServiceActivityHeader;

  @NonNull
  public final TextView roomServiceActivityDescription;

  @NonNull
  public final View orderMore;

  @NonNull
  public final View seeOrders;

  public RoomServiceActivityBinding(@NonNull LinearLayout rootView, @NonNull View navBar, @NonNull LinearLayout frameLayout, @NonNull TextView roomServiceActivityHeader, @NonNull TextView roomServiceActivityDescription, @NonNull View orderMore, @NonNull View seeOrders) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomServiceActivityBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_service_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomServiceActivityBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.nav_bar;
    View navBar = ViewBindings.findChildViewById(rootView, id);
    if (navBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.frame_layout;
    LinearLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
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
    View orderMore = ViewBindings.findChildViewById(rootView, id);
    if (orderMore == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.see_orders;
    View seeOrders = ViewBindings.findChildViewById(rootView, id);
    if (seeOrders == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new RoomServiceActivityBinding((LinearLayout) rootView, navBar, frameLayout, roomServiceActivityHeader, roomServiceActivityDescription, orderMore, seeOrders);
  }
}

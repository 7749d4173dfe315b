/*
 * Binds the room service order layout: a LinearLayout root, order and delivery header texts, left
 * and right TextView pairs for time, location and status, and two LinearLayouts for items and
 * payment detail items. Either inflate overload builds the view and passes it to bind. bind
 * resolves the ten children by id in field order and constructs the binding only when all of them
 * are present. The fields are final, so each instance stays tied to one view tree.
 */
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
 * Binds layout/room_service_order_layout.xml.
 */
public final class RoomServiceOrderLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView orderHeader;

  @NonNull
  public final TextView orderDeliveryHeader;

  /**
   * Each of time, location and status is split into a left and a right TextView with its own id,
   * and bind checks each half separately.
   */
  @NonNull
  public final TextView timeLeft;

  @NonNull
  public final TextView timeRight;

  @NonNull
  public final TextView locationLeft;

  @NonNull
  public final TextView locationRight;

  @NonNull
  public final TextView statusLeft;

  @NonNull
  public final TextView statusRight;

  /**
   * itemsLayout and paymentDetailItemsLayout are reached directly as LinearLayouts, so child views
   * can be added to them through the binding without another lookup.
   */
  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final LinearLayout paymentDetailItemsLayout;

  /**
   * Takes the root and ten children in bind's lookup order and stores them unchecked, so direct
   * callers must pass views from one tree.
   */
  public RoomServiceOrderLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView orderHeader, @NonNull TextView orderDeliveryHeader, @NonNull TextView timeLeft, @NonNull TextView timeRight, @NonNull TextView locationLeft, @NonNull TextView locationRight, @NonNull TextView statusLeft, @NonNull TextView statusRight, @NonNull LinearLayout itemsLayout, @NonNull LinearLayout paymentDetailItemsLayout) {
    this.rootView = rootView;
    this.orderHeader = orderHeader;
    this.orderDeliveryHeader = orderDeliveryHeader;
    this.timeLeft = timeLeft;
    this.timeRight = timeRight;
    this.locationLeft = locationLeft;
    this.locationRight = locationRight;
    this.statusLeft = statusLeft;
    this.statusRight = statusRight;
    this.itemsLayout = itemsLayout;
    this.paymentDetailItemsLayout = paymentDetailItemsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomServiceOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no layout params until the caller
    // adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomServiceOrderLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the order root instead of the parent while still
    // applying the parent's layout params; attachToParent true then requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.room_service_order_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomServiceOrderLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.order_header;
    TextView orderHeader = ViewBindings.findChildViewById(rootView, id);
    if (orderHeader == null) {
      // Throws at the first absent child, naming only its id, for example ending in
      // ":id/order_header"; the remaining pairs and layouts are not checked.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.order_delivery_header;
    TextView orderDeliveryHeader = ViewBindings.findChildViewById(rootView, id);
    if (orderDeliveryHeader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.time_left;
    TextView timeLeft = ViewBindings.findChildViewById(rootView, id);
    if (timeLeft == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.time_right;
    TextView timeRight = ViewBindings.findChildViewById(rootView, id);
    if (timeRight == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.location_left;
    TextView locationLeft = ViewBindings.findChildViewById(rootView, id);
    if (locationLeft == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.location_right;
    TextView locationRight = ViewBindings.findChildViewById(rootView, id);
    if (locationRight == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.status_left;
    TextView statusLeft = ViewBindings.findChildViewById(rootView, id);
    if (statusLeft == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.status_right;
    TextView statusRight = ViewBindings.findChildViewById(rootView, id);
    if (statusRight == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.items_layout;
    LinearLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
    if (itemsLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.payment_detail_items_layout;
    LinearLayout paymentDetailItemsLayout = ViewBindings.findChildViewById(rootView, id);
    if (paymentDetailItemsLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new RoomServiceOrderLayoutBinding((LinearLayout) rootView, orderHeader, orderDeliveryHeader, timeLeft, timeRight, locationLeft, locationRight, statusLeft, statusRight, itemsLayout, paymentDetailItemsLayout);
  }
}

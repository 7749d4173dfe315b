/*
 * Binds a LinearLayout-rooted layout that holds a title and description, a bookings section with
 * its label, two room-readiness texts, an arrival time NumberPicker and a notifications section
 * with its label. inflate creates the tree and hands it to bind. bind looks up nine children in a
 * fixed order and builds the binding only when every one exists. The first absent id stops bind
 * with a NullPointerException carrying that id's resource name, so callers get either a fully
 * populated binding or an exception.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/check_in_complete.xml.
 */
public final class CheckInCompleteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A container separate from myBookingsText, which is looked up on its own; both must exist for
   * bind to succeed.
   */
  @NonNull
  public final LinearLayout myBookingsLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView myBookingsText;

  @NonNull
  public final TextView roomReadyDisclaimer;

  @NonNull
  public final TextView roomReadyInformDescription;

  @NonNull
  public final TextView notificationsText;

  /**
   * This binding sets no range or values on the picker; whoever uses it must set minValue,
   * maxValue or displayed values before it shows useful choices.
   */
  @NonNull
  public final NumberPicker arrivalTimePicker;

  /**
   * A LinearLayout like myBookingsLayout, so bind fails with a ClassCastException if the matching
   * element is of another type.
   */
  @NonNull
  public final LinearLayout notificationsLayout;

  public CheckInCompleteBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout myBookingsLayout, @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull TextView myBookingsText, @NonNull TextView roomReadyDisclaimer, @NonNull TextView roomReadyInformDescription, @NonNull TextView notificationsText, @NonNull NumberPicker arrivalTimePicker, @NonNull LinearLayout notificationsLayout) {
    this.rootView = rootView;
    this.myBookingsLayout = myBookingsLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.myBookingsText = myBookingsText;
    this.roomReadyDisclaimer = roomReadyDisclaimer;
    this.roomReadyInformDescription = roomReadyInformDescription;
    this.notificationsText = notificationsText;
    this.arrivalTimePicker = arrivalTimePicker;
    this.notificationsLayout = notificationsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInCompleteBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root, which bind casts to LinearLayout. A given parent
    // still supplies layout params, and addView attaches afterwards.
    View root = inflater.inflate(R.layout.check_in_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInCompleteBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so the shared message names the missing view. With
    // both room_ready_disclaimer and notifications_layout absent, the message names
    // room_ready_disclaimer because it is checked first.
    int id;
    id = R.id.my_bookings_layout;
    LinearLayout myBookingsLayout = ViewBindings.findChildViewById(rootView, id);
    if (myBookingsLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.title_text;
    TextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // CalendarSettingsContentLayoutBinding also uses description_text. findChildViewById searches
    // only under this root, so the id resolves to this layout's view.
    id = R.id.description_text;
    TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
    if (descriptionText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.my_bookings_text;
    TextView myBookingsText = ViewBindings.findChildViewById(rootView, id);
    if (myBookingsText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_ready_disclaimer;
    TextView roomReadyDisclaimer = ViewBindings.findChildViewById(rootView, id);
    if (roomReadyDisclaimer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_ready_inform_description;
    TextView roomReadyInformDescription = ViewBindings.findChildViewById(rootView, id);
    if (roomReadyInformDescription == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.notifications_text;
    TextView notificationsText = ViewBindings.findChildViewById(rootView, id);
    if (notificationsText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.arrival_time_picker;
    NumberPicker arrivalTimePicker = ViewBindings.findChildViewById(rootView, id);
    if (arrivalTimePicker == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.notifications_layout;
    LinearLayout notificationsLayout = ViewBindings.findChildViewById(rootView, id);
    if (notificationsLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Arguments must follow the constructor's order. myBookingsLayout and notificationsLayout
    // share a type, as do the six TextViews, so swapping them would compile but wire the wrong
    // views.
    return new CheckInCompleteBinding((LinearLayout) rootView, myBookingsLayout, titleText, descriptionText, myBookingsText, roomReadyDisclaimer, roomReadyInformDescription, notificationsText, arrivalTimePicker, notificationsLayout);
  }
}

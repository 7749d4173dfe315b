/*
 * Gives typed access to a ConstraintLayout-rooted layout holding a RecyclerView, a switch with its
 * title and label, a description, a filler view and a confirm button. inflate builds the tree,
 * attaches it to a parent if asked, and delegates to bind. bind resolves all seven children by id
 * before it constructs the binding. A missing child aborts with a NullPointerException naming its
 * id, so bind never returns a partly filled binding.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/calendar_settings_content_layout.xml.
 */
public final class CalendarSettingsContentLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This binding sets no adapter or layout manager on the RecyclerView; whoever uses the binding
   * must set them before any items appear.
   */
  @NonNull
  public final RecyclerView calendarsRecyclerview;

  @NonNull
  public final AgButton confirmButton;

  @NonNull
  public final TextView descriptionText;

  /**
   * Typed as the AppCompat SwitchCompat, so the matching element in the layout must be a
   * SwitchCompat or a subclass; otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SwitchCompat enableFutureTripsSwitch;

  @NonNull
  public final TextView enableFutureTripsText;

  /**
   * Held as plain View, yet bind still requires it to exist.
   */
  @NonNull
  public final View fillerView;

  @NonNull
  public final TextView futureTripsTitle;

  public CalendarSettingsContentLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView calendarsRecyclerview, @NonNull AgButton confirmButton, @NonNull TextView descriptionText, @NonNull SwitchCompat enableFutureTripsSwitch, @NonNull TextView enableFutureTripsText, @NonNull View fillerView, @NonNull TextView futureTripsTitle) {
    this.rootView = rootView;
    this.calendarsRecyclerview = calendarsRecyclerview;
    this.confirmButton = confirmButton;
    this.descriptionText = descriptionText;
    this.enableFutureTripsSwitch = enableFutureTripsSwitch;
    this.enableFutureTripsText = enableFutureTripsText;
    this.fillerView = fillerView;
    this.futureTripsTitle = futureTripsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarSettingsContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarSettingsContentLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the ConstraintLayout itself rather than the parent, and the cast
    // in bind relies on that; addView attaches it afterwards if asked.
    View root = inflater.inflate(R.layout.calendar_settings_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarSettingsContentLayoutBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so the single message pattern reports whichever view
    // failed. A layout without filler_view, but with every earlier child, reports filler_view.
    int id;
    id = R.id.calendars_recyclerview;
    RecyclerView calendarsRecyclerview = ViewBindings.findChildViewById(rootView, id);
    if (calendarsRecyclerview == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // ChangePasswordActivityBinding uses the same confirm_button id. Lookups search only under
    // this root, so the id in another layout does not interfere.
    id = R.id.confirm_button;
    AgButton confirmButton = ViewBindings.findChildViewById(rootView, id);
    if (confirmButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.description_text;
    TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
    if (descriptionText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.enable_future_trips_switch;
    SwitchCompat enableFutureTripsSwitch = ViewBindings.findChildViewById(rootView, id);
    if (enableFutureTripsSwitch == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.enable_future_trips_text;
    TextView enableFutureTripsText = ViewBindings.findChildViewById(rootView, id);
    if (enableFutureTripsText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.filler_view;
    View fillerView = ViewBindings.findChildViewById(rootView, id);
    if (fillerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.future_trips_title;
    TextView futureTripsTitle = ViewBindings.findChildViewById(rootView, id);
    if (futureTripsTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast needs a ConstraintLayout root; any other type fails here with a ClassCastException
    // after all children were found.
    return new CalendarSettingsContentLayoutBinding((ConstraintLayout) rootView, calendarsRecyclerview, confirmButton, descriptionText, enableFutureTripsSwitch, enableFutureTripsText, fillerView, futureTripsTitle);
  }
}

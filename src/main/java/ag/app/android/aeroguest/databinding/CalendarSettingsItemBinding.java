/*
 * Binds a single row with a color dot, a label and a check mark under a ConstraintLayout root.
 * bind looks up these three views and an inner ConstraintLayout with id root_layout4, throws a
 * NullPointerException for the first id not found, and passes them to the constructor. That inner
 * layout is exposed twice, as rootLayout4 and itemTopView, and both refer to the same object.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/calendar_settings_item.xml.
 */
public final class CalendarSettingsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView calendarColorDot;

  @NonNull
  public final TextView calendarText;

  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final ConstraintLayout rootLayout4;

  /**
   * Not a constructor parameter; the constructor copies rootLayout4 into it.
   */
  @NonNull
  public final ConstraintLayout itemTopView;

  public CalendarSettingsItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView calendarColorDot, @NonNull TextView calendarText, @NonNull ImageView checkMark, @NonNull ConstraintLayout rootLayout4) {
    this.rootView = rootView;
    this.calendarColorDot = calendarColorDot;
    this.calendarText = calendarText;
    this.checkMark = checkMark;
    this.rootLayout4 = rootLayout4;
    // itemTopView and rootLayout4 now point at one view, so a click listener set through one is
    // seen through the other.
    this.itemTopView = rootLayout4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarSettingsItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the row root itself, which bind casts to ConstraintLayout. When
    // attachToParent is true, addView adds the row to parent afterwards.
    View root = inflater.inflate(R.layout.calendar_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarSettingsItemBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.calendar_color_dot;
    ImageView calendarColorDot = ViewBindings.findChildViewById(rootView, id);
    if (calendarColorDot == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.calendar_text;
    TextView calendarText = ViewBindings.findChildViewById(rootView, id);
    if (calendarText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.check_mark;
    ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
    if (checkMark == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // This is a child lookup under the row root, so root_layout4 must be a descendant in this
    // layout; the local is named rootLayout although the field is rootLayout4.
    id = R.id.root_layout4;
    ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
    if (rootLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new CalendarSettingsItemBinding((ConstraintLayout) rootView, calendarColorDot, calendarText, checkMark, rootLayout);
  }
}

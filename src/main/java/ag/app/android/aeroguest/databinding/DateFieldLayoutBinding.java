/*
 * Binds the date entry field under a LinearLayout root. It holds a caption text; separate day,
 * month and year edit texts; containers and spacer views; a shared date container; an error text;
 * and a check mark view. bind resolves twelve ids one after another, and any missing one throws a
 * NullPointerException naming it. A returned binding holds all twelve views plus the root. Only
 * month and year have their own ConstraintLayout container fields. The day edit text and day
 * spacer are bound without one.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.CheckMarkWithBubble;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/date_field_layout.xml.
 */
public final class DateFieldLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final EditText day;

  @NonNull
  public final EditText month;

  @NonNull
  public final EditText year;

  @NonNull
  public final ConstraintLayout dateContainer;

  /**
   * Kept as a plain View, like the month and year spacers, so all three accept any view class with
   * the matching id.
   */
  @NonNull
  public final View daySpace;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ConstraintLayout monthContainer;

  @NonNull
  public final View monthSpace;

  @NonNull
  public final ConstraintLayout yearContainer;

  @NonNull
  public final View yearSpace;

  @NonNull
  public final CheckMarkWithBubble checkmark;

  /**
   * Takes thirteen arguments in field order. Three EditTexts, three ConstraintLayouts, three Views
   * and two TextViews share types, so swapping two same-typed arguments compiles without error.
   */
  public DateFieldLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView text, @NonNull EditText day, @NonNull EditText month, @NonNull EditText year, @NonNull ConstraintLayout dateContainer, @NonNull View daySpace, @NonNull TextView errorText, @NonNull ConstraintLayout monthContainer, @NonNull View monthSpace, @NonNull ConstraintLayout yearContainer, @NonNull View yearSpace, @NonNull CheckMarkWithBubble checkmark) {
    this.rootView = rootView;
    this.text = text;
    this.day = day;
    this.month = month;
    this.year = year;
    this.dateContainer = dateContainer;
    this.daySpace = daySpace;
    this.errorText = errorText;
    this.monthContainer = monthContainer;
    this.monthSpace = monthSpace;
    this.yearContainer = yearContainer;
    this.yearSpace = yearSpace;
    this.checkmark = checkmark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateFieldLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateFieldLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.date_field_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateFieldLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The generic id text also appears in the on-file card information layout. The lookup only
    // searches under this rootView, so the shared name does not mix the two up.
    id = R.id.text;
    TextView text = ViewBindings.findChildViewById(rootView, id);
    if (text == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.day;
    // findViewById returns the first match in each child's subtree. If day occurred twice in the
    // layout, the first one found in child order is the one bound.
    EditText day = ViewBindings.findChildViewById(rootView, id);
    if (day == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.month;
    EditText month = ViewBindings.findChildViewById(rootView, id);
    if (month == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.year;
    EditText year = ViewBindings.findChildViewById(rootView, id);
    if (year == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The containers are looked up after all three edit texts. A layout missing both year and
    // date_container reports year.
    id = R.id.date_container;
    ConstraintLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
    if (dateContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.day_space;
    View daySpace = ViewBindings.findChildViewById(rootView, id);
    if (daySpace == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The error text is required like every other view here. A layout without it cannot be bound,
    // even if no error is ever shown.
    id = R.id.error_text;
    TextView errorText = ViewBindings.findChildViewById(rootView, id);
    if (errorText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.month_container;
    ConstraintLayout monthContainer = ViewBindings.findChildViewById(rootView, id);
    if (monthContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.month_space;
    View monthSpace = ViewBindings.findChildViewById(rootView, id);
    if (monthSpace == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.year_container;
    ConstraintLayout yearContainer = ViewBindings.findChildViewById(rootView, id);
    if (yearContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.year_space;
    View yearSpace = ViewBindings.findChildViewById(rootView, id);
    if (yearSpace == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.checkmark;
    // The unchecked generic lookup casts to CheckMarkWithBubble. A view with this id of any other
    // class fails with a ClassCastException at this line.
    CheckMarkWithBubble checkmark = ViewBindings.findChildViewById(rootView, id);
    if (checkmark == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The argument order must match the constructor exactly. For example, passing monthContainer
    // where dateContainer is expected would still compile and bind the wrong view.
    return new DateFieldLayoutBinding((LinearLayout) rootView, text, day, month, year, dateContainer, daySpace, errorText, monthContainer, monthSpace, yearContainer, yearSpace, checkmark);
  }
}

/*
 * Binds the calendar dialog layout: a CalendarView2 calendar, a done button, a month label, a
 * to-from date text, a left arrow image and two arrow containers. Both inflate overloads inflate
 * the layout and hand its root to bind. bind finds all seven child views by id, throws a
 * NullPointerException naming the first missing id, and casts the root to ConstraintLayout.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.ptrstovka.calendarview2.CalendarView2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/book_a_stay_calendar_dialog.xml.
 */
public final class BookAStayCalendarDialogBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns it without a cast; bind supplies it by casting
   * the view it receives.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CalendarView2 bookAStayCalendarView;

  @NonNull
  public final AgButton calendarDoneButton;

  /**
   * Only the left arrow has its image bound; the right side is reached only through its
   * RelativeLayout container, rightArrowBtn.
   */
  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final RelativeLayout leftArrowBtn;

  @NonNull
  public final TextView monthView;

  @NonNull
  public final RelativeLayout rightArrowBtn;

  @NonNull
  public final TextView toFromDate;

  public BookAStayCalendarDialogBinding(@NonNull ConstraintLayout rootView, @NonNull CalendarView2 bookAStayCalendarView, @NonNull AgButton calendarDoneButton, @NonNull ImageView leftArrow, @NonNull RelativeLayout leftArrowBtn, @NonNull TextView monthView, @NonNull RelativeLayout rightArrowBtn, @NonNull TextView toFromDate) {
    this.rootView = rootView;
    this.bookAStayCalendarView = bookAStayCalendarView;
    this.calendarDoneButton = calendarDoneButton;
    this.leftArrow = leftArrow;
    this.leftArrowBtn = leftArrowBtn;
    this.monthView = monthView;
    this.rightArrowBtn = rightArrowBtn;
    this.toFromDate = toFromDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookAStayCalendarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so bind receives the inflated root itself, then attaches by
   * hand; a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static BookAStayCalendarDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.book_a_stay_calendar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookAStayCalendarDialogBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.book_a_stay_calendar_view;
    CalendarView2 bookAStayCalendarView = ViewBindings.findChildViewById(rootView, id);
    if (bookAStayCalendarView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.calendar_done_button;
    // AgButton is an app component, and the lookup assigns whatever view carries this id, so the
    // layout must declare it as an AgButton or a ClassCastException results.
    AgButton calendarDoneButton = ViewBindings.findChildViewById(rootView, id);
    if (calendarDoneButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.left_arrow;
    ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
    if (leftArrow == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.left_arrow_btn;
    RelativeLayout leftArrowBtn = ViewBindings.findChildViewById(rootView, id);
    if (leftArrowBtn == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // This id is written in camel case, R.id.monthView, unlike the snake case ids around it, so
    // the layout must use that exact spelling.
    id = R.id.monthView;
    TextView monthView = ViewBindings.findChildViewById(rootView, id);
    if (monthView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.right_arrow_btn;
    RelativeLayout rightArrowBtn = ViewBindings.findChildViewById(rootView, id);
    if (rightArrowBtn == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.to_from_date;
    TextView toFromDate = ViewBindings.findChildViewById(rootView, id);
    if (toFromDate == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The binding is built only after all seven lookups pass; a root that is not a
    // ConstraintLayout fails here with a ClassCastException.
    return new BookAStayCalendarDialogBinding((ConstraintLayout) rootView, bookAStayCalendarView, calendarDoneButton, leftArrow, leftArrowBtn, monthView, rightArrowBtn, toFromDate);
  }
}

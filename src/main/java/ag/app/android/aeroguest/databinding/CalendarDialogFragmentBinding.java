/*
 * Binds a layout that holds a nav bar, a month label with left and right arrow controls, a
 * CalendarView2, a date label and an AgButton, under a LinearLayout root. inflate produces the
 * view tree and routes it through bind. bind resolves the eight children in a fixed order and
 * throws a NullPointerException on the first missing one. The fields are final and set once, so a
 * binding stays tied to the tree it was built from.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.NavBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ptrstovka.calendarview2.CalendarView2;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/calendar_dialog_fragment.xml.
 */
public final class CalendarDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView toFromDate;

  @NonNull
  public final TextView monthView;

  @NonNull
  public final AgButton calendarDoneButton;

  @NonNull
  public final NavBar selectDateNavbar;

  /**
   * Typed as plain View, so only View methods such as click listeners or visibility are available
   * without a cast; the same holds for rightArrowBtn.
   */
  @NonNull
  public final View leftArrowBtn;

  @NonNull
  public final CalendarView2 bookAStayCalendarView;

  /**
   * An ImageView separate from leftArrowBtn and looked up on its own; there is no matching right
   * arrow image field.
   */
  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final View rightArrowBtn;

  public CalendarDialogFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView toFromDate, @NonNull TextView monthView, @NonNull AgButton calendarDoneButton, @NonNull NavBar selectDateNavbar, @NonNull View leftArrowBtn, @NonNull CalendarView2 bookAStayCalendarView, @NonNull ImageView leftArrow, @NonNull View rightArrowBtn) {
    this.rootView = rootView;
    this.toFromDate = toFromDate;
    this.monthView = monthView;
    this.calendarDoneButton = calendarDoneButton;
    this.selectDateNavbar = selectDateNavbar;
    this.leftArrowBtn = leftArrowBtn;
    this.bookAStayCalendarView = bookAStayCalendarView;
    this.leftArrow = leftArrow;
    this.rightArrowBtn = rightArrowBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root itself, which bind casts. A given parent still
    // supplies layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.calendar_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup reuses id so the thrown message names the missing view. Order decides which id
    // is reported when several are absent; a tree lacking both month_view and left_arrow reports
    // month_view.
    id = R.id.to_from_date;
    TextView toFromDate = ViewBindings.findChildViewById(rootView, id);
    if (toFromDate == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.month_view;
    TextView monthView = ViewBindings.findChildViewById(rootView, id);
    if (monthView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.calendar_done_button;
    AgButton calendarDoneButton = ViewBindings.findChildViewById(rootView, id);
    if (calendarDoneButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.select_date_navbar;
    NavBar selectDateNavbar = ViewBindings.findChildViewById(rootView, id);
    if (selectDateNavbar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.left_arrow_btn;
    View leftArrowBtn = ViewBindings.findChildViewById(rootView, id);
    if (leftArrowBtn == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The resource name is book_astay_calendar_view while the field is bookAStayCalendarView;
    // search for the resource name when editing the layout file.
    id = R.id.book_astay_calendar_view;
    CalendarView2 bookAStayCalendarView = ViewBindings.findChildViewById(rootView, id);
    if (bookAStayCalendarView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.left_arrow;
    ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
    if (leftArrow == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.right_arrow_btn;
    View rightArrowBtn = ViewBindings.findChildViewById(rootView, id);
    if (rightArrowBtn == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast to LinearLayout throws a ClassCastException for any other root type, and it runs
    // only after every child lookup has succeeded.
    return new CalendarDialogFragmentBinding((LinearLayout) rootView, toFromDate, monthView, calendarDoneButton, selectDateNavbar, leftArrowBtn, bookAStayCalendarView, leftArrow, rightArrowBtn);
  }
}

package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.PaymentAddressItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/book_astay_calendar_dialog.xml.
 */
public final class BookAStayCalendarDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CalendarView2 calendarView2;

  @NonNull
  public final AgButton agButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final View calendarDoneButton;

  @NonNull
  public final PaymentAddressItem bookAStayCalendarView;

  @NonNull
  public final View leftArrowBtn;

  @NonNull
  public final View rightArrowBtn;

  @NonNull
  public final TextView toFromDate;

  @NonNull
  public final TextView monthView;

  @NonNull
  public final ImageView leftArrow;

  public BookAStayCalendarDialogBinding(@NonNull ConstraintLayout rootView, @NonNull CalendarView2 calendarView2, @NonNull AgButton agButton, @NonNull ImageView imageView, @NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.calendarView2 = calendarView2;
    this.agButton = agButton;
    this.imageView = imageView;
    this.relativeLayout = relativeLayout;
    this.textView = textView;
    this.relativeLayout2 = relativeLayout2;
    this.textView2 = textView2;
    this.calendarDoneButton = null;
    this.bookAStayCalendarView = null;
    this.leftArrowBtn = null;
    this.rightArrowBtn = null;
    this.toFromDate = null;
    this.monthView = null;
    this.leftArrow = null;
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

  @NonNull
  public static BookAStayCalendarDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.book_astay_calendar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookAStayCalendarDialogBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.book_a_stay_calendar_view;
    CalendarView2 calendarView2 = ViewBindings.findChildViewById(rootView, id);
    if (calendarView2 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.calendar_done_button;
    AgButton agButton = ViewBindings.findChildViewById(rootView, id);
    if (agButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.left_arrow;
    ImageView imageView = ViewBindings.findChildViewById(rootView, id);
    if (imageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.left_arrow_btn;
    RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
    if (relativeLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.monthView;
    TextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.right_arrow_btn;
    RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
    if (relativeLayout2 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.to_from_date;
    TextView textView2 = ViewBindings.findChildViewById(rootView, id);
    if (textView2 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new BookAStayCalendarDialogBinding((ConstraintLayout) rootView, calendarView2, agButton, imageView, relativeLayout, textView, relativeLayout2, textView2);
  }
}

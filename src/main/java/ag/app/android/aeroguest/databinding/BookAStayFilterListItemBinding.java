package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgTripleStepper;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One room row of the book-a-stay room filter: its label and its occupancy stepper.
 */
public final class BookAStayFilterListItemBinding {
  public final LinearLayout rootView;
  public final TextView bookAStayRoomText;
  public final AgTripleStepper occupancyFilter;

  public BookAStayFilterListItemBinding(LinearLayout rootView, TextView bookAStayRoomText, AgTripleStepper occupancyFilter) {
    this.rootView = rootView;
    this.bookAStayRoomText = bookAStayRoomText;
    this.occupancyFilter = occupancyFilter;
  }
}

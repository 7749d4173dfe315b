/*
 * Holds a LinearLayout root and the BookAStayHotelItem inside it. The constructor stores both as
 * given, and getRoot returns the root.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.Hotelbeds.BookAStayHotelItem;

import android.widget.LinearLayout;

public final class BookAStayHotelListItemBinding {
  public final LinearLayout rootView;
  
  public final BookAStayHotelItem bookAStayHotelItem;
  
  public BookAStayHotelListItemBinding(LinearLayout rootView, BookAStayHotelItem bookAStayHotelItem) {
    this.rootView = rootView;
    this.bookAStayHotelItem = bookAStayHotelItem;
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}

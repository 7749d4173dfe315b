package ag.app.android.view.Grab;

import ag.app.android.view.Hotel.MyBookings.Bookings.BookingAdapter;
import ag.app.android.view.Navigation.NavigationDrawerView;

import android.view.View;

/**
 * The empty trips list's "book a trip": the main screen opens its book-a-stay tab. Case 1 is that list's button.
 */
public final class BookATripClickListener implements View.OnClickListener {
    public final BookingAdapter adapter;
    public final int kind;

    public BookATripClickListener(BookingAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            ((NavigationDrawerView) adapter.context).showBookAStay(false);
        }
    }
}

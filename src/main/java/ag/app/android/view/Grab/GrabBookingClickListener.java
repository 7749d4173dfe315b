package ag.app.android.view.Grab;

import ag.app.android.view.Hotel.MyBookings.Bookings.BookingAdapter;

import android.content.Intent;
import android.view.View;

/**
 * The empty trips list's "find my booking": opens the screens that claim a booking made elsewhere. Case 1 is that
 * list's button.
 */
public final class GrabBookingClickListener implements View.OnClickListener {
    public final BookingAdapter adapter;
    public final int kind;

    public GrabBookingClickListener(BookingAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            adapter.context.startActivity(new Intent(adapter.context, GrabActivity.class));
        }
    }
}

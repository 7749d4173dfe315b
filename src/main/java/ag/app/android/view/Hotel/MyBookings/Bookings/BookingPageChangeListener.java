package ag.app.android.view.Hotel.MyBookings.Bookings;

import androidx.viewpager.widget.ViewPager;

/**
 * Follows the active-bookings pager: the list remembers the booking shown and the pager's header names its group.
 */
public class BookingPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final BookingAdapter adapter;
    public final BookingAdapter.BookingItemViewPagerHolder holder;

    public BookingPageChangeListener(BookingAdapter adapter, BookingAdapter.BookingItemViewPagerHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onPageSelected(int position) {
        adapter.activeBookingPosition = position;
        holder.headerText.setText(adapter.getActiveBookingsHeader(position));
    }
}

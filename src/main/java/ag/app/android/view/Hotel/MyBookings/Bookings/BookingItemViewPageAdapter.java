/*
 * Feeds a ViewPager with one ReservationLayout card per active booking. Each card is built on
 * demand from the adapter's context, which must be a FragmentActivity, together with the booking,
 * the shared click listener and the booking's unread-message count from the notification
 * controller. getItemPosition always answers POSITION_NONE, so every notifyDataSetChanged drops
 * and rebuilds all pages. Replacing the bookings field and then notifying therefore refreshes the
 * message counts as well as the content.
 */
package ag.app.android.view.Hotel.MyBookings.Bookings;

import ag.app.android.Control.Notifications.BookingNotificationController;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.view.Components.ReservationLayout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * The pages of the active bookings at the top of the trips list: one booking card per page, whose buttons go to the
 * list's view.
 */
public class BookingItemViewPageAdapter extends PagerAdapter {
    /** What a booking card's buttons ask of the list. */
    public interface ViewPagerAdapterView extends ReservationLayout.IOnClick {
    }

    public List<ReservationModel> bookings;
    public final Context context;
    public final BookingNotificationController bookingNotificationController;
    public final ViewPagerAdapterView view;

    public BookingItemViewPageAdapter(List<ReservationModel> bookings, Context context, BookingNotificationController bookingNotificationController, ViewPagerAdapterView view) {
        this.bookings = bookings;
        this.context = context;
        this.bookingNotificationController = bookingNotificationController;
        this.view = view;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager shows nothing instead of throwing.
        return bookings != null ? bookings.size() : 0;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ReservationModel booking = bookings.get(position);
        ReservationLayout page = new ReservationLayout(context, null);
        // The cast throws ClassCastException unless the constructor's context is a
        // FragmentActivity.
        page.setActivity((FragmentActivity) context);
        page.setBooking(booking);
        page.setListener(view);
        page.setAmountOfMessages(bookingNotificationController.getBookingMessageCount(booking.getId()));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are keyed by their own view, so an identity check is enough.
        return view == object;
    }

    /** Pages are made again when the bookings change. */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}

/*
 * Shows each booking model as one DetermineGrabItem page in a ViewPager, after sorting the list by
 * booking state. Each page sends its "not my booking" tap to the DetermineBookingView listener
 * with its own model, and its add-booking-number tap with the whole list. Because getItemPosition
 * answers POSITION_NONE, notifyDataSetChanged rebuilds every page from grabModels.
 */
package ag.app.android.view.Grab.DetermineBookingFragment;

import ag.app.android.Model.Hotel.Booking.Grab.DetermineGrabResponseModel;
import ag.app.android.view.Components.DetermineGrabItem;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.jetbrains.annotations.NotNull;

import java.util.Collections;
import java.util.List;

public final class GrabViewPagerAdapter extends PagerAdapter {
    public final DetermineBookingView listener;
    public final Context context;
    public final String hotelColor;
    public List<DetermineGrabResponseModel> grabModels;

    public GrabViewPagerAdapter(final List<DetermineGrabResponseModel> grabModels, final DetermineBookingView listener, final Context context, final String hotelColor) {
        this.grabModels = grabModels;
        // Collections.sort reorders the caller's list in place, so whoever passed grabModels also
        // sees the sorted order. Sorting only needs grabModels, so it can run before the other
        // fields are set.
        sortBookings();
        this.listener = listener;
        this.context = context;
        this.hotelColor = hotelColor;
    }

    @Override
    public int getCount() {
        return grabModels.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull @NotNull View view, @NonNull @NotNull Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final DetermineGrabResponseModel grabModel = grabModels.get(position);
        DetermineGrabItem item = new DetermineGrabItem(context);
        // Pages are numbered from 1, so the page at position 0 gets 1.
        item.setupView(grabModel,position + 1,hotelColor);
        item.setNotMyBookingListener(v -> listener.notMyBooking(grabModel));
        item.setOnAddBookingNumberListener(v -> {
            item.binding.addBookingNumber.showLoading();
            listener.addBookingNumberForBooking(grabModels);
            // The loading state ends after 1500 ms whatever the listener call did. The Handler
            // posts to the looper of the thread that handled the click.
            new Handler().postDelayed(() -> item.binding.addBookingNumber.hideLoading(), 1500);
        });

        ViewPager vp = (ViewPager) container;
        // The page view is also the key object returned below, which is why isViewFromObject can
        // compare by identity.
        vp.addView(item, 0);

        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull @NotNull Object object) {
        return POSITION_NONE;
    }

    public void sortBookings() {
        // Enum compareTo follows the declaration order of BookingStates, so bookings are grouped
        // in that order. A state string that names no constant makes valueOf throw.
        Collections.sort(grabModels, (model, t1) -> DetermineGrabResponseModel.BookingStates.valueOf(model.getBookingState()).compareTo(DetermineGrabResponseModel.BookingStates.valueOf(t1.getBookingState())));
    }
}

/*
 * Shows one booking as a pager page: a reservation layout, a location icon, and a header line with
 * the city and the check-in and check-out dates. The single-argument constructor inflates the
 * layout, checks required children in order, binds three of them and, outside edit mode, sets the
 * header font. setBooking forwards the reservation to the embedded layout and formats the header
 * with or without the city.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.R;
import ag.app.android.Utils.DateUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.aeroguest.databinding.BookingListItemNoMarginsBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * Booking view pager item
 */
public class BookingViewPagerItem extends LinearLayout {

    /**
     * Kept so that setBooking can resolve strings.
     */
    public Context context;
    public BookingListItemNoMarginsBinding binding;

    public BookingViewPagerItem(final Context context) {
        super(context);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.booking_list_item_no_margins, this, false);
        addView(view);

        // Every required view must be present; the first missing one is reported
        int missingId = R.id.booking_card;
        if (ViewBindings.findChildViewById(view, R.id.booking_card) != null) {
            missingId = R.id.booking_layout;
            ReservationLayout bookingLayout = (ReservationLayout) ViewBindings.findChildViewById(view, R.id.booking_layout);
            if (bookingLayout != null) {
                missingId = R.id.linearLayout3;
                if (ViewBindings.findChildViewById(view, R.id.linearLayout3) != null) {
                    missingId = R.id.location_image;
                    ImageView locationImage = (ImageView) ViewBindings.findChildViewById(view, R.id.location_image);
                    if (locationImage != null) {
                        missingId = R.id.long_check_in_date;
                        TextView longCheckInDate = (TextView) ViewBindings.findChildViewById(view, R.id.long_check_in_date);
                        if (longCheckInDate != null) {
                            LinearLayout root = (LinearLayout) view;
                            // binding is set before the edit-mode return, so it exists in the
                            // layout editor.
                            binding = new BookingListItemNoMarginsBinding(bookingLayout, locationImage, longCheckInDate);

                            if (isInEditMode()) {
                                return;
                            }

                            AeroGuestApplication application = (AeroGuestApplication) context.getApplicationContext();
                            application.component.fontProvider.get()
                                    .setFont(binding.longCheckInDate, "Poppins-Medium");
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * This constructor only calls super: it neither inflates nor sets binding or context.
     * setBooking and getReservationLayout read fields that only the one-argument constructor
     * assigns.
     */
    public BookingViewPagerItem(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Both dates use the "dd MMM" pattern. For example, a stay from the 3rd to the 7th of a month
     * becomes two day-and-month strings such as "03 May" and "07 May".
     */
    public void setBooking(ReservationModel booking) {
        binding.bookingLayout.setBooking(booking);

        // With a non-blank city the header uses the location-and-date string. Otherwise it uses
        // the date-only string and hides the location icon.
        if (!TextUtils.isBlank(booking.getHotelCity())) {
            binding.longCheckInDate.setText(context.getString(R.string.bookings_locationDateHeader,
                    booking.getHotelCity(), DateUtils.formatCheckInDate(booking, "dd MMM"),
                    DateUtils.formatCheckOutDate(booking, "dd MMM")));
        } else {
            binding.longCheckInDate
                    .setText(context.getString(R.string.bookings_dateHeader,
                            DateUtils.formatCheckInDate(booking, "dd MMM"),
                            DateUtils.formatCheckOutDate(booking, "dd MMM")));
            binding.locationImage.setVisibility(GONE);
        }
    }

    public ReservationLayout getReservationLayout() {
        return binding.bookingLayout;
    }
}

package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * This class provides a fast way for accessing different views from the booking information layout.
 */
public final class BookingInformationLayoutBinding {

    /**
     * The top parent view.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The arrival content text view from the booking information layout.
     */
    @NonNull
    public final TextView arrivalContent;

    /**
     * The booking number content text view from the booking information layout.
     */
    @NonNull
    public final TextView bookingNoContent;

    /**
     * The departure content text view from the booking information layout.
     */
    @NonNull
    public final TextView departureContent;

    /**
     * The email content text view from the booking information layout.
     */
    @NonNull
    public final TextView emailContent;

    /**
     * The information layout from the booking information layout.
     */
    @NonNull
    public final ConstraintLayout informationLayout;

    /**
     * The hotel logo from the booking information layout.
     */
    @NonNull
    public final ImageView logo;

    /**
     * The name content text view from the booking information layout.
     */
    @NonNull
    public final TextView nameContent;

    /**
     * The phone number content text view from the booking information layout.
     */
    @NonNull
    public final TextView phoneNumberContent;

    /**
     * The title text view from the booking information layout.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Stores the views exactly as passed, with no checks. bind() is the path that first confirms
     * each view exists.
     */
    public BookingInformationLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView arrivalContent,
                                           @NonNull TextView bookingNoContent, @NonNull TextView departureContent,
                                           @NonNull TextView emailContent, @NonNull ConstraintLayout informationLayout,
                                           @NonNull ImageView logo, @NonNull TextView nameContent,
                                           @NonNull TextView phoneNumberContent, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.arrivalContent = arrivalContent;
        this.bookingNoContent = bookingNoContent;
        this.departureContent = departureContent;
        this.emailContent = emailContent;
        this.informationLayout = informationLayout;
        this.logo = logo;
        this.nameContent = nameContent;
        this.phoneNumberContent = phoneNumberContent;
        this.titleText = titleText;
    }

    /**
     * Binds an already inflated booking information layout. The root must be a ConstraintLayout,
     * or the cast on return throws ClassCastException. Ids are looked up in the fixed order below,
     * and the first null result ends the search, so the exception names only the first missing
     * view.
     */
    @NonNull
    public static BookingInformationLayoutBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it still names the view that
        // was not found.
        int id;
        // Leaves the block with the id of the first missing view.
        missingId:
        {
            id = R.id.arrival_content;
            TextView arrivalContent = ViewBindings.findChildViewById(rootView, id);
            if (arrivalContent == null) {
                break missingId;
            }

            id = R.id.booking_no_content;
            TextView bookingNoContent = ViewBindings.findChildViewById(rootView, id);
            if (bookingNoContent == null) {
                break missingId;
            }

            id = R.id.departure_content;
            TextView departureContent = ViewBindings.findChildViewById(rootView, id);
            if (departureContent == null) {
                break missingId;
            }

            // The divider must exist for binding to succeed, even though the binding does not keep
            // it.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.email_content;
            TextView emailContent = ViewBindings.findChildViewById(rootView, id);
            if (emailContent == null) {
                break missingId;
            }

            // Required to exist but not stored, like the divider.
            id = R.id.hotel_info_layout;
            LinearLayout hotelInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (hotelInfoLayout == null) {
                break missingId;
            }

            id = R.id.information_layout;
            ConstraintLayout informationLayout = ViewBindings.findChildViewById(rootView, id);
            if (informationLayout == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            // Required to exist but not stored.
            id = R.id.logo_layout;
            CardView logoLayout = ViewBindings.findChildViewById(rootView, id);
            if (logoLayout == null) {
                break missingId;
            }

            id = R.id.name_content;
            TextView nameContent = ViewBindings.findChildViewById(rootView, id);
            if (nameContent == null) {
                break missingId;
            }

            id = R.id.phone_number_content;
            TextView phoneNumberContent = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberContent == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Only these ten views are reachable from the binding; the three presence-only lookups
            // are dropped here.
            return new BookingInformationLayoutBinding((ConstraintLayout) rootView, arrivalContent, bookingNoContent, departureContent, emailContent, informationLayout, logo, nameContent, phoneNumberContent, titleText);
        }
        // getResourceName throws Resources.NotFoundException instead if the id itself is not a
        // known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

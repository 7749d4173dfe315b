/*
 * Builds a hotel row from its own layout and keeps its four child views found once. A caller fills
 * the row from a hotel model and toggles the spinner. The image view is handed out to callers
 * directly.
 */
package ag.app.android.view.Components;

import ag.app.android.Model.Hotel.Booking.Grab.GrabHotelModel;
import ag.app.android.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * A hotel in the list of a booking claim: its picture, name and address, with a spinner while it opens.
 */
public class GrabHotelItem extends LinearLayout {
    private final ImageView hotelImage;
    private final TextView hotelName;
    private final TextView hotelAddress;
    private final ProgressBar loader;

    public GrabHotelItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        View root = LayoutInflater.from(context).inflate(R.layout.grab_hotel_item, this, true);
        hotelImage = root.findViewById(R.id.grab_hotel_image);
        hotelName = root.findViewById(R.id.grab_hotel_name);
        hotelAddress = root.findViewById(R.id.grab_hotel_address);
        loader = root.findViewById(R.id.grab_hotel_loader);
    }

    public void setHotel(GrabHotelModel hotel) {
        hotelName.setText(hotel.getHotelName());
        hotelAddress.setText(hotel.getAddress());
        // Without an address Glide is not called, so whatever picture the view already holds
        // stays.
        if (hotel.getImageUrl() != null) {
            // ic_no_image shows until the hotel's picture has loaded.
            Glide.with(getContext()).load(hotel.getImageUrl()).placeholder(R.drawable.ic_no_image).into(hotelImage);
        }
    }

    public ImageView getHotelImage() {
        return hotelImage;
    }

    public void showLoading(boolean loading) {
        // GONE rather than INVISIBLE, so the hidden spinner takes no space in the row.
        loader.setVisibility(loading ? VISIBLE : GONE);
    }
}

package ag.app.android.view.Components.Hotelbeds;

import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * A book-a-stay hotel card, in the hotel list and over the map: the hotel's name, its rating (and its distance when
 * the list is sorted by distance), and its lowest price; a loader while its page opens.
 */
public class BookAStayHotelItem extends LinearLayout {
    public BookAStayHotel hotel;
    /** The hotel's picture, which the hotel page's pictures grow from. */
    public final ImageView image;
    public final TextView nameText;
    public final TextView detailsText;
    public final TextView priceText;
    public final ProgressBar loader;

    public BookAStayHotelItem(Context context) {
        this(context, null);
    }

    public BookAStayHotelItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        View view = LayoutInflater.from(context).inflate(R.layout.book_a_stay_hotel_item, this, true);
        image = view.findViewById(R.id.book_a_stay_item_image);
        nameText = view.findViewById(R.id.hotel_item_name);
        detailsText = view.findViewById(R.id.hotel_item_details);
        priceText = view.findViewById(R.id.hotel_item_price);
        loader = view.findViewById(R.id.hotel_item_loader);
    }

    public BookAStayHotel getHotel() {
        return hotel;
    }

    public void setHotelItem(Context context, BookAStayHotel hotel, String sortBy) {
        this.hotel = hotel;
        nameText.setText(hotel.getHotelName());
        String details = hotel.getRating() != null ? hotel.getRating() : "";
        if ("DistanceFromLocation".equals(sortBy) && hotel.getDistanceFromCentreInMeters() > 0) {
            details = String.format(Locale.getDefault(), "%s  %.1f km", details, hotel.getDistanceFromCentreInMeters() / 1000).trim();
        }
        detailsText.setText(details);
        priceText.setText(hotel.getPrioritizedMinRate() > 0
                ? String.format(Locale.getDefault(), "%s %.0f", hotel.getPrioritizedCurrency(), Math.ceil(hotel.getPrioritizedMinRate())) : "");
    }

    public void setLoading(boolean loading) {
        loader.setVisibility(loading ? VISIBLE : GONE);
    }
}

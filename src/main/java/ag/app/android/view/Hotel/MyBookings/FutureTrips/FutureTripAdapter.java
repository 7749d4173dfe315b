/*
 * Binds a list of FutureTrip records into RecyclerView rows that show a date range, a location
 * title and an image. onCreateViewHolder inflates the row binding and wraps it in a
 * FutureTripViewHolder, which applies fonts once per holder. onBindViewHolder then fills that
 * holder from the trip at the given position. The date range joins the parsed start date with
 * either the parsed end date or a localized fallback string when the end date is blank. Images
 * load through Glide with the adapter's context.
 */
package ag.app.android.view.Hotel.MyBookings.FutureTrips;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Hotel.Booking.FutureTrips.FutureTrip;
import ag.app.android.R;
import ag.app.android.Utils.DateUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.FutureTripLayoutBinding;
import ag.app.android.view.Hotel.MyBookings.Bookings.BookingsView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public final class FutureTripAdapter extends RecyclerView.Adapter {
    public final BookingsView listener;
    public List<FutureTrip> trips;
    public final Context context;
    public final FontProvider fontProvider;

    public FutureTripAdapter(List<FutureTrip> trips, Context context, BookingsView listener, FontProvider fontProvider) {
        this.trips = trips;
        this.listener = listener;
        this.context = context;
        this.fontProvider = fontProvider;
    }

    /**
     * Declared as an inner, non-static class so its constructor can reach the enclosing adapter's
     * fontProvider. Fonts are set here once per inflated row rather than on every bind.
     */
    public final class FutureTripViewHolder extends RecyclerView.ViewHolder {
        public TextView tripDateText;
        public TextView tripTitleText;
        public ImageView tripImage;
        public TextView manageReservationsText;

        public FutureTripViewHolder(@NonNull FutureTripLayoutBinding itemView) {
            super(itemView.getRoot());
            tripDateText = itemView.tripDateText;
            tripTitleText = itemView.tripTitleText;
            tripImage = itemView.tripImage;
            manageReservationsText = itemView.manageReservationsText;

            fontProvider.setFont(tripDateText, "Poppins-Regular");
            fontProvider.setFont(tripTitleText, "Poppins-Bold");
            fontProvider.setFont(manageReservationsText, "Poppins-Bold");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because this adapter's onCreateViewHolder only ever returns
        // FutureTripViewHolder instances.
        FutureTripViewHolder futureTripViewHolder = (FutureTripViewHolder) holder;
        FutureTrip futureTrip = trips.get(position);
        // A null entry skips all binding, so the holder's views keep whatever they held before.
        if (futureTrip != null) {
            // Default right-hand side of the range. It survives only when getEndDate() is blank,
            // which gives "<start> - <this string>".
            String toWhenEvent = Utils.getString(context, R.string.calendarEvent_toWhen);
            // If either date fails to parse, the date text is cleared, but the title and image are
            // still bound.
            try {
                if (!TextUtils.isBlank(futureTrip.getEndDate())) {
                    toWhenEvent = DateUtils.parseDateBackToString(futureTrip.getEndDate());
                }
                // The start date is parsed whether or not it is blank. With two parsed dates A and
                // B, the result is "A - B".
                String formattedDate = String.format("%s - %s", DateUtils.parseDateBackToString(futureTrip.getStartDate()), toWhenEvent);
                futureTripViewHolder.tripDateText.setText(formattedDate);
            } catch (Exception e) {
                e.printStackTrace();
                futureTripViewHolder.tripDateText.setText("");
            }

            // Only a non-blank title is written to the view; a blank title clears it.
            if (!TextUtils.isBlank(futureTrip.getLocationTitle())) {
                futureTripViewHolder.tripTitleText.setText(futureTrip.getLocationTitle());
            } else {
                futureTripViewHolder.tripTitleText.setText("");
            }

            // A null URL skips the load and clears the image. A URL that fails to load shows ic_no_image.
            if (futureTrip.getImageURL() != null) {
                String imageURL = futureTrip.getImageURL();
                Glide.with(context).load(imageURL)
                        .apply(new RequestOptions()
                                .error(ag.app.android.Utils.Utils.getDrawable(context, R.drawable.ic_no_image)))
                        .into(futureTripViewHolder.tripImage);
            } else {
                // Clearing also cancels any load still pending on a recycled view, so an earlier
                // trip's image cannot arrive in this row later.
                Glide.with(context).clear(futureTripViewHolder.tripImage);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context. attachToParent is false because RecyclerView
        // adds the row to the parent itself.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        FutureTripLayoutBinding futureTripLayoutBinding = FutureTripLayoutBinding.inflate(layoutInflater, parent, false);
        return new FutureTripViewHolder(futureTripLayoutBinding);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never asked to read from it.
        return trips != null ? trips.size() : 0;
    }
}

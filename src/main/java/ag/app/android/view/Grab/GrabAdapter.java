/*
 * Feeds a RecyclerView with one card per HotelFacilityRules element. onCreateViewHolder inflates
 * grab_item_layout and checks its required child views, GrabViewHolder keeps the views it needs
 * and sets their fonts, and onBindViewHolder fills image, name, description and availability from
 * the element at that position and forwards taps to the GrabOptionsView listener. Every view type
 * uses the same layout. The list is held by reference and read on each bind and count, so changes
 * to it show only after the RecyclerView rebinds.
 */
package ag.app.android.view.Grab;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Hotel.Booking.Locker.HotelFacilityRules;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.GrabItemLayoutBinding;
import ag.app.android.view.Grab.GrabOptionsFragment.GrabOptionsView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import androidx.viewbinding.ViewBindings;

public final class GrabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null; getItemCount then reports zero, so no bind reads it.
     */
    public final List<HotelFacilityRules> contentList;
    public final Context context;
    public final FontProvider fontProvider;
    public final GrabOptionsView listener;

    public enum itemTypes {
        Grab,
        BookAStay,
        Locker,
        Bike
    }

    // Constructor
    public GrabAdapter(List<HotelFacilityRules> contentList,
                       Context context,
                       FontProvider fontProvider,
                       GrabOptionsView listener) {
        this.context = context;
        this.contentList = contentList;
        this.fontProvider = fontProvider;
        this.listener = listener;
    }

    // View holder
    public final class GrabViewHolder extends RecyclerView.ViewHolder {

        public ImageView locationImage;
        public TextView headerTextView;
        public TextView informationTextView;
        public TextView availabilityTextView;
        public ConstraintLayout layout;

        /**
         * As an inner class it uses the adapter's fontProvider; fonts are set once per holder
         * here, not on every bind.
         */
        public GrabViewHolder(GrabItemLayoutBinding binding) {
            super(binding.getRoot());

            this.locationImage = binding.itemImageView;
            this.headerTextView = binding.headerTextView;
            this.informationTextView = binding.informationTextView;
            this.availabilityTextView = binding.availabilityTextView;
            // grabItemLayout is the card's root layout, so the click listener set in
            // onBindViewHolder covers the whole card.
            this.layout = binding.grabItemLayout;

            fontProvider.setFont(headerTextView, "Poppins-Bold");
            fontProvider.setFont(informationTextView, "Poppins-Regular");
            fontProvider.setFont(availabilityTextView, "Poppins-Bold");
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                            int viewType) {

        // Inflated against parent with attachToRoot false so RecyclerView attaches it itself;
        // viewType is not consulted.
        View view = LayoutInflater.from(context).inflate(R.layout.grab_item_layout,
                parent,
                false);
        // Each required id is checked in turn and missingId names the one being checked, so the
        // exception reports the first absent view. The arrow, divider, card and information layout
        // are checked but not kept.
        int missingId = R.id.arrow_image_view;
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.arrow_image_view) != null) {
            missingId = R.id.availability_text_view;
            TextView availabilityTextView = (TextView) ViewBindings.findChildViewById(view, R.id.availability_text_view);
            if (availabilityTextView != null) {
                missingId = R.id.bottom_divider;
                if (ViewBindings.findChildViewById(view, R.id.bottom_divider) != null) {
                    // The inflated root is itself the ConstraintLayout; it is passed twice, as the
                    // binding root and as grabItemLayout.
                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                    missingId = R.id.header_text_view;
                    TextView headerTextView = (TextView) ViewBindings.findChildViewById(view, R.id.header_text_view);
                    if (headerTextView != null) {
                        missingId = R.id.image_card_view;
                        if ((CardView) ViewBindings.findChildViewById(view, R.id.image_card_view) != null) {
                            missingId = R.id.information_text_view;
                            TextView informationTextView = (TextView) ViewBindings.findChildViewById(view, R.id.information_text_view);
                            if (informationTextView != null) {
                                missingId = R.id.item_image_view;
                                ImageView itemImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.item_image_view);
                                if (itemImageView != null) {
                                    missingId = R.id.item_information_layout;
                                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.item_information_layout) != null) {
                                        return new GrabViewHolder(new GrabItemLayoutBinding(rootLayout,
                                                availabilityTextView,
                                                rootLayout,
                                                headerTextView,
                                                informationTextView,
                                                itemImageView));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                       int position) {

        // position comes from RecyclerView within getItemCount, so it indexes the list directly.
        HotelFacilityRules currentHotelFacilityRules = contentList.get(position);
        GrabViewHolder grabViewHolder = (GrabViewHolder) holder;

        // A null element sets nothing, and a blank image URL, name or description leaves that view
        // as it was, so a recycled holder keeps showing whatever it last bound there.
        if (currentHotelFacilityRules != null) {
            if (!TextUtils.isBlank(currentHotelFacilityRules.getImageUrl())) {

                String imageUrl = currentHotelFacilityRules.getImageUrl();
                ImageView imageView = grabViewHolder.locationImage;
                Drawable errorDrawable = Utils.getDrawable(context, R.drawable.ic_no_image);

                // Glide crops the image to fill the view and shows ic_no_image if the load fails.
                Glide
                        .with(context)
                        .load(imageUrl)
                        .apply(new RequestOptions().centerCrop().error(errorDrawable))
                        .into(imageView);
            }

            if (!TextUtils.isBlank(currentHotelFacilityRules.getName())) {
                grabViewHolder.headerTextView.setText(currentHotelFacilityRules.getName());
            }

            if (!TextUtils.isBlank(currentHotelFacilityRules.getDescription())) {
                grabViewHolder.informationTextView.setText(currentHotelFacilityRules.getDescription());
            }

            // A count of 0 still shows the formatted text; any negative count hides the text with
            // INVISIBLE, which keeps its space in the layout.
            if (currentHotelFacilityRules.getAvailabilityCount() >= 0) {
                String availabilityFormattedText = Utils.getString(context,
                        R.string.lockers_availableCount,
                        currentHotelFacilityRules.getAvailabilityCount());
                grabViewHolder.availabilityTextView.setText(availabilityFormattedText);
                grabViewHolder.availabilityTextView.setVisibility(View.VISIBLE);
            } else {
                grabViewHolder.availabilityTextView.setVisibility(View.INVISIBLE);
            }

            // The lambda captures this element, so a tap reports the item most recently bound to
            // this holder.
            grabViewHolder.layout.setOnClickListener(view -> {
                listener.onItemClick(currentHotelFacilityRules);
            });
        }
    }

    @Override
    public final int getItemCount() {
        return (this.contentList != null) ? this.contentList.size() : 0;
    }
}

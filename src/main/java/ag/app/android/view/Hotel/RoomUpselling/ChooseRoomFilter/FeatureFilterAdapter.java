/*
 * Draws one horizontal strip of feature chips, each with a text label and an icon that Glide
 * fetches from the RoomFeature's image URL. Every bind first resets the chip to its plain black
 * look and then applies the feature's flags. A disabled chip is drawn at half opacity, while a
 * selected, enabled chip gets the hotel colour as its background tint with white text and icon.
 * This adapter only reads those flags; they are changed by whoever handles taps on the strip,
 * which then asks for the chip to be redrawn.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFilter;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.RoomUpselling.RoomFeature;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ChooseRoomFilterFeaturesItemBinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public final class FeatureFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final FontProvider fontProvider;

    public final List<RoomFeature> roomFeatures;

    public final FeatureFilterCallback listener;

    public int hotelColor;

    public FeatureFilterAdapter(Context context, FontProvider fontProvider, List<RoomFeature> roomFeatures, int hotelColor, FeatureFilterCallback listener) {
        this.context = context;
        this.fontProvider = fontProvider;
        this.roomFeatures = roomFeatures;
        this.hotelColor = hotelColor;
        this.listener = listener;
    }

    /**
     * Loads imageURL into imageView as a bitmap, using the no-image drawable as the placeholder.
     */
    public void loadImage(ImageView imageView, String imageURL) {


        RequestOptions options = new RequestOptions()
                .placeholder(Utils.getDrawable(context, R.drawable.ic_no_image));

        // Cancels any earlier request tied to this view first. Otherwise, when a holder is
        // recycled, a late result from the row it showed before could land on the new chip.
        Glide.with(context).clear(imageView);

        // With a null URL no request is started, and the view keeps whatever the clear left in it.
        if (imageURL != null)
            Glide
                    .with(context)
                    .asBitmap()
                    .apply(options)
                    .load(imageURL)
                    .into(new CustomViewTarget<ImageView, Bitmap>(imageView) {
                        // A failed load changes nothing here, so the view keeps what it last
                        // showed.
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        }

                        // When Glide clears this target, the placeholder it passes in is shown in
                        // place of the released bitmap.
                        @Override
                        protected void onResourceCleared(@Nullable Drawable placeholder) {
                            imageView.setImageDrawable(placeholder);
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            imageView.setImageBitmap(resource);
                        }
                    });

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        RoomFeature roomFeature = roomFeatures.get(position);

        FeatureFilterViewHolder holder = (FeatureFilterViewHolder) viewHolder;

        holder.filterName.setText(roomFeature.getDescription());

        // Any exception from starting the image load is printed and dropped, so the text and
        // styling below are still applied.
        try {
            loadImage(holder.imageView, roomFeature.getImageUrl());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Holders are reused, so the tint, text colour and icon colour are reset to plain on every
        // bind. Without this, a chip that was selected in an earlier row would keep its coloured
        // look.
        holder.featureLayout.setBackgroundTintList(null);
        holder.filterName.setTextColor(context.getResources().getColor(R.color.AG_Black));
        holder.imageView.setColorFilter(context.getResources().getColor(R.color.AG_Black));

        //region disabled, selected filter logic
        if (roomFeature.isDisabled()) {
            // A disabled chip keeps the plain look even when its selected flag is set, because the
            // selected styling is reached only in the else branch.
            holder.featureLayout.setAlpha(0.5f);
        } else {
            if (roomFeature.isSelected()) {
                // If setting the tint throws Resources.NotFoundException, the app's purple colour
                // is used instead of the hotel colour.
                try {
                    holder.featureLayout.setBackgroundTintList(ColorStateList.valueOf(hotelColor));
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                    holder.featureLayout.setBackgroundTintList(ColorStateList.valueOf(Utils.getColor(context, R.color.AG_Purple)));
                }

                holder.filterName.setTextColor(context.getResources().getColor(R.color.AG_PureWhite));
                holder.imageView.setColorFilter(context.getResources().getColor(R.color.AG_PureWhite));
                holder.featureLayout.setAlpha(1);
            } else {
                holder.featureLayout.setAlpha(1);
            }
        }
        //endregion
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ChooseRoomFilterFeaturesItemBinding binding = ChooseRoomFilterFeaturesItemBinding
                .inflate(LayoutInflater.from(parent.getContext()),
                        parent,
                        false);

        return new FeatureFilterViewHolder(binding);
    }


    public final class FeatureFilterViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout featureLayout;
        public TextView filterName;
        public ImageView imageView;


        public FeatureFilterViewHolder(ChooseRoomFilterFeaturesItemBinding binding) {
            super(binding.getRoot());
            featureLayout = binding.featureLayout;
            filterName = binding.featureText;
            imageView = binding.featureImage;

            fontProvider.setPoppinsRegular(filterName);
        }

    }


    /**
     * Has no methods; it only types the listener passed in by the outer adapter.
     */
    public interface FeatureFilterCallback {

    }

    @Override
    public int getItemCount() {
        // A null list gives an empty strip.
        if (roomFeatures != null) {
            return roomFeatures.size();
        }

        return 0;
    }
}

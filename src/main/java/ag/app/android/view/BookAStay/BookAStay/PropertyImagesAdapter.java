/*
 * Feeds the thumbnail strip: each row is a card whose image Glide loads from the list's string,
 * showing ic_no_image if loading fails. checkedPosition marks one card with a border and the rest
 * without. Tapping a thumbnail moves the mark and rebinds every row, so exactly one card is
 * bordered at a time.
 */
package ag.app.android.view.BookAStay.BookAStay;

import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.PropertyImageListItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public final class PropertyImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts at 0, so the first thumbnail is bordered regardless of which page the gallery opened
     * on.
     */
    public int checkedPosition = 0;
    public final IBookAStayPropertyImagesAdapter iBookAStayPropertyImagesAdapter;
    public final List<String> imageList;
    public final Context context;

    public interface IBookAStayPropertyImagesAdapter {
    }

    public PropertyImagesAdapter(List<String> images, Context context, IBookAStayPropertyImagesAdapter ibook) {
        this.context = context;
        imageList = images;
        iBookAStayPropertyImagesAdapter = ibook;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Assumes position is within imageList; getItemCount reports its size.
        final String image = imageList.get(position);

        if (checkedPosition == position) {
            ((ImagesViewHolder) holder).cardView.setBackground(Utils.getDrawable(context, R.drawable.property_image_border));
        } else {
            ((ImagesViewHolder) holder).cardView.setBackground(Utils.getDrawable(context, R.drawable.property_image_noborder));
        }
        ((ImagesViewHolder) holder).imageView.setOnClickListener(view -> {
            // Uses the position from this bind; notifyDataSetChanged rebinds every row so the
            // previously marked card loses its border.
            checkedPosition = position;
            notifyDataSetChanged();
        });
        RequestOptions options = new RequestOptions()
                .error(Utils.getDrawable(context, R.drawable.ic_no_image));
        Glide.with(context)
                .load(image)
                .apply(options)
                .into(((ImagesViewHolder) holder).imageView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item layout's root is the card itself, so it serves as both root and card in the
        // binding.
        final View v = LayoutInflater.from(context).inflate(R.layout.property_image_list_item, parent, false);
        CardView cardView = (CardView) v;
        ImageView propertyImage = (ImageView) ViewBindings.findChildViewById(v, R.id.property_image);
        if (propertyImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(R.id.property_image)));
        }
        return new ImagesViewHolder(new PropertyImageListItemBinding(cardView, cardView, propertyImage));
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    public static final class ImagesViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public CardView cardView;

        public ImagesViewHolder(PropertyImageListItemBinding vew) {
            super(vew.getRoot());
            imageView = vew.propertyImage;
            cardView = vew.propertyCardview;
        }
    }

}

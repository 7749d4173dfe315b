/*
 * Drives a RecyclerView list of GrabHotelModel entries that mixes section headers with hotel rows,
 * using each model's list type to choose the row kind. onCreateViewHolder builds a header holder
 * for type 1 and a hotel-item holder for any other type. onBindViewHolder then either sets the
 * header text or binds the hotel, gives its image a per-position transition name and forwards taps
 * to the GrabHotelView listener. The public hotels list is read afresh by every count, type and
 * bind call.
 */
package ag.app.android.view.Grab.GrabHotelFragment;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Hotel.Booking.Grab.GrabHotelModel;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.AgListHeaderBinding;
import ag.app.android.aeroguest.databinding.GrabHotelListItemBinding;
import ag.app.android.view.Components.GrabHotelItem;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.List;

@SuppressWarnings("ConstantConditions")
public final class GrabHotelsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final FontProvider fontProvider;
    public final GrabHotelView listener;
    public List<GrabHotelModel> hotels;

    public GrabHotelsAdapter(List<GrabHotelModel> hotels, FontProvider fontProvider, GrabHotelView listener) {
        this.hotels = hotels;
        this.fontProvider = fontProvider;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // View type 1 is a section header
        if (viewType == 1) {
            AgListHeaderBinding listHeaderBinding = AgListHeaderBinding.inflate(inflater, parent);
            return new SectionViewHolder(listHeaderBinding);
        } else {
            View view = inflater.inflate(R.layout.grab_hotel_list_item, parent, false);
            // The view is bound by hand, so a layout without the grab_hotel_item child fails here
            // with the resource name in the message rather than later during binding.
            GrabHotelItem grabHotelItem = ViewBindings.findChildViewById(view, R.id.grab_hotel_item);
            if (grabHotelItem == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(R.id.grab_hotel_item)));
            }
            // The inflated root is cast to LinearLayout, so the item layout's root must be a
            // LinearLayout or this throws ClassCastException.
            GrabHotelListItemBinding hotelListItemBinding = new GrabHotelListItemBinding((LinearLayout) view, grabHotelItem);
            return new HotelViewHolder(hotelListItemBinding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The model is fetched before the type check. The header branch uses it without a null
        // check, while the hotel branch skips null models.
        GrabHotelModel model = hotels.get(position);

        if (getItemViewType(position) == 1) {
            SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
            sectionViewHolder.sectionHeader.setText(model.getHeaderText());
        } else if (model != null) {
            HotelViewHolder hotelHolder = (HotelViewHolder) holder;
            hotelHolder.grabHotelItem.setHotel(model);
            // Each row gets a distinct name, e.g. position 3 gives "grabImage3". This lets the
            // listener match the tapped image for a shared-element transition.
            hotelHolder.grabHotelItem.getHotelImage().setTransitionName("grabImage" + position);
            hotelHolder.grabHotelItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageView hotelImage = hotelHolder.grabHotelItem.getHotelImage();
                    // The spinner is hidden after a fixed 1000 ms, whatever the listener does. The
                    // Handler posts to the looper of the click thread.
                    hotelHolder.grabHotelItem.showLoading(true);
                    listener.onHotelClicked(model, hotelImage);
                    new Handler().postDelayed(
                            () -> hotelHolder.grabHotelItem.showLoading(false), 1000
                    );
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so getItemViewType and onBindViewHolder are not reached
        // with a null list.
        return hotels != null ? hotels.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return hotels != null ? hotels.get(position).getListType() : 0;
    }

    @SuppressWarnings("WeakerAccess")
    public static final class HotelViewHolder extends RecyclerView.ViewHolder {
        public GrabHotelItem grabHotelItem;

        public HotelViewHolder(@NonNull GrabHotelListItemBinding grabHotelListItemBinding) {
            super(grabHotelListItemBinding.getRoot());
            this.grabHotelItem = grabHotelListItemBinding.grabHotelItem;
        }
    }

    public final class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView sectionHeader;

        public SectionViewHolder(@NonNull AgListHeaderBinding itemView) {
            super(itemView.getRoot());
            this.sectionHeader = itemView.headerListText;
            // This holder is an inner (non-static) class so it can reach the adapter's
            // fontProvider. The font is applied once, when the holder is created, not on every
            // bind.
            fontProvider.setPoppinsMedium(sectionHeader);
        }
    }
}

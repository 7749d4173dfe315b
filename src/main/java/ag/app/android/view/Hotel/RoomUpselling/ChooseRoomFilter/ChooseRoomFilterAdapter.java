/*
 * Shows one row per room-feature category, each with a bold title and a horizontal strip of
 * feature chips drawn by a nested FeatureFilterAdapter. Taps on chips come back through a touch
 * listener on each row. It flips the chip's RoomFeature and keeps filtersToApply in step across
 * every category. It then hands that one shared list to IChooseRoomFilterAdapter.applyFilters.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFilter;

import ag.app.android.Control.RecyclerItemClickListener;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.RoomUpselling.FeatureModel;
import ag.app.android.Model.RoomUpselling.RoomFeature;
import ag.app.android.aeroguest.databinding.ChooseRoomFilterItemBinding;
import ag.app.android.view.Components.AgSideScrollerRecyclerView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ChooseRoomFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements FeatureFilterAdapter.FeatureFilterCallback {

    public Context context;
    public FontProvider fontProvider;

    public ArrayList<FeatureModel> features;

    public IChooseRoomFilterAdapter listener;

    public int hotelColor;

    public List<RoomFeature> filtersToApply = new ArrayList<>();

    public ChooseRoomFilterAdapter(Context context, FontProvider fontProvider, Set<FeatureModel> features, int hotelColor, IChooseRoomFilterAdapter listener) {
        // The incoming set is copied once into a list so rows can be found by position. Row order
        // is the set's iteration order, and later changes to the set are not seen here.
        this.features = new ArrayList<>(features);
        this.context = context;
        this.fontProvider = fontProvider;
        this.hotelColor = hotelColor;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (features != null) {
            return features.size();
        }

        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        FeatureModel featureModel = features.get(position);

        ChooseRoomFilterViewHolder holder = (ChooseRoomFilterViewHolder) viewHolder;

        holder.filterName.setText(featureModel.getCategory());

        // A new inner adapter is built on every bind over the feature model's own list. Chip state
        // therefore lives in the RoomFeature objects rather than in the adapter, and it survives
        // rebinding.
        FeatureFilterAdapter featureFilterAdapter = new FeatureFilterAdapter
                (context, fontProvider, featureModel.getRoomFeatures(), hotelColor, this);
        featureFilterAdapter.setHasStableIds(true);

        holder.filterList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        holder.filterList.setHasFixedSize(true);
        holder.filterList.setAdapter(featureFilterAdapter);

        // position1 is the tapped chip's position in the inner list. A chip that is not disabled
        // toggles its feature in the selection, the sheet counts the rooms again, and rebinding
        // the chip redraws it from its RoomFeature's current selected and disabled flags.
        if (holder.itemTouchListener != null) {
            // A recycled holder still carries the listener from the row it showed before, tied to
            // that row's featureModel and adapter. Removing it first keeps one listener per strip,
            // so a tap is not also applied to another category.
            holder.filterList.removeOnItemTouchListener(holder.itemTouchListener);
        }
        holder.itemTouchListener = new RecyclerItemClickListener
                (context, (view, position1) -> {
                    RoomFeature roomFeature = featureModel.getRoomFeatures().get(position1);
                    if (!roomFeature.isDisabled()) {
                        roomFeature.setSelected(!roomFeature.isSelected());
                        // Traced: tapping chip A twice first adds it and calls applyFilters with
                        // [A], then removes it and calls applyFilters with an empty list. The same
                        // list object, a field of this adapter, is passed every time and collects
                        // picks from all categories.
                        if (roomFeature.isSelected()) filtersToApply.add(roomFeature);
                        else filtersToApply.remove(roomFeature);
                        listener.applyFilters(filtersToApply);
                    }
                    // This also runs for a disabled chip, so a tap on one only redraws it without
                    // changing any state.
                    featureFilterAdapter.notifyItemChanged(position1);
                });
        holder.filterList.addOnItemTouchListener(holder.itemTouchListener);


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ChooseRoomFilterItemBinding binding = ChooseRoomFilterItemBinding
                .inflate(LayoutInflater.from(parent.getContext()),
                        parent,
                        false);

        return new ChooseRoomFilterViewHolder(binding);
    }

    /**
     * Holds the title and chip strip of one row, plus the touch listener now attached to that
     * strip so the next bind can detach it.
     */
    public final class ChooseRoomFilterViewHolder extends RecyclerView.ViewHolder {

        public AgSideScrollerRecyclerView filterList;
        public TextView filterName;
        private RecyclerView.OnItemTouchListener itemTouchListener;


        public ChooseRoomFilterViewHolder(ChooseRoomFilterItemBinding binding) {
            super(binding.getRoot());
            filterList = binding.filterList;
            filterName = binding.filterName;

            fontProvider.setPoppinsBold(filterName);
        }

    }


    /**
     * Implemented by the owner of this list; it receives the whole current selection after each
     * toggle.
     */
    public interface IChooseRoomFilterAdapter {
        void applyFilters(List<RoomFeature> filtersToApply);
    }
}

/*
 * Lists floors as rows, each with a floor label and a room count taken from a Filters entry. The
 * small floor numbers get their own translated names, and any other description is placed into a
 * generic numbered-floor string. Floors with no rooms are drawn at half opacity so they stand out
 * as unavailable.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFilter;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.RoomUpselling.Filters;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.FilterFloorTextBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class FilterFloorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public final Context context;
    public final FontProvider fontProvider;
    public List<Filters> floorList;

    public FilterFloorAdapter(Context context, FontProvider fontProvider, List<Filters> floorList) {
        this.context = context;
        this.fontProvider = fontProvider;
        this.floorList = floorList;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Filters filters = floorList.get(position);

        FilterFloorViewHolder holder = (FilterFloorViewHolder) viewHolder;

        if (filters.getDescription() != null) {
            // The description is compared as text, not parsed. "0" is the ground floor, and
            // "1", "2" and "3" use the matching label. All other descriptions
            // fall through to the numbered format.
            if (filters.getDescription().equals("0"))
                holder.floorNumber.setText(context.getResources().getString(R.string.common_groundFloor));
            else if (filters.getDescription().equals("1"))
                holder.floorNumber.setText(context.getResources().getString(R.string.common_firstFloor));
            else if (filters.getDescription().equals("2"))
                holder.floorNumber.setText(context.getResources().getString(R.string.common_secondFloor));

            else if (filters.getDescription().equals("3"))
                holder.floorNumber.setText(context.getResources().getString(R.string.common_thirdFloor));

            else holder.floorNumber.setText(context.getResources().getString(R.string.common_numberFloor, filters.getDescription()));
        }

        // getQuantityString picks the plural form that matches the count and also formats the
        // count into it. For example, 1 gives the singular form and 3 the plural form, following
        // the locale's plural rules.
        holder.roomAmount.setText(context.getResources().getQuantityString(R.plurals.rooms, filters.getNumberOfRooms(), filters.getNumberOfRooms()));

        // Both texts are dimmed when the count is 0 and set back to full opacity otherwise. The
        // reset branch is needed because holders are reused, and an earlier zero-room floor would
        // otherwise leave its dimming behind.
        if (filters.getNumberOfRooms() != 0) {
            holder.floorNumber.setAlpha(1);
            holder.roomAmount.setAlpha(1);
        } else {
            holder.floorNumber.setAlpha(0.5f); //set 50% opacity
            holder.roomAmount.setAlpha(0.5f);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FilterFloorTextBinding binding = FilterFloorTextBinding
                .inflate(LayoutInflater.from(parent.getContext()),
                        parent,
                        false);

        return new FilterFloorViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        if (floorList != null) {
            return floorList.size();
        } else {
            return 0;
        }
    }

    /**
     * Keeps the two text views of a floor row and sets their fonts once when the holder is
     * created: bold for the floor and regular for the count. Binds then only change text and
     * opacity.
     */
    public final class FilterFloorViewHolder extends RecyclerView.ViewHolder {

        public TextView floorNumber;
        public TextView roomAmount;

        public FilterFloorViewHolder(FilterFloorTextBinding binding) {
            super(binding.getRoot());
            floorNumber = binding.floorNumber;
            roomAmount = binding.roomAmount;

            fontProvider.setPoppinsBold(floorNumber);
            fontProvider.setPoppinsRegular(roomAmount);
        }

    }


}

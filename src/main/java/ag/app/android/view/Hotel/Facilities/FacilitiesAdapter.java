/*
 * Shows a flat list of hotel facilities in a RecyclerView, where each entry is either a plain
 * facility row or a group header row. getItemViewType maps each entry's list type to a view type,
 * onCreateViewHolder turns that view type into the matching holder, and onBindViewHolder writes
 * the entry's name into it. Both row kinds inflate the same item layout, and the header holder
 * restyles it with a bold font, 12sp text and a top margin. The list is shown as given, so the
 * caller must already have placed each header before its group.
 */
package ag.app.android.view.Hotel.Facilities;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.BookAStay.HotelFacility;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.FacilityListItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class FacilitiesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<HotelFacility> facilitiesList;
    public final FontProvider fontProvider;

    public FacilitiesAdapter(Context context, FontProvider fontProvider, List<HotelFacility> facilitiesList) {
        this.context = context;
        this.facilitiesList = facilitiesList;
        this.fontProvider = fontProvider;
    }

    @Override
    public int getItemViewType(int position) {
        HotelFacility facility = facilitiesList.get(position);
        // A list type of 1 gives view type 1, a header; any other value, such as 0 or 2, falls to
        // view type 0, a plain row.
        if (facility.getListType() == 1) {
            return 1;
        }
        else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Any exception while binding, such as a position past the end of the list, is printed,
        // and the holder keeps whatever text it last showed.
        try {
            HotelFacility facility = facilitiesList.get(position);

            // Bind the data:
            if (holder instanceof FacilitiesHeaderViewHolder) {
                ((FacilitiesHeaderViewHolder) holder).header.setText(facility.getName());
                ((FacilitiesHeaderViewHolder) holder).header.setTextColor(ContextCompat.getColor(context, R.color.AG_HeaderGrey));
            }
            else if (holder instanceof FacilitiesViewHolder) {
                ((FacilitiesViewHolder) holder).item.setText(facility.getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Inflate the correct view
        RecyclerView.ViewHolder holder;
        // Only view type 0 gives a plain row; every other value returned by getItemViewType
        // becomes a header holder.
        if (viewType == 0) {
            holder = new FacilitiesViewHolder(FacilityListItemBinding.inflate(layoutInflater, parent));
        }
        else {
            holder = new FacilitiesHeaderViewHolder(FacilityListItemBinding.inflate(layoutInflater, parent));
        }

        return holder;
    }

    @Override
    public int getItemCount() {
        return facilitiesList.size();
    }

    /**
     * The holder class for a single facility row, this displays the name of the facility
     */
    public final class FacilitiesViewHolder extends RecyclerView.ViewHolder {
        public TextView item;

        /**
         * Being an inner class, it reads the adapter's fontProvider directly, and the font is
         * applied once at creation rather than on every bind.
         */
        public FacilitiesViewHolder(FacilityListItemBinding facilityListItemBinding) {
            super(facilityListItemBinding.getRoot());
            item = facilityListItemBinding.facilityName;

            // Set the font
            fontProvider.setPoppinsRegular(item);
        }
    }

    /**
     * The holder class for a section header row, this displays the name of the facility group
     */
    public final class FacilitiesHeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView header;

        /**
         * Header styling is done once here rather than in onBindViewHolder, so it stays in place
         * when the holder is recycled for another header.
         */
        public FacilitiesHeaderViewHolder(FacilityListItemBinding facilityHeaderItemBinding) {
            super(facilityHeaderItemBinding.getRoot());
            header = facilityHeaderItemBinding.facilityName;

            // Set the font
            fontProvider.setPoppinsBold(header);
            // TextView.setTextSize(float) takes scaled pixels, so this is 12sp.
            header.setTextSize(12);
            // The cast assumes facilityName's parent is a LinearLayout; any other parent makes
            // header creation throw ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) header.getLayoutParams();

            // Layout margins are in pixels, so the 8dp gap is converted through
            // Utils.convertDpToPixel before being assigned.
            int dps = Utils.convertDpToPixel(8, context);
            layoutParams.topMargin = dps;
            header.setLayoutParams(layoutParams);
        }
    }
}

/*
 * Shows a list of hotel facilities in a RecyclerView, one icon-with-description row per entry.
 * onCreateViewHolder inflates the list-item layout and wraps its binding in a FacilityViewHolder.
 * onBindViewHolder then fills that holder from the facility at the given position: the name
 * becomes the text, the primary type is passed to the icon, and the row is dimmed when the
 * facility is unavailable. The adapter reads the caller's list directly, so the row count follows
 * that list's current size.
 */
package ag.app.android.view.Components.FacilityComponent;

import ag.app.android.Model.BookAStay.HotelFacility;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.IconWithDescriptionListItemBinding;
import ag.app.android.view.Components.IconWithDescription;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class FacilityComponentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

//--------------------------
// STATIC INNER CLASS
//--------------------------

    public final static class FacilityViewHolder extends RecyclerView.ViewHolder {

        /** The icon with its description shown by this viewholder. */
        public IconWithDescription facilityItem;

        /**
         * Keeps only the IconWithDescription from the binding, while the binding's root becomes
         * the holder's item view.
         */
        public FacilityViewHolder(IconWithDescriptionListItemBinding binding) {
            super(binding.getRoot());

            facilityItem = binding.iconWithDescription;
        }
    }


//--------------------------
// PRIVATE CLASS VARIABLES
//--------------------------

    public final List<HotelFacility> facilities;
    public final Context context;


//--------------------------
// CONSTRUCTOR
//--------------------------

    public FacilityComponentAdapter(List<HotelFacility> facilities, Context context) {
        // The list is stored as given, not copied, so later changes to it show up on the next bind
        // or item count.
        this.facilities = facilities;
        this.context = context;
    }


//--------------------------
// METHODS
//--------------------------

    private HotelFacility getFacility(int position) {
        return facilities.get(position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates FacilityViewHolder
        // instances.
        FacilityViewHolder fvh = (FacilityViewHolder) holder;
        HotelFacility facility = getFacility(position);

        // A null entry leaves the recycled row untouched, so the row keeps whatever the previous
        // facility bound into it.
        if (facility != null) {
            fvh.facilityItem.setIconDescription(facility.getName());
            fvh.facilityItem.setImage(facility.getPrimaryType());
            IconWithDescription facilityItem = fvh.facilityItem;
            // Unavailable facilities are greyed out and struck through
            if (!facility.isAvailable()) {
                facilityItem.binding.iconDescription.setAlpha(0.25F);
                facilityItem.binding.iconGreyoutLine.setVisibility(View.VISIBLE);
                facilityItem.binding.iconImageView.setAlpha(0.25F);
            } else {
                // This branch must restore full opacity and hide the line, because a recycled row
                // may still carry the dimmed state of an unavailable facility bound to it before.
                facilityItem.binding.iconDescription.setAlpha(1.0F);
                facilityItem.binding.iconGreyoutLine.setVisibility(View.GONE);
                facilityItem.binding.iconImageView.setAlpha(1.0F);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false because the RecyclerView adds the item view itself.
        View rootView = inflater.inflate(R.layout.icon_with_description_list_item, parent, false);
        IconWithDescriptionListItemBinding binding = IconWithDescriptionListItemBinding.bind(rootView);

        return new FacilityViewHolder(binding);
    }


    @Override
    public final int getItemCount() {
        // A null list reports zero items, so getFacility is never asked to read from it.
        return facilities != null ? facilities.size() : 0;
    }

}

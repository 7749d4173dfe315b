/*
 * Shows floors as selectable chips, each with a floor label and a room count. Selection lives in
 * the Filters items themselves. handleFloorClicked moves it to a clicked floor that has rooms,
 * redraws, and reports that floor's description to the listener. The selection helper can also
 * replace floorList and redraw from outside. Selected chips take the hotel color with white text;
 * floors without rooms are dimmed and ignore clicks.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.RoomUpselling.Filters;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.FloorTextBinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class FloorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Public and mutable; the selection helper swaps in its updated list and then calls
     * notifyDataSetChanged.
     */
    public List<Filters> floorList;
    public IFloorAdapter listener;
    public int hotelColor;
    public final FontProvider fontProvider;

    public FloorAdapter(Context context, FontProvider fontProvider, List<Filters> floorList, IFloorAdapter listener, String color) {
        this.context = context;
        this.fontProvider = fontProvider;
        this.floorList = floorList;
        this.listener = listener;
        // Parsed once here with Color.parseColor, which throws IllegalArgumentException for a
        // string it cannot read.
        hotelColor = Color.parseColor(color);
    }

    /**
     * Returns the index of the first selected floor, or -1 when none is selected; the helper
     * treats -1 as a cue to pick a floor itself.
     */
    public int getCurrentFloorPosition() {
        final Filters currentFloor =
                floorList.stream().filter(Filters::isSelected).findFirst().orElse(null);

        if (currentFloor != null)
            return floorList.indexOf(currentFloor);
        else return -1;
    }

    @Override
    public int getItemCount() {
        if (floorList != null)
            return floorList.size();
        else return 1;
    }

    /**
     * Clicks on floors with zero or fewer rooms do nothing. Other floors are cleared by equals, so
     * an item equal to the clicked one keeps its flag. The whole list is redrawn before the
     * listener hears of the click, and listener must be non-null here.
     */
    public void handleFloorClicked(int position) {
        Filters currentFloor = floorList.get(position);

        if (currentFloor.getNumberOfRooms() <= 0)
            return;

        for (Filters floor : floorList) {
            if (!floor.equals(currentFloor))
                floor.setSelected(false);
        }

        currentFloor.setSelected(true);

        notifyDataSetChanged();
        listener.onFloorClick(currentFloor.getDescription());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new FloorViewHolder(FloorTextBinding.inflate(layoutInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Needs a non-null floorList that holds position; there is one view type, so every holder
        // is a FloorViewHolder.
        final Filters currentFloor = floorList.get(position);
        final FloorViewHolder floorHolder = (FloorViewHolder) holder;


        //setup floor Description

        if (currentFloor.getDescription() != null) {
            // Labels are matched on the whole description. Exactly "1", "2" or "3" takes
            // the first, second or third floor string.
            // Everything else goes into common_numberFloor.
            if (currentFloor.getDescription().equals("0")) {
                // A description of exactly "0" shows the ground floor string; a null description
                // skips labelling and leaves the text view as it was.
                floorHolder.floorNumber.setText(context.getResources().getString(R.string.common_groundFloor));
            } else if (currentFloor.getDescription().equals("1")) {
                floorHolder.floorNumber.setText(context.getResources().getString(R.string.common_firstFloor));
            } else if (currentFloor.getDescription().equals("2")) {
                floorHolder.floorNumber.setText(context.getResources().getString(R.string.common_secondFloor));
            } else if (currentFloor.getDescription().equals("3")) {
                floorHolder.floorNumber.setText(context.getResources().getString(R.string.common_thirdFloor));
            } else {
                floorHolder.floorNumber.setText(context.getResources().getString(R.string.common_numberFloor, currentFloor.getDescription()));
            }
        }

        //setup amount of rooms on the floor
        floorHolder.roomAmount.setText(context.getResources().getQuantityString(R.plurals.rooms, currentFloor.getNumberOfRooms(), currentFloor.getNumberOfRooms()));


        //if floor is selected, set hotel color tint and white text
        if (currentFloor.isSelected()) {
            // The purple tint goes on first and is then replaced by the hotel color parsed in the
            // constructor.
            floorHolder.floorLayout.setBackgroundTintList(ColorStateList.valueOf(Utils.getColor(context, R.color.AG_Purple)));
            try {
                floorHolder.floorLayout.setBackgroundTintList(ColorStateList.valueOf(hotelColor));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            floorHolder.roomAmount.setTextColor(context.getResources().getColor(R.color.AG_PureWhite));
            floorHolder.floorNumber.setTextColor(context.getResources().getColor(R.color.AG_PureWhite));
        } else {
            // Clearing the tint and resetting text colors matters because holders are recycled and
            // may still carry a selected floor's look.
            floorHolder.floorLayout.setBackgroundTintList(null);
            floorHolder.roomAmount.setTextColor(context.getResources().getColor(R.color.AG_Black));
            floorHolder.floorNumber.setTextColor(context.getResources().getColor(R.color.AG_Black));
        }

        if (currentFloor.getNumberOfRooms() != 0) {
            // Any nonzero room count shows the chip fully opaque; exactly zero dims it to half.
            floorHolder.floorLayout.setAlpha(1f);
        } else {
            floorHolder.floorLayout.setAlpha(0.5f);
        }
    }

    /**
     * Returns the first floor with rooms, or null when no floor has any.
     */
    public Filters getFirstAvailableFloor() {
        return floorList.stream().filter(d -> d.getNumberOfRooms() > 0).findFirst().orElse(null);
    }

    public interface IFloorAdapter {
        void onFloorClick(String floor);
    }

    /**
     * Inner rather than static so it can reach the adapter's fontProvider; fonts are set once per
     * holder at creation, not on every bind.
     */
    public final class FloorViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout floorLayout;
        public TextView floorNumber;
        public TextView roomAmount;

        public FloorViewHolder(FloorTextBinding binding) {
            super(binding.getRoot());

            floorLayout = binding.floorLayout;
            floorNumber = binding.floorNumber;
            roomAmount = binding.roomAmount;

            fontProvider.setPoppinsBold(floorNumber);
            fontProvider.setPoppinsRegular(roomAmount);
        }
    }
}

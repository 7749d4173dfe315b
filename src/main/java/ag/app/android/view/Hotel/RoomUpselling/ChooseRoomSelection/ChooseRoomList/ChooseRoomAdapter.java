/*
 * Shows the available rooms as one RecyclerView list that mixes header rows and room rows. Each
 * AvailableRoomModel marked as an adapter header becomes a text row showing its available status.
 * Every other model becomes a ChooseRoomItem tinted with the hotel colour, and a click on it is
 * passed to the FloorSelectionCallback. getItemViewType picks the row type, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it from the same position.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomList;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.RoomUpselling.AvailableRoomModel;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.ChooseRoomListItemBinding;
import ag.app.android.aeroguest.databinding.RequestHeaderBinding;
import ag.app.android.view.Components.ChooseRoomItem;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.FloorSelectionCallback;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import androidx.viewbinding.ViewBindings;

public final class ChooseRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList list;
    public final FloorSelectionCallback callback;
    public final ReservationModel booking;
    public final int color;
    public final FontProvider fontProvider;

    /**
     * The room list is copied into a new ArrayList, so later changes to the caller's list do not
     * change this adapter. Color.parseColor throws IllegalArgumentException if hotelColor cannot
     * be parsed, for example "#1A2B3C" parses but "blue-ish" does not.
     */
    public ChooseRoomAdapter(ReservationModel booking, List<AvailableRoomModel> roomList,FontProvider fontProvider, String hotelColor,FloorSelectionCallback callback){
        this.booking = booking;
        this.fontProvider = fontProvider;
        this.list = new ArrayList(roomList);
        this.color = Color.parseColor(hotelColor);
        this.callback = callback;
    }


    // 0 = header row, 1 = room row
    @Override
    public int getItemViewType(int position) {
        // The list is a raw ArrayList, so any element that is not an AvailableRoomModel throws
        // ClassCastException here.
        AvailableRoomModel availableRoomModel = (AvailableRoomModel) this.list.get(position);
        return (availableRoomModel.isAnAdapterHeader()) ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AvailableRoomModel availableRoomModel = (AvailableRoomModel) this.list.get(position);
        // This switches on the same type method used when the holder was created, which keeps the
        // holder casts below valid.
        switch (getItemViewType(position)) {
            case 0:
                ((ChooseRoomHeaderViewHolder) viewHolder).headerListText.setText(
                        availableRoomModel.getAvailableStatus());
                break;
            case 1:
                ChooseRoomViewHolder holder = (ChooseRoomViewHolder) viewHolder;
                holder.chooseRoomItem.setRoom(availableRoomModel, color);
                // The listener is set again on every bind, so a recycled row reports the model now
                // bound to it. The lambda ignores its room argument and sends the captured model.
                holder.chooseRoomItem.setOnRoomClickedListener(room -> callback.onChooseRoomSelected(availableRoomModel));
                break;
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // Any view type other than 0 falls through to the room-row layout.
        switch(i) {
            case 0: {
                View headerView = layoutInflater.inflate(R.layout.ag_list_header_left, viewGroup, false);
                TextView headerListText = (TextView) ViewBindings.findChildViewById(headerView, R.id.header_list_text);
                // If the layout has no view with this ID, this fails at once with the resource
                // name instead of breaking later at bind time.
                if (headerListText == null) {
                    throw new NullPointerException("Missing required view with ID: "
                            .concat(headerView.getResources().getResourceName(R.id.header_list_text)));
                }
                RequestHeaderBinding requestHeaderBinding = new RequestHeaderBinding((LinearLayout) headerView, headerListText);
                return new ChooseRoomAdapter.ChooseRoomHeaderViewHolder(requestHeaderBinding);
            }
            default: {
                View itemView = layoutInflater.inflate(R.layout.choose_room_list_item, viewGroup, false);
                ChooseRoomItem chooseRoomItem = (ChooseRoomItem) ViewBindings.findChildViewById(itemView, R.id.choose_room_item);
                if (chooseRoomItem == null) {
                    throw new NullPointerException("Missing required view with ID: "
                            .concat(itemView.getResources().getResourceName(R.id.choose_room_item)));
                }
                ChooseRoomListItemBinding chooseRoomListItemBinding = new ChooseRoomListItemBinding((LinearLayout) itemView, chooseRoomItem);
                return new ChooseRoomAdapter.ChooseRoomViewHolder(chooseRoomListItemBinding);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The constructor always sets the list, but the field is public and not final, so it may
        // be set to null later; a null list counts as empty.
        return (this.list != null) ? this.list.size() : 0;
    }

    /**
     * This holder is a non-static inner class because it uses the adapter's fontProvider. The bold
     * font is applied once when the holder is created, not on each bind.
     */
    public final class ChooseRoomHeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView headerListText;

        public ChooseRoomHeaderViewHolder(RequestHeaderBinding binding) {
            super((LinearLayout) binding.timeStamp);
            this.headerListText = binding.rootView;
            fontProvider.setPoppinsBold(this.headerListText);
        }
    }

    /**
     * This holder is static because it needs no adapter state and only keeps the room view taken
     * from the binding.
     */
    public static final class ChooseRoomViewHolder extends RecyclerView.ViewHolder {
        public ChooseRoomItem chooseRoomItem;

        public ChooseRoomViewHolder(ChooseRoomListItemBinding binding) {
            super(binding.rootView);
            this.chooseRoomItem = binding.chooseRoomItem;
        }
    }
}

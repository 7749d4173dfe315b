/*
 * Shows each RoomType as a RoomTypeCard in a RecyclerView, with one color string applied to every
 * card. Tapping a card sends that card's type, together with "Upgrade", to showListFragment on the
 * parent of the listener fragment. This works only if the listener is a ChooseRoomTypeFragment
 * nested in a fragment that implements ChooseRoomFlowView.
 */
package ag.app.android.view.Hotel.RoomUpselling.UpgradeRoom;

import ag.app.android.Model.RoomUpselling.RoomType;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.RoomTypeCardListItemBinding;
import ag.app.android.view.Components.RoomTypeCard;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFlow.ChooseRoomDefaultFragment.ChooseRoomFlowView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.viewbinding.ViewBindings;

public final class ChooseRoomTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null; getItemCount then reports 0, so onBindViewHolder is never asked for a position.
     */
    public final List<RoomType> roomTypes;
    public final ChooseRoomTypeView listener;
    public final Context context;
    public final String color;

    /**
     * The holder keeps only the card, which onBindViewHolder refills for each position.
     */
    public static final class RoomTypeViewHolder extends RecyclerView.ViewHolder {
        public RoomTypeCard roomTypeCard;

        public RoomTypeViewHolder(RoomTypeCardListItemBinding binding) {
            super(binding.rootView);
            this.roomTypeCard = binding.roomTypeCard;
        }
    }

    public ChooseRoomTypeAdapter(ChooseRoomTypeView listener, List<RoomType> types, Context context, String color) {
        this.listener = listener;
        this.roomTypes = types;
        this.context = context;
        this.color = color;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        // Inflated against the parent for its layout params, with attachToRoot false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.room_type_card_list_item, parent, false);
        RoomTypeCard card = (RoomTypeCard) ViewBindings.findChildViewById(view, R.id.room_type_card);
        if (card == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.room_type_card)));
        }
        // The row's root must be a LinearLayout for this cast to succeed.
        RoomTypeCardListItemBinding binding = new RoomTypeCardListItemBinding((LinearLayout) view, card);
        RoomTypeViewHolder holder = new RoomTypeViewHolder(binding);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RoomType type = this.roomTypes.get(position);
        final RoomTypeViewHolder viewHolder = (RoomTypeViewHolder) holder;

        // A null entry still counts as a row, but its card is neither filled nor given a click
        // handler.
        if (type != null) {
            viewHolder.roomTypeCard.setRoomType(type, color);
            viewHolder.roomTypeCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String roomType = type.getType();
                    // This cast lies outside the try, so a listener that is not a
                    // ChooseRoomTypeFragment throws on the click.
                    Fragment fragment = (ChooseRoomTypeFragment) listener;
                    // The parent cast and the call are inside the try, so a null parent or a
                    // parent of another type is printed and the click does nothing.
                    try {
                        ((ChooseRoomFlowView) fragment.getParentFragment()).showListFragment(roomType, "Upgrade");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 whenever Utils.isCollectionEmpty reports the list empty, and the list size
        // otherwise.
        return !Utils.isCollectionEmpty(this.roomTypes) ? this.roomTypes.size() : 0;
    }
}

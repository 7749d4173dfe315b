/*
 * Shows a list of room detail strings in a RecyclerView, one text row per string with a middle dot
 * in front. Each row is inflated from a layout whose root is a text view. The row gets the regular
 * Poppins font once, when its holder is built, and is recoloured black each time it is bound. A
 * null list shows no rows.
 */
package ag.app.android.view.HotelBeds.BookingFragment;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

public final class RoomDetailListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by the inner holder's constructor, which is why that holder is a non-static inner
     * class.
     */
    public final FontProvider fontProvider;
    public final Context context;
    /**
     * May be null: getItemCount then returns 0, so onBindViewHolder never reads it.
     */
    public final List<String> roomDetails;

    public RoomDetailListAdapter(List<String> roomDetails, FontProvider fontProvider, Context context) {
        this.roomDetails     = roomDetails;
        this.fontProvider    = fontProvider;
        this.context         = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself when it lays it
        // out.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_string_list_item, parent, false);
        Objects.requireNonNull(view, "rootView");
        // The layout's root view is the text view itself
        TextView roomDetailView = (TextView) view;
        return new RoomDetailViewHolder(roomDetailView);
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only this holder type, whatever the
        // viewType.
        RoomDetailViewHolder viewHolder  = (RoomDetailViewHolder) holder;
        String roomDetail                = roomDetails.get(position);
        // For example, "Queen bed" is shown as "· Queen bed".
        String roomDetailList            = String.format("\u00b7 %s", roomDetail);
        viewHolder.roomDetailName.setText(roomDetailList);
        // Set on every bind, so a recycled row never keeps a colour from elsewhere.
        viewHolder.roomDetailName.setTextColor(Utils.getColor(context, R.color.AG_Black));
    }

    @Override
    public int getItemCount() {
        return roomDetails != null ? roomDetails.size() : 0;
    }

    public final class RoomDetailViewHolder extends RecyclerView.ViewHolder {
        public TextView roomDetailName;

        public RoomDetailViewHolder(TextView roomDetailView) {
            super(roomDetailView);
            roomDetailName = roomDetailView;

            fontProvider.setPoppinsRegular(roomDetailName);
        }
    }
}

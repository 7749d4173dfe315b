/*
 * Shows the guests a booking is shared with in a RecyclerView, one row per GuestModel in the list
 * handed in, each with a profile picture, a name and a red remove card. Rows are inflated through
 * view binding and filled in onBindViewHolder, which resets every recycled view it touches. A tap
 * on the remove card runs a handler created with this adapter, the guest and its position.
 */
package ag.app.android.view.HomeScreen.Connect;

import ag.app.android.Model.Hotel.GuestModel;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.SharedWithListItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public final class SharedWithAdapter extends RecyclerView.Adapter<SharedWithAdapter.SharedWithViewHolder> {
    public Context context;
    /**
     * The adapter keeps the caller's list itself, so its size and order define the rows, and
     * changes to it need a notify call before they show.
     */
    public List<GuestModel> items;
    public ShareBookingFragment listener;

    /**
     * Holds the bound row's views so binding does not look them up again; layout is the tappable
     * remove card and innerLayout is its background.
     */
    public static final class SharedWithViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView guestPicture;
        public TextView guestName;
        public ConstraintLayout innerLayout;
        public CardView layout;
        public TextView text;

        public SharedWithViewHolder(SharedWithListItemBinding sharedWithListItemBinding) {
            super(sharedWithListItemBinding.getRoot());
            this.innerLayout = sharedWithListItemBinding.removeInnerLayout;
            this.guestName = sharedWithListItemBinding.sharedWithItemName;
            this.guestPicture = sharedWithListItemBinding.sharedWithItemImage;
            this.layout = sharedWithListItemBinding.removeLayout;
            this.text = sharedWithListItemBinding.removeText;
        }
    }

    public SharedWithAdapter(List<GuestModel> list, Context context) {
        this.items = list;
        this.context = context;
    }

    @Override
    public final SharedWithViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SharedWithViewHolder(SharedWithListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(SharedWithViewHolder sharedWithViewHolder, int i) {
        GuestModel guestModel = this.items.get(i);
        sharedWithViewHolder.itemView.setBackgroundColor(-1);
        sharedWithViewHolder.guestPicture.setVisibility(View.VISIBLE);
        if (guestModel.UserProfileImageUrl != null) {
            RequestOptions requestOptions = new RequestOptions();
            Glide.with(this.context).load(guestModel.UserProfileImageUrl).apply(requestOptions.placeholder(R.drawable.profile_picture_placeholder_dark)).into(sharedWithViewHolder.guestPicture);
        } else {
            // Clearing the Glide request stops a pending load for the row's previous guest from
            // landing in this recycled image.
            Glide.with(this.context).clear(sharedWithViewHolder.guestPicture);
            sharedWithViewHolder.guestPicture.setImageDrawable(null);
        }
        // A blank name is written as empty text rather than skipped, so a recycled row never shows
        // a previous guest's name.
        if (!TextUtils.isBlank(guestModel.getShowableName())) {
            sharedWithViewHolder.guestName.setText(guestModel.getShowableName());
        } else {
            sharedWithViewHolder.guestName.setText("");
        }
        sharedWithViewHolder.text.setText(Utils.getString(this.context, R.string.cardDetails_remove));
        sharedWithViewHolder.innerLayout.setBackgroundColor(Utils.getColor(this.context, R.color.AG_SnackRed));
        // The position is captured at bind time, so the handler receives the index the guest had
        // then.
        sharedWithViewHolder.layout.setOnClickListener(new SharedWithAdapter$$ExternalSyntheticLambda0(this, guestModel, i));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}

/*
 * Shows a list of requests as RecyclerView rows and passes taps back to the parent requests view.
 * RequestViewHolder caches the row's views from the binding once, and onBindViewHolder fills them
 * for each position: fonts, an unseen dot, a round letter placeholder, the sender's image loaded
 * through Glide, subject, last message and its time. The owning fragment swaps the public requests
 * list and calls notifyDataSetChanged to refresh, and a row tap calls storeRequest and then
 * getSpecificRequest on the same RequestsView.
 */
package ag.app.android.view.Requests.RequestListFragment;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Request.Request;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.RequestItemLayoutBinding;
import ag.app.android.view.Requests.RequestsView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.UUID;

public final class RequestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept public and non-final so RequestListFragment can replace the list in place; it must be
     * non-null whenever the RecyclerView calls getItemCount or binds a row.
     */
    public List<Request> requests;
    /**
     * Receives row taps; the fragment passes its parent fragment cast to this interface.
     */
    public final RequestsView requestsView;
    public final FontProvider fontProvider;
    public final Context context;

    public RequestAdapter(List<Request> requests, RequestsView requestsView, FontProvider fontProvider, Context context) {
        this.requests = requests;
        this.requestsView = requestsView;
        this.fontProvider = fontProvider;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RequestItemLayoutBinding binding = RequestItemLayoutBinding.inflate(layoutInflater, parent);
        return new RequestViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final Request request = requests.get(position);
        RequestViewHolder requestHolder = (RequestViewHolder) holder;
        // Fonts are applied on every bind, so a recycled holder always gets the same typefaces
        // whatever row it showed before.
        fontProvider.setPoppinsMedium(requestHolder.message);
        fontProvider.setPoppinsBold(requestHolder.subject);
        fontProvider.setPoppinsRegular(requestHolder.timestamp);

        // INVISIBLE rather than GONE keeps the dot's space, so seen and unseen rows line up the
        // same way.
        if (!request.isLastRequestIsSeen()) {
            requestHolder.notificationDot.setVisibility(View.VISIBLE);
        } else {
            requestHolder.notificationDot.setVisibility(View.INVISIBLE);
        }

        // generate TextDrawable to use as glide placeholder
        TextDrawable.Builder drawableBuilder = new TextDrawable.Builder();

        // set first letter
        String letter = "G";
        // Picks the placeholder letter: the first character of a non-empty first name ("Anna"
        // gives "A"); failing that, "E" when the sender id equals the all-zero UUID's string form;
        // otherwise the default "G".
        if (request.getFirstName() != null && !request.getFirstName().isEmpty()) {
            letter = String.valueOf(request.getFirstName().charAt(0));
        } else if (request.getSenderId().equals(new UUID(0, 0).toString())) {
            letter = "E";
        }
        // The same highlight colour backs every placeholder circle, so only the letter tells rows
        // apart.
        int color = ContextCompat.getColor(context, R.color.AG_Highlight);
        TextDrawable drawable = drawableBuilder.buildRound(letter, color);


        // The letter drawable stands in while the image loads and again if loading fails, and
        // circleCrop makes the loaded picture match the round placeholder.
        Glide.with(holder.itemView)
                .load(request.getLastRequestProfileImage())
                .apply(new RequestOptions().fitCenter().circleCrop().placeholder(drawable).error(drawable))
                .into(requestHolder.image);
        requestHolder.subject.setText(request.getSubject());
        requestHolder.message.setText(request.getLastRequestMessage());
        // Only hour and minute are shown in 24-hour form, using the device's default locale and
        // time zone, so 14:05 on any day reads "14:05".
        requestHolder.timestamp.setText(new SimpleDateFormat("HH:mm").format(request.getLastRequestTime()));

        // assign onClick listener to full view
        requestHolder.layout.setOnClickListener(new View.OnClickListener() {
            // The listener is set again on each bind and captures the request bound at that
            // moment, so a recycled row never reports its previous item.
            @Override
            public void onClick(View view) {
                // store selected request
                requestsView.storeRequest(request);
                // retrieve the selected request by its id
                requestsView.getSpecificRequest(request.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return requests.size();
    }

    /**
     * Keeps direct references to the binding's views so onBindViewHolder can set them without
     * looking them up again.
     */
    public static final class RequestViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;
        public TextView subject;
        public ImageView notificationDot;
        public ImageView image;
        public TextView timestamp;
        public TextView message;

        public RequestViewHolder(RequestItemLayoutBinding binding) {
            super(binding.getRoot());
            layout = binding.requestItemLayout;
            subject =  binding.subject;
            notificationDot = binding.notificationDot;
            image = binding.image;
            timestamp = binding.timestamp;
            message = binding.message;
        }
    }
}

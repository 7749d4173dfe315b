/*
 * Supplies a RecyclerView with one request's conversation: a header with the time of the first
 * message, one row per message, and a footer with status text. Positions are offset by one.
 * Position 0 is the header, positions 1 to n map to messages 0 to n-1 through getMessage, and
 * position n+1 is the footer, which is why getItemCount returns n+2. getItemViewType picks the row
 * kind, onCreateViewHolder inflates the matching layout into its holder, and onBindViewHolder
 * calls getItemViewType again and casts the holder to the same kind. Message rows load profile
 * images with Glide and fall back to a round letter drawable.
 */
package ag.app.android.view.Requests.SpecificRequest;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Request.Message;
import ag.app.android.Model.Request.RequestMessage;
import ag.app.android.R;
import ag.app.android.Utils.DateUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.AgListHeaderBinding;
import ag.app.android.aeroguest.databinding.RequestHeaderBinding;
import ag.app.android.aeroguest.databinding.RequestMessageBinding;
import ag.app.android.aeroguest.databinding.RequestReplyBinding;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

public final class SpecificRequestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final RequestMessage requestMessage;
    public final List<Message> messages;
    public final FontProvider fontProvider;
    /**
     * This is a hotel colour string for Color.parseColor. When it is null, message cards keep the
     * colour from their layout.
     */
    public final String colorCode;

    /**
     * These view-type codes are shared by getItemViewType, onCreateViewHolder and
     * onBindViewHolder, so all three must stay consistent.
     */
    private static final int HEADER = 0;
    private static final int REQUEST = 1;
    private static final int REPLY = 2;
    private static final int FOOTER = 3;

    public SpecificRequestAdapter(Context context, RequestMessage requestMessage,
                                  FontProvider fontProvider, String colorCode) {
        this.context = context;
        this.requestMessage = requestMessage;
        // Row layout and binding both depend on this list: the header reads its first element and
        // the footer reads its last.
        this.messages = requestMessage.getRequestMessages();
        this.fontProvider = fontProvider;
        this.colorCode = colorCode;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 3 messages, position 0 is the header, positions 1 to 3 are messages,
        // and position 4 is the footer because 4 > 3.
        if (position == 0) {
            return HEADER;
        } else if (position > messages.size()) {
            return FOOTER;
        }

        // Only the exact string "Request" gives a REQUEST row. Any other type value, including a
        // different letter case, gives a REPLY row.
        if(getMessage(position).getType().equals("Request")) {
            return REQUEST;
        } else {
            return REPLY;
        }
    }

    public Message getMessage(int position) {
            // One is subtracted for the header row, so position 1 reads messages.get(0).
            return messages.get(position-1);
    }

    public String getLetterToDefaultImage(Message message) {
        // The letter is the first character of the sender's first name. When there is no first
        // name, it is one of two fixed letters, chosen by comparing the guest id with the string
        // form of new UUID(0, 0).
        if(message.getSenderFirstName() != null && !message.getSenderFirstName().isEmpty()) {
            return String.valueOf(message.getSenderFirstName().charAt(0));
        } else {
            if (message.getGuestId().equals(new UUID(0, 0).toString())) {
                return "E";
            } else {
                return "G";
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (type == REQUEST) {
            RequestMessageBinding binding = RequestMessageBinding.bind(inflater.inflate(R.layout.request_message, parent, false));
            return new MessageViewHolder(binding);
        } else if(type == REPLY) {
            RequestReplyBinding binding = RequestReplyBinding.bind(inflater.inflate(R.layout.request_reply, parent, false));
            return new ReplyViewHolder(binding);
        } else if (type == HEADER) {
            View view = inflater.inflate(R.layout.request_header, parent, false);
            // The header layout's root view is itself the TextView, so the same view is passed as
            // both the binding root and its timeStamp.
            RequestHeaderBinding binding = new RequestHeaderBinding(
                    Objects.requireNonNull((TextView) view, "rootView"), (TextView) view);
            return new HeaderViewHolder(binding);
        } else {
            // Every other type code, which here means FOOTER, uses the list-header layout.
            AgListHeaderBinding binding = AgListHeaderBinding.inflate$1(inflater, parent);
            return new FooterViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == HEADER) {
            // Cast previous view back to Header
            HeaderViewHolder headerView = (HeaderViewHolder) holder;
            // Both the date and the time in the header come from the first message, formatted with
            // "dd-MM-yyyy" and "hh:mm".
            headerView.timeStamp.setText(context.getString(R.string.hotelUniverse_requestMade,
                    DateUtils.formatDate(messages.get(0).getTime(), "dd-MM-yyyy"),
                    DateUtils.formatDate(messages.get(0).getTime(), "hh:mm")));

        } else if (getItemViewType(position) == FOOTER) {
            FooterViewHolder footerView = (FooterViewHolder) holder;
            // The footer's visibility depends on the last message in the list.
            Message message = messages.get(messages.size() - 1);

            // A "Solved" request always shows the handled text. Otherwise the footer shows only
            // when the last message is a "Request". Each branch sets visibility explicitly because
            // a recycled footer holder may still have the state from its previous bind.
            if (Objects.equals(requestMessage.getStatus(), "Solved")) {
                footerView.requestInfo.setVisibility(View.VISIBLE);
                footerView.requestInfo.setText(Utils.getString(context, R.string.hotelUniverse_requestInfoHandled));
            } else {
                if(message.getType().equals("Request")) {
                    footerView.requestInfo.setVisibility(View.VISIBLE);
                } else {
                    footerView.requestInfo.setVisibility(View.GONE);

                }
            }


        } else if (getItemViewType(position) == REQUEST) {
            Message message = getMessage(position);
            // Cast view back to MessageViewHolder
            MessageViewHolder messageView = (MessageViewHolder) holder;

            // The letter drawable uses the AG_Highlight colour. It appears while Glide loads and
            // replaces the image when the load fails.
            TextDrawable defaultImage = new TextDrawable.Builder().buildRound(
                    getLetterToDefaultImage(message), ContextCompat.getColor(context, R.color.AG_Highlight));

            // Start requesting ProfilePictures
            Glide.with(messageView.itemView)
                    .load(message.getProfileImageUrl())
                    .apply(new RequestOptions()
                            .fitCenter()
                            .circleCrop()
                            .placeholder(defaultImage)
                            .error(defaultImage))
                    .into(messageView.image);

            // The card is tinted with the hotel colour only when colorCode is set.
            if(colorCode != null && message.getType().equals("Request")) {
                messageView.messageLayout.setCardBackgroundColor(Color.parseColor(colorCode));
            }

            // Set the rest of the View
            messageView.message.setText(message.getMessage());


        } else if (getItemViewType(position) == REPLY) {
            Message message = getMessage(position);
            // Cast view back to ReplyViewHolder
            ReplyViewHolder replyView = (ReplyViewHolder) holder;

            TextDrawable defaultImage = new TextDrawable.Builder().buildRound(
                    getLetterToDefaultImage(message), ContextCompat.getColor(context, R.color.AG_Highlight));

            // Start requesting ProfilePictures
            Glide.with(replyView.itemView)
                    .load(message.getProfileImageUrl())
                    .apply(new RequestOptions()
                            .fitCenter()
                            .circleCrop()
                            .placeholder(defaultImage)
                            .error(defaultImage))
                    .into(replyView.image);

            if(colorCode != null && message.getType().equals("Request")) {
                replyView.messageLayout.setCardBackgroundColor(Color.parseColor(colorCode));
            }

            // Set the rest of the View
            replyView.message.setText(message.getMessage());


        }
    }

    @Override
    public int getItemCount() {
        // Two rows are added, one for the header and one for the footer.
        return messages.size() + 2;
    }

    /**
     * View holder used for the population of the top section of the request,
     * including the Request TimeStamp
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView timeStamp;

        public HeaderViewHolder(RequestHeaderBinding binding) {
            super(binding.rootView);
            timeStamp = (TextView) binding.timeStamp;
            // Each holder sets its font once when it is created, not on every bind. The holders
            // are inner classes so they can reach the adapter's fontProvider.
            fontProvider.setFont(timeStamp, "Poppins-Regular");
        }
    }

    /**
     * View holder used to Populate a message containing an instance of a "Request"
     */
    public final class MessageViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView message;
        public CardView messageLayout;


        public MessageViewHolder(RequestMessageBinding binding) {
            super(binding.rootView);
            image = binding.image;
            message = binding.message;
            messageLayout = binding.messageLayout;
            fontProvider.setFont(message, "Poppins-Regular");

        }
    }

    /**
     * View holder used to Populate a message containing an instance of a "Reply"
     */
    public final class ReplyViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView message;
        public CardView messageLayout;


        public ReplyViewHolder(RequestReplyBinding binding) {
            super(binding.rootView);
            image = binding.image;
            message = binding.message;
            messageLayout = binding.messageLayout;
            fontProvider.setFont(message, "Poppins-Regular");
        }
    }

    /**
     * View holder used to Populate the bottom of the Recycler View with the request info text
     */
    public final class FooterViewHolder extends RecyclerView.ViewHolder {

        public TextView requestInfo;

        public FooterViewHolder(AgListHeaderBinding binding) {
            // This footer layout's root is a RelativeLayout, which is used as the item view.
            super((RelativeLayout) binding.rootView);
            requestInfo = binding.headerListText;
            fontProvider.setFont(requestInfo, "Poppins-Regular");
        }
    }
}

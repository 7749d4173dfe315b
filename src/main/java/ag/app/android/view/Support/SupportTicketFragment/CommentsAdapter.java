/*
 * Shows a support ticket's comments in a RecyclerView as chat bubbles. A comment whose
 * isSentFromAeroguest is true uses the received layout, with its avatar aligned to the start, a
 * grey bubble and black text. Every other comment uses the reply layout, aligned to the end, with
 * a purple bubble, white text and the avatar hidden. Each row can carry an optional image and
 * optional text, and each part is hidden when blank. The owner sets showMessageAnimation before it
 * appends a comment, and the next row bound plays a fall-down animation and clears the flag. The
 * owner mutates the public comments list directly, and getItemCount reads its size each time.
 */
package ag.app.android.view.Support.SupportTicketFragment;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Support.Comment;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.AgListHeaderBinding;
import ag.app.android.aeroguest.databinding.MessageImageLayoutBinding;
import ag.app.android.aeroguest.databinding.ReceivedCombinedMessageBinding;
import ag.app.android.aeroguest.databinding.ReplyCombinedMessageBinding;
import ag.app.android.aeroguest.databinding.RequestMessageBinding;
import ag.app.android.aeroguest.databinding.RequestReplyBinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.List;

import androidx.viewbinding.ViewBindings;

public final class CommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Held by reference, not copied: the fragment appends to this list and also reassigns it. Null
     * entries are allowed, and onBindViewHolder skips them.
     */
    public List<Comment> comments;
    public final SupportTicketView listener;
    public final FontProvider fontProvider;
    /**
     * A one-shot flag. Only the first row bound after it is set is animated, because binding
     * resets it to false.
     */
    public boolean showMessageAnimation = false;

    public CommentsAdapter(List<Comment> comments, Context context, FontProvider fontProvider, SupportTicketView listener) {
        this.comments = comments;
        this.context = context;
        this.fontProvider = fontProvider;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 1 for received rows and 2 for reply rows. Type 3 is never returned here, so
        // onCreateViewHolder only reaches its type-3 branch if a caller asks for it directly.
        if (comments.get(position).isSentFromAeroguest())
            return 1;
        else
            return 2;
    }

    public void handleImage(View layout, ImageView messageImage, String commentImage, ProgressBar loader) {
        if (TextUtils.isBlank(commentImage)) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
            if (commentImage.contains("http")) {
                Glide.with(messageImage)
                        .load(commentImage)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false lets Glide carry on with its default failure
                                // handling. The loader is not touched on this path.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // The minimum sizes are reset first so that a minimum left by an
                                // earlier image in a recycled row cannot inflate the measurement.
                                // measure(0, 0) uses unspecified specs, so it reports the
                                // drawable's natural size, and that size then becomes the new
                                // minimum.
                                messageImage.setMinimumHeight(0);
                                messageImage.setMinimumWidth(0);
                                messageImage.measure(0, 0);
                                messageImage.setMinimumHeight(messageImage.getMeasuredHeight());
                                messageImage.setMinimumWidth(messageImage.getMeasuredWidth());
                                loader.setVisibility(View.GONE);
                                // Returning false lets Glide still set the drawable into
                                // messageImage.
                                return false;
                            }
                        })
                        .into(messageImage);
            } else {
                // Cancels any Glide request still pending on this recycled view, so a late URL
                // load cannot overwrite the decoded bitmap.
                Glide.with(messageImage).clear(messageImage);
                messageImage.setImageBitmap(Utils.base64DecodeBitmap(commentImage));
                loader.setVisibility(View.GONE);
            }
        }
    }

    public void handleTextMessage(String commentText, View messageLayout, TextView textView,
                                  CardView messageCard, int backgroundColor, int textColor) {
        // Blank text hides the bubble. Shown text is trimmed, so leading and trailing whitespace
        // never appears.
        if (TextUtils.isBlank(commentText)) {
            messageLayout.setVisibility(View.GONE);
        } else {
            messageLayout.setVisibility(View.VISIBLE);
            textView.setText(commentText.trim());
            textView.setTextColor(textColor);
            messageCard.setCardBackgroundColor(backgroundColor);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        Comment comment = comments.get(pos);
        // A null entry returns early, so the holder keeps whatever it was last bound with.
        if (comment == null) {
            return;
        }

        Animation upAnimation;

        switch (getItemViewType(pos)) {
            case 1:
                ReceivedMessageViewHolder received = (ReceivedMessageViewHolder) viewHolder;

                // Mutates the existing layout params in place. A received holder only ever gets
                // the start rule, so rules do not pile up across rebinds.
                RelativeLayout.LayoutParams receivedImageParams = (RelativeLayout.LayoutParams) received.imageParent.getLayoutParams();
                receivedImageParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                received.imageParent.setLayoutParams(receivedImageParams);

                handleImage(received.imageLayout, received.messageImage, comment.getCommentImage(), received.imageLoader);
                // messageLayout is passed twice: once as the view whose visibility is toggled and
                // once as the card whose background is coloured.
                handleTextMessage(comment.getCommentText(), received.messageLayout, received.message, received.messageLayout,
                        Utils.getColor(context, R.color.AG_MediumGrey), Utils.getColor(context, R.color.AG_Black));

                ImageView imageView = received.image;
                String avatarImage = comment.getAvatarImage();

                // The app logo serves as the placeholder while the avatar loads and as the error
                // image if it fails.
                Drawable placeholder = Utils.getDrawable(context, R.drawable.ic_splashscreen_logotype);

                //Loading the avatar
                Glide.with(imageView)
                        .load(avatarImage)
                        .apply(new RequestOptions().fitCenter()
                                .circleCrop().placeholder(placeholder)
                                .error(placeholder))
                        .into(imageView);

                //Showing message animation
                if (showMessageAnimation) {
                    upAnimation = AnimationUtils.loadAnimation(context, R.anim.item_animation_fall_down);
                    received.itemView.startAnimation(upAnimation);
                    // Cleared here so that rows bound later, for example while scrolling, do not
                    // animate.
                    showMessageAnimation = false;
                }

                break;
            case 2:
                ReplyMessageViewHolder reply = (ReplyMessageViewHolder) viewHolder;

                RelativeLayout.LayoutParams replyImageParams = (RelativeLayout.LayoutParams) reply.imageParent.getLayoutParams();
                replyImageParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                reply.imageParent.setLayoutParams(replyImageParams);

                handleImage(reply.imageLayout, reply.messageImage, comment.getCommentImage(), reply.imageLoader);
                handleTextMessage(comment.getCommentText(), reply.messageLayout, reply.message, reply.messageLayout,
                        Utils.getColor(context, R.color.AG_Purple), Utils.getColor(context, R.color.AG_PureWhite));
                // Reply rows never show an avatar, so the view is hidden on every bind rather than
                // loaded.
                reply.image.setVisibility(View.GONE);

                //Showing message animation
                if (showMessageAnimation) {
                    upAnimation = AnimationUtils.loadAnimation(context, R.anim.item_animation_fall_down);
                    reply.itemView.startAnimation(upAnimation);
                    showMessageAnimation = false;
                }

                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 1:
                // Binds the views by hand. id always holds the lookup currently being tried, so
                // the exception names the first missing child. For example, if image_layout is
                // absent, id is still image_layout.
                View view = inflater.inflate(R.layout.received_combined_message, parent, false);
                int id = R.id.image_layout;
                View receivedImageLayout = ViewBindings.findChildViewById(view, R.id.image_layout);
                if (receivedImageLayout != null) {
                    MessageImageLayoutBinding binding = MessageImageLayoutBinding.bind(receivedImageLayout);
                    id = R.id.text_message_layout;
                    View receivedTextMessageLayout = ViewBindings.findChildViewById(view, id);
                    if (receivedTextMessageLayout != null) {
                        RequestReplyBinding textMessageBinding = RequestReplyBinding.bind(receivedTextMessageLayout);
                        return new ReceivedMessageViewHolder(new ReceivedCombinedMessageBinding((LinearLayout) view, binding, textMessageBinding));
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

            // Covers every view type except 1 and 3, including 2. Java matches case 3 before
            // falling back here, even though it is written after this branch.
            default:
                view = inflater.inflate(R.layout.reply_combined_message, parent, false);
                id = R.id.image_layout;
                View replyImageLayout = ViewBindings.findChildViewById(view, R.id.image_layout);
                if (replyImageLayout != null) {
                    MessageImageLayoutBinding binding = MessageImageLayoutBinding.bind(replyImageLayout);
                    id = R.id.text_message_layout;
                    View replyTextMessageLayout = ViewBindings.findChildViewById(view, id);
                    if (replyTextMessageLayout != null) {
                        RequestMessageBinding textMessageBinding = RequestMessageBinding.bind(replyTextMessageLayout);
                        return new ReplyMessageViewHolder(new ReplyCombinedMessageBinding((LinearLayout) view, binding, textMessageBinding));
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

            case 3:
                // A header layout is used as a loading footer row. Its text gets the same font as
                // the message rows.
                AgListHeaderBinding binding = AgListHeaderBinding.inflate(inflater, parent);
                return new FooterViewHolder(binding);
        }
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }


    /**
     * Caches the views from both sub-bindings of a received row. The font is applied once when the
     * holder is created, not on each bind.
     */
    public final class ReceivedMessageViewHolder extends RecyclerView.ViewHolder {
        public TextView message;
        public ImageView messageImage;
        public CardView messageLayout;
        public CardView imageParent;
        public ImageView image;
        public RelativeLayout imageLayout;
        public ProgressBar imageLoader;


        public ReceivedMessageViewHolder(ReceivedCombinedMessageBinding receivedMessageViewLayoutBinding) {
            super(receivedMessageViewLayoutBinding.rootView);
            RequestReplyBinding receivedMessageViewLayout = receivedMessageViewLayoutBinding.textMessageLayout;
            MessageImageLayoutBinding binding = receivedMessageViewLayoutBinding.imageLayout;
            message = receivedMessageViewLayout.message;
            messageImage = binding.messageImage;
            imageParent = binding.imageParentLayout;
            messageLayout = receivedMessageViewLayout.messageLayout;
            image = receivedMessageViewLayout.image;
            imageLayout = binding.rootView;
            imageLoader = binding.imageLoader;

            CommentsAdapter.this.fontProvider.setFont(message, "Poppins-Regular");
        }
    }

    /**
     * Mirrors ReceivedMessageViewHolder for the reply layout. Its text part comes from a different
     * binding type, but the fields have the same roles.
     */
    public final class ReplyMessageViewHolder extends RecyclerView.ViewHolder {
        public TextView message;
        public CardView messageLayout;
        public CardView imageParent;
        public ImageView image;
        public ImageView messageImage;
        public RelativeLayout imageLayout;
        public ProgressBar imageLoader;

        public ReplyMessageViewHolder(ReplyCombinedMessageBinding replyMessageViewLayoutBinding) {
            super(replyMessageViewLayoutBinding.rootView);
            RequestMessageBinding replyMessageViewLayout = replyMessageViewLayoutBinding.textMessageLayout;
            MessageImageLayoutBinding binding = replyMessageViewLayoutBinding.imageLayout;
            message = replyMessageViewLayout.message;
            messageImage = binding.messageImage;
            imageParent = binding.imageParentLayout;
            messageLayout = replyMessageViewLayout.messageLayout;
            image = replyMessageViewLayout.image;
            imageLayout = binding.rootView;
            imageLoader = binding.imageLoader;

            CommentsAdapter.this.fontProvider.setFont(message, "Poppins-Regular");
        }
    }

    public final class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(AgListHeaderBinding chatLoadingViewLayoutBinding) {
            super((RelativeLayout) chatLoadingViewLayoutBinding.rootView);
            TextView message = chatLoadingViewLayoutBinding.headerListText;
            CommentsAdapter.this.fontProvider.setFont(message, "Poppins-Regular");
        }
    }
}

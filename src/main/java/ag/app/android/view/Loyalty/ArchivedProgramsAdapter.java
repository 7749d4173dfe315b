/*
 * Shows archived loyalty programs as cards, each with a logo image, a title and a coloured status
 * chip, and sends a tap on a card to a LoyaltyView listener. onCreateViewHolder inflates the
 * archived_program layout, looks up its four child views one at a time and builds an
 * ArchivedProgramBinding only when all of them exist. onBindViewHolder reads the Reward at the
 * position into those views and loads the logo through Glide. The rewards list is public and can
 * be replaced from outside, so an owner can swap it and then call notifyDataSetChanged, as
 * LoyaltyAdapter does.
 */
package ag.app.android.view.Loyalty;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.MyRewards.Reward;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ArchivedProgramBinding;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import androidx.viewbinding.ViewBindings;

/**
 * The Adapter for the list of archived programs on MyRewards Page.
 */
public final class ArchivedProgramsAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final LoyaltyView listener;
    public final FontProvider fontProvider;

    /**
     * May be null, which getItemCount treats as an empty list. It is reassigned in place when the
     * owning list is bound again.
     */
    public List<Reward> rewards;

    public ArchivedProgramsAdapter(List<Reward> rewards, Context context, LoyaltyView listener, FontProvider fontProvider) {
        this.rewards = rewards;
        this.listener = listener;
        this.context = context;
        this.fontProvider = fontProvider;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(context).inflate(R.layout.archived_program, parent, false);

        // Tracks the view that is looked up, so a missing one can be reported
        int missingId = R.id.program_image;
        ImageView programImage = (ImageView) ViewBindings.findChildViewById(view, R.id.program_image);
        if (programImage != null) {
            missingId = R.id.program_status_cardview;
            CardView programStatusCardView = (CardView) ViewBindings.findChildViewById(view, R.id.program_status_cardview);
            if (programStatusCardView != null) {
                missingId = R.id.program_status_text;
                TextView programStatusText = (TextView) ViewBindings.findChildViewById(view, R.id.program_status_text);
                if (programStatusText != null) {
                    missingId = R.id.program_title_text;
                    TextView programTitleText = (TextView) ViewBindings.findChildViewById(view, R.id.program_title_text);
                    if (programTitleText != null) {
                        // The inflated root must be a CardView or this cast throws. It is passed
                        // twice, as the binding root and as the top-level layout that later takes
                        // the click listener.
                        CardView rootView = (CardView) view;
                        ArchivedProgramBinding binding = new ArchivedProgramBinding(rootView, programImage,
                                programStatusCardView, programStatusText, programTitleText, rootView);
                        return new ArchivedProgramViewHolder(binding);
                    }
                }
            }
        }
        // Reached only after a lookup returned null. For example, if program_status_text is
        // absent, missingId still holds that id and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ArchivedProgramViewHolder archivedProgramViewHolder = (ArchivedProgramViewHolder) holder;

        // A null entry is skipped, so a recycled holder keeps whatever it showed for its previous
        // position.
        Reward reward = rewards.get(position);
        if (reward != null) {
            if (reward.getProgramLogo() != null && reward.getProgramLogo().getImageUrl() != null) {
                String imageUrl = reward.getProgramLogo().getImageUrl();
                // If the load fails, the ic_no_image drawable is shown instead.
                Glide.with(context).load(imageUrl)
                         .apply(new RequestOptions().error(Utils.getDrawable(context, R.drawable.ic_no_image)))
                         .into(archivedProgramViewHolder.programImage);
            } else {
                // Clearing cancels any pending load from the holder's earlier binding and empties
                // the image, so a recycled card does not keep an old logo.
                Glide.with(context).clear(archivedProgramViewHolder.programImage);
            }

            // Blank titles and statuses clear the view's text.
            if (!TextUtils.isBlank(reward.getProgramTitle())) {
                archivedProgramViewHolder.programTitleText.setText(reward.getProgramTitle());
            } else {
                // The explicit empty string is needed because holders are recycled and would
                // otherwise keep the previous reward's text.
                archivedProgramViewHolder.programTitleText.setText("");
            }

            if (!TextUtils.isBlank(reward.getCardStatus())) {
                archivedProgramViewHolder.programStatusText.setText(reward.getCardStatus());
            } else {
                archivedProgramViewHolder.programStatusText.setText("");
            }

            // Color.parseColor throws IllegalArgumentException on an unparseable string. The
            // exception is caught and logged, and the card background is left as it was, which is
            // also what happens when the colour is blank.
            try {
                if (!TextUtils.isBlank(reward.getProgramRewardColor())) {
                    archivedProgramViewHolder.programStatusCardView.setCardBackgroundColor(Color.parseColor(reward.getProgramRewardColor()));
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            // The reward's own card status goes to showReward as the second argument; no layout is
            // passed.
            archivedProgramViewHolder.topLevelLayout.setOnClickListener(v -> listener.showReward(reward, reward.getCardStatus(), null));
        }
    }

    @Override
    public int getItemCount() {
        return rewards != null ? rewards.size() : 0;
    }

    /**
     * Inner rather than static so it can reach the adapter's fontProvider and set the two
     * typefaces once, when the holder is created.
     */
    public final class ArchivedProgramViewHolder extends RecyclerView.ViewHolder {

        public ImageView programImage;
        public CardView programStatusCardView;
        public TextView programStatusText;
        public TextView programTitleText;
        public CardView topLevelLayout;

        public ArchivedProgramViewHolder(@NonNull ArchivedProgramBinding binding) {
            super(binding.getRoot());

            programImage = binding.programImage;
            programStatusCardView = (CardView) binding.programStatusCardview;
            programStatusText = binding.programStatusText;
            programTitleText = (TextView) binding.programTitleText;
            topLevelLayout = (CardView) binding.topLevelLayout;

            fontProvider.setFont(programStatusText, "Poppins-Medium");
            fontProvider.setFont(programTitleText, "Poppins-Bold");
        }
    }
}

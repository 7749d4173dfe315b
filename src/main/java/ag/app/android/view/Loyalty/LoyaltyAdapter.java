/*
 * Drives a vertical rewards list that mixes four kinds of row, chosen for each position by that
 * Reward's getListItemType. Type 1 is a text header, type 2 is a header over a horizontal nested
 * list of archived programs, type 3 is an empty-state message with an inline icon, and any other
 * value is a LoyaltyLayout reward card. The programs list supplies both the row count and the data
 * for every row, so header and empty-state rows are Reward entries too. One
 * ArchivedProgramsAdapter is created the first time an archived row is bound and is reused after
 * that, fed from archivedPrograms. Taps go to the LoyaltyView listener's showReward, with
 * arguments that depend on the card status.
 */
package ag.app.android.view.Loyalty;

import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.MyRewards.Reward;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.BookingsListHeaderItemBinding;
import ag.app.android.aeroguest.databinding.FutureTripViewPagerBinding;
import ag.app.android.aeroguest.databinding.LoyaltyListItemLayoutBinding;
import ag.app.android.aeroguest.databinding.NoLoyaltiesLayoutBinding;
import ag.app.android.view.Components.LoyaltyLayout;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.List;

import androidx.viewbinding.ViewBindings;

public final class LoyaltyAdapter extends RecyclerView.Adapter<ViewHolder> {
    
    public final BookingsDb bookingsDb;
    
    public final FontProvider fontProvider;
    
    public final LoyaltyView listener;
    
    /**
     * Not final because it may be null at construction. onCreateViewHolder fills it from the
     * parent before any bind uses it.
     */
    public Context context;
    
    public List<Reward> archivedPrograms;
    
    public List<Reward> programs;
    
    /**
     * Created lazily on the first type-2 bind and shared by every archived row after that.
     */
    public ArchivedProgramsAdapter archivedProgramsAdapter;
    
    public LoyaltyAdapter(FontProvider fontProvider, Context context, List<Reward> programs, LoyaltyView listener, List<Reward> archivedPrograms, BookingsDb bookingsDb) {
        super();
        
        this.fontProvider = fontProvider;
        this.context = context;
        this.programs = programs;
        this.listener = listener;
        this.archivedPrograms = archivedPrograms;
        this.bookingsDb = bookingsDb;
    }
    
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView creates a holder before binding it, so onBindViewHolder can rely on context
        // being set here.
        if (context == null) {
            context = parent.getContext();
        }
        
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewHolder viewHolder;
        
        if (viewType == 1) {
            viewHolder = new HeaderViewHolder(BookingsListHeaderItemBinding.inflate(inflater, parent));
        } else if (viewType == 2) {
            viewHolder = new ArchivedViewHolder(FutureTripViewPagerBinding.inflate(inflater, parent));
        } else if (viewType == 3) {
            // The layout is inflated by hand and checked view by view, so a missing child throws
            // with its resource name.
            View view = inflater.inflate(R.layout.no_loyalties_layout, parent, false);
            
            // Tracks the view that is looked up, so a missing one can be reported
            int missingId = R.id.bottom_seperator;
            // bottom_seperator, no_loyalties_image and no_loyalties_layout are only checked for
            // presence. The binding keeps the LinearLayout root and the two text views.
            if (ViewBindings.findChildViewById(view, R.id.bottom_seperator) != null) {
                missingId = R.id.no_loyalties_image;
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.no_loyalties_image) != null) {
                    missingId = R.id.no_loyalties_layout;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.no_loyalties_layout) != null) {
                        missingId = R.id.no_loyalties_text;
                        TextView noLoyaltiesText = (TextView) ViewBindings.findChildViewById(view, R.id.no_loyalties_text);
                        if (noLoyaltiesText != null) {
                            missingId = R.id.no_loyalties_title;
                            TextView noLoyaltiesTitle = (TextView) ViewBindings.findChildViewById(view, R.id.no_loyalties_title);
                            if (noLoyaltiesTitle != null) {
                                return new NoLoyaltiesViewHolder(new NoLoyaltiesLayoutBinding((LinearLayout) view, noLoyaltiesText, noLoyaltiesTitle));
                            }
                        }
                    }
                }
            }
            // missingId names the first lookup that returned null. For example, if
            // no_loyalties_text is absent, missingId still holds its id.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        } else {
            // The default branch takes every type other than 1, 2 and 3, including the 0 that
            // getItemViewType returns for an empty collection.
            View view = inflater.inflate(R.layout.loyalty_list_item_layout, parent, false);
            LoyaltyLayout loyaltyLayout = (LoyaltyLayout) ViewBindings.findChildViewById(view, R.id.list_item_loyalty_layout);
            if (loyaltyLayout == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(R.id.list_item_loyalty_layout)));
            }
            viewHolder = new MyRewardsViewHolder(new LoyaltyListItemLayoutBinding((CardView) view, loyaltyLayout));
        }
        
        return viewHolder;
    }
    
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Every row type reads its Reward from programs, so the position must be within programs.
        Reward reward = programs.get(position);
        
        // Setting the content for each itemView in the RecyclerView based on the type
        if (viewType == 2) {
            ArchivedViewHolder header = (ArchivedViewHolder) holder;
            header.headerText.setText(reward.getListItemContent());
            // A new horizontal LinearLayoutManager is set on each bind of this row.
            header.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            
            //Setting the adapter for the archived programs recyclerview
            if (archivedProgramsAdapter == null) {
                archivedProgramsAdapter = new ArchivedProgramsAdapter(archivedPrograms, context, listener, fontProvider);
            } else {
                // On later binds the shared adapter takes the current archivedPrograms reference
                // and redraws all of it.
                archivedProgramsAdapter.rewards = archivedPrograms;
                archivedProgramsAdapter.notifyDataSetChanged();
            }
            header.recyclerView.setAdapter(archivedProgramsAdapter);
        } else if (viewType == 1) {
            HeaderViewHolder header = (HeaderViewHolder) holder;
            header.headerText.setText(reward.getListItemContent());
        } else if (viewType == 3) {
            NoLoyaltiesViewHolder emptyHeader = (NoLoyaltiesViewHolder) holder;
            
            // boldText is inserted into the subtitle as a format argument, and indexOf finds where
            // it landed. For example, if it starts at index 12 with length 11, then end is 23.
            String boldText = Utils.getString(context, R.string.bookAStay_benefits_earnRewards_short);
            String finalText = Utils.getString(context, R.string.myRewards_noActiveProgramsSubtitle1, boldText);
            SpannableString ss = new SpannableString(finalText);
            
            int start = finalText.indexOf(boldText);
            int end = start + boldText.length();
            int startIcon = finalText.indexOf(boldText);
            // Converts 16dp to pixels for the icon's bounds. At a density of 2.0 this gives 32px.
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
            // Converts 10dp to pixels. The value is used below as the AbsoluteSizeSpan text size
            // of the highlighted word, not as a margin.
            int bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
            
            final Drawable diamondDrawable = Utils.getDrawable(context, R.drawable.ic_earn_rewards);
            // An ImageSpan draws its drawable at its bounds, so the bounds must be set before the
            // span is used.
            diamondDrawable.setBounds(0,0, size, size);
            diamondDrawable.setTint(Utils.getColor(context, R.color.AG_Yellow));
            
            // Spans are applied only when boldText is found and has at least one character before
            // it. A start of 0, or -1 when not found, leaves the text plain.
            if ((startIcon - 1) >= 0) {
                // The icon replaces the single character just before the word. In the example that
                // is index 11, while the colour, bold and size spans cover indexes 12 to 22.
                ss.setSpan(new ImageSpan(diamondDrawable, DynamicDrawableSpan.ALIGN_BASELINE), startIcon - 1, startIcon, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(Utils.getColor(context, R.color.AG_Yellow)), startIcon, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new StyleSpan(Typeface.BOLD), startIcon, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new AbsoluteSizeSpan(bottomMargin), startIcon, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            
            // SPANNABLE keeps the spans in the TextView's buffer.
            emptyHeader.noLoyaltiesText.setText(ss, TextView.BufferType.SPANNABLE);
        } else {
            MyRewardsViewHolder myRewardsViewHolder = ((MyRewardsViewHolder) holder);
            myRewardsViewHolder.loyaltyLayout.setupReward(reward, "List");

            LoyaltyLayout loyaltyLayout = myRewardsViewHolder.loyaltyLayout;
            // Cancels any pulse left from the holder's earlier binding. Without this, an infinite
            // animator would keep running on a recycled card that now shows an unchanged reward,
            // or two animators would compete.
            if (myRewardsViewHolder.flairAnimator != null) {
                myRewardsViewHolder.flairAnimator.cancel();
                myRewardsViewHolder.flairAnimator = null;
            }
            if (reward.isHasChanges()) {
                // Pulse the background flair to highlight a changed reward
                loyaltyLayout.binding.backgroundFlair.setVisibility(View.VISIBLE);
                // Scales the flair from 1.2 down to 0.95 over one second, then back in REVERSE
                // mode, repeating until it is cancelled.
                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(loyaltyLayout.binding.backgroundFlair,
                        PropertyValuesHolder.ofFloat("scaleX", 1.2f, 0.95f), PropertyValuesHolder.ofFloat("scaleY", 1.2f, 0.95f));
                animator.setDuration(1000L);
                animator.setInterpolator(new FastOutSlowInInterpolator());
                animator.setRepeatCount(ObjectAnimator.INFINITE);
                animator.setRepeatMode(ObjectAnimator.REVERSE);
                animator.start();
                myRewardsViewHolder.flairAnimator = animator;
            } else {
                loyaltyLayout.binding.backgroundFlair.setVisibility(View.GONE);
            }
            
            // The card status must exactly match a LoyaltyState constant name. Enum valueOf throws
            // IllegalArgumentException on any other string and NullPointerException on null.
            switch (Reward.LoyaltyState.valueOf(reward.getCardStatus())) {
                case Active:
                    // Active cards pass their real status and no layout.
                    myRewardsViewHolder.loyaltyLayout.setButtonListener(v -> listener.showReward(reward, reward.getCardStatus(), null));
                    break;
                
                case Canceled:
                case Paused:
                case Pending:
                    // Canceled, Paused and Pending cards pass the Join button state name in place
                    // of their status, together with the layout.
                    myRewardsViewHolder.loyaltyLayout.setButtonListener(v -> listener.showReward(reward, Reward.ButtonState.Join.name(), myRewardsViewHolder.loyaltyLayout));
                    break;
    
                default:
                    // Any other state wires the see-more action instead of the button. It passes a
                    // null status and the layout.
                    myRewardsViewHolder.loyaltyLayout.setSeeMoreClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.showReward(reward, null, myRewardsViewHolder.loyaltyLayout);
                        }
                    });
                    break;
            }
            
            // A tap on the whole card always passes a null status and the layout, whatever the
            // card's state.
            myRewardsViewHolder.loyaltyLayout.setOnClickListener(v -> listener.showReward(reward, null, myRewardsViewHolder.loyaltyLayout));
        }
    }
    
    @Override
    public int getItemCount() {
        // Unlike ArchivedProgramsAdapter, a null programs list is not handled here.
        return programs.size();
    }
    
    @Override
    public int getItemViewType(int position) {
        // Falls back to 0 for an empty collection, which onCreateViewHolder builds as a regular
        // reward card.
        return !Utils.isCollectionEmpty(programs) ? programs.get(position).getListItemType() : 0;
    }
    
    /**
     * Inner so it can use the adapter's fontProvider.
     */
    public final class HeaderViewHolder extends ViewHolder {
        
        public TextView headerText;
        
        public HeaderViewHolder(BookingsListHeaderItemBinding binding) {
            super(binding.getRoot());
            
            headerText = binding.headerText;
            fontProvider.setFont(headerText, "Poppins-Bold");
        }
    }
    
    /**
     * Reuses the future-trip pager binding: its pager view serves as the horizontal list of
     * archived programs, and its header serves as the row title.
     */
    public final class ArchivedViewHolder extends ViewHolder {
        
        public RecyclerView recyclerView;
        
        public TextView headerText;
        
        public ArchivedViewHolder(FutureTripViewPagerBinding binding) {
            super(binding.getRoot());
            
            headerText = binding.futureTripsHeader;
            recyclerView = binding.futureTripsViewPager;
            fontProvider.setFont(headerText, "Poppins-Bold");
        }
    }
    
    /**
     * Inner so both texts get their typefaces from the adapter's fontProvider when the holder is
     * created.
     */
    public final class NoLoyaltiesViewHolder extends ViewHolder {
        
        public TextView noLoyaltiesText;

        public TextView noLoyaltiesTitle;
        
        public NoLoyaltiesViewHolder(NoLoyaltiesLayoutBinding binding) {
            super(binding.getRoot());
            
            noLoyaltiesText = binding.noLoyaltiesText;
            noLoyaltiesTitle = binding.noLoyaltiesTitle;

            fontProvider.setFont(noLoyaltiesText, "Poppins-Regular");
            fontProvider.setFont(noLoyaltiesTitle, "Poppins-Bold");
        }
    }
    
    /**
     * The ViewHolder for the regular rewards.
     */
    public static final class MyRewardsViewHolder extends ViewHolder {
        
        public LoyaltyLayout loyaltyLayout;
        
        /**
         * Holds the running pulse for this holder so the next bind can cancel it. It is null when
         * no pulse is running.
         */
        ObjectAnimator flairAnimator;
        
        /**
         * Initializes the Rewards ViewHolder.
         *
         * @param binding the binding.
         */
        public MyRewardsViewHolder(LoyaltyListItemLayoutBinding binding) {
            super(binding.getRoot());

            loyaltyLayout = binding.listItemLoyaltyLayout;
        }
    }

}

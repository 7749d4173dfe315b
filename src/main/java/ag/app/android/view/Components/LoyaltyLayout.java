/*
 * Shows one loyalty program as a card: it inflates the program layout, applies fonts from the
 * application component, and fills the views from a Reward. setupReward is the entry point. It
 * hides the four variant sub-layouts, shows the one matching the reward type in Universe context,
 * and chooses the action button by card status. It then sets the title, colors and logo. The click
 * setters wrap the action button and the see-more text so each tap disables the tapped view for
 * one second.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.MyRewards.ProgramLogo;
import ag.app.android.Model.MyRewards.Reward;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.LoyaltyProgramLayoutBinding;
import ag.app.android.view.Loyalty.MyRewardsUniverse.StampCardViewPagerAdapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.math.BigDecimal;

import javax.inject.Inject;

public class LoyaltyLayout extends LinearLayout {

    /**
     * Marked for injection but assigned by hand in the constructor from the application component;
     * it stays null in the layout editor.
     */
    @Inject
    public FontProvider   fontProvider;

    /**
     * Assigned only by setupStamp, so it is null until a StampCard reward is shown in Universe
     * context, and replaced on each later call.
     */
    public StampCardViewPagerAdapter viewPagerAdapter;

    public final LoyaltyProgramLayoutBinding binding;

    public enum LoyaltyContext {
        List,
        Universe
    }

    public LoyaltyLayout(Context context){
        this(context, null);
    }

    public LoyaltyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with attachToRoot false returns the inflated root itself rather than this
        // layout, which is the view bind needs.
        View view = LayoutInflater.from(context).inflate(R.layout.loyalty_program_layout, this, false);
        addView(view);

        binding = LoyaltyProgramLayoutBinding.bind(view);

        // Binding happens before this check so editor previews still show the inflated layout; the
        // application cast and the fonts run only at runtime.
        if (isInEditMode())
            return;

        DaggerIApplicationsComponent$IApplicationsComponentImpl component = ((AeroGuestApplication) context.getApplicationContext()).component;
        fontProvider = component.fontProvider.get();

        AGLogger aGLogger = component.providesLoggerProvider.get();

        fontProvider.setFont(binding.statusText, "Poppins-Regular");
        fontProvider  .setFont(binding.titleText     , "Poppins-Bold" );
        fontProvider  .setFont(binding.contentText   , "Poppins-Regular");
        fontProvider.setFont(binding.loyaltyDiscountLayout.discountText, "Poppins-Bold");
        fontProvider.setFont(binding.loyaltyDiscountLayout.discountPercentText, "Poppins-Bold");
        fontProvider.setFont(binding.loyaltyPointsLayout.totalPointsText, "Poppins-Bold");
        fontProvider.setFont(binding.loyaltyDefaultLayout.seeMoreText, "Poppins-Bold");
    }

    /**
     * The button gets the raw string before parsing, so an unparsable color can still reach the
     * button while the card background keeps its previous color.
     */
    private void setColors(String rewardPrimaryColor){
        try{
            binding.myRewardsCardButton.setColor( rewardPrimaryColor);
            binding.rewardStatusCard.setCardBackgroundColor(Color.parseColor(rewardPrimaryColor));

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * The program title wins over the organization name: organization "Hotel X" with title "Gold"
     * gives "Gold", and organization alone gives "Hotel X". A blank description leaves the content
     * text as it was.
     */
    private void setupGeneralInformation( Reward reward ) {
        try{
            String title = "";

            if(!TextUtils.isBlank( reward.getCardOrganizationName() ))
                title += reward.getCardOrganizationName();

            if(!TextUtils.isBlank( reward.getProgramTitle() ))
                title = reward.getProgramTitle();

            binding.titleText.setText( title );

            if( !TextUtils.isBlank( reward.getProgramDescription() ) )
                binding.contentText.setText( reward.getProgramDescription());
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * An unknown status makes valueOf throw IllegalArgumentException, which the caller
     * setupRewardType catches, so neither the color nor the balance is set.
     */
    private void setupPointsRewardType(Reward reward){
        //Points
        switch (Reward.LoyaltyState.valueOf(reward.getCardStatus() )){
            case Pending:
            case Active:
                binding.loyaltyPointsLayout.totalPointsContent.setTextColor(Utils.getColor(getContext(), R.color.AG_Black));
                break;
            case Paused:
            case Canceled:
                binding.loyaltyPointsLayout.totalPointsContent.setTextColor(Utils.getColor(getContext(), R.color.AG_MediumGrey));
                break;
        }
        // Reveals the points block that setupReward hid at its start.
        binding.loyaltyPointsLayout.rootView.setVisibility(View.VISIBLE);
        binding.loyaltyPointsLayout.totalPointsContent.setText(Integer.toString(reward.getPointCard().getBalance()));

    }

    /**
     * Without a logo URL the image view keeps whatever it showed before. The same fallback
     * drawable is used while loading and on failure.
     */
    private void setupRewardImage(ProgramLogo programLogo){
        if(programLogo == null || TextUtils.isBlank(programLogo.getImageUrl()))
            return;

        final @DrawableRes
        int brokenImageRes = R.drawable.ic_no_image;
        Drawable brokenImageDrawable = Utils.getDrawable( getContext(), brokenImageRes );

        Glide .with( getContext() )
                .load( programLogo.getImageUrl() )
                .apply( new RequestOptions()
                        .centerCrop()
                        .placeholder( brokenImageDrawable  )
                        .error( brokenImageDrawable ) )
                .into( binding.rewardImage);
    }

    private void setupRewardType( Reward reward ){
        try{
            // An unrecognised type name throws IllegalArgumentException, caught below, so no
            // type-specific block is shown.
            switch ( Reward.RewardType.valueOf(reward.getRewardType()) ){
                case Points:
                    setupPointsRewardType(reward);
                    break;

                case StampCard:
                    // setupReward's status switch runs after this and sets the button's visibility
                    // in each branch, so this hide lasts only when that switch throws.
                    binding.myRewardsCardButton.setVisibility(View.GONE);
                    binding.loyaltyStampsLayout.rootView.setVisibility(View.VISIBLE);
                    setupStamp( reward );
                    break;

                case Discount:
                    binding.loyaltyDiscountLayout.rootView.setVisibility(View.VISIBLE);
                    binding.loyaltyDiscountLayout.discountText.setText(Utils.getString(getContext(), R.string.loyalty_discount_header));
                    // Going through BigDecimal.valueOf keeps a ratio such as 0.29 at exactly 29,
                    // where 0.29 * 100 in double arithmetic truncates to 28. intValue drops any
                    // remaining fraction, so 0.125 shows as 12.
                    binding.loyaltyDiscountLayout.discountPercentText.setText(Utils.getString(getContext(), R.string.common_two_dynamic_words, BigDecimal.valueOf(reward.getDiscountRatio()).movePointRight(2).intValue(), "%"));
                    break;
            }
        }catch (IllegalArgumentException ex){
            ex.printStackTrace();
        }
    }

    private void setupStamp( Reward reward ){
        try{
            // Yellow is the fallback when the program color is missing or unparsable.
            int color = Utils.getColor(getContext(), R.color.AG_Yellow );
            try{
                color = Color.parseColor( reward.getProgramRewardColor() );
            }catch (Exception ex){
                ex.printStackTrace();
            }
            binding.loyaltyStampsLayout.stampCardViewpager.setClipToPadding(false);
            // Side padding with clipToPadding off lets the pager draw pages into the padding, so
            // neighbouring stamp cards show at the edges.
            binding.loyaltyStampsLayout.stampCardViewpager.setPadding(Utils.convertPxToDp(16, getContext()) , 0, Utils.convertPxToDp(16, getContext()) , 0);

            // The adapter is rebuilt on every call so it always holds the current reward.
            viewPagerAdapter = new StampCardViewPagerAdapter( reward, reward.getStampCards(), getContext(),color);

            // With an empty or absent stamp list the new adapter is built but not attached, so the
            // pager keeps any adapter it had before.
            if (!Utils.isCollectionEmpty(reward.getStampCards()))
                binding.loyaltyStampsLayout.stampCardViewpager.setAdapter(viewPagerAdapter);
        }catch ( Resources.NotFoundException ex ){
            ex.printStackTrace();
        }
    }

    /**
     * origin must be exactly "List" or "Universe". valueOf here is outside any try, so any other
     * string throws to the caller. List context never shows a type-specific block.
     */
    public void setupReward( Reward reward, String origin ) {

        // Hiding all four first means a view filled before shows only what the current reward
        // turns back on.
        binding.loyaltyDefaultLayout.rootView.setVisibility(View.GONE);
        binding.loyaltyPointsLayout.rootView.setVisibility(View.GONE);
        binding.loyaltyStampsLayout.rootView.setVisibility(View.GONE);
        binding.loyaltyDiscountLayout.rootView.setVisibility(View.GONE);

        switch (LoyaltyContext.valueOf(origin)) {
            case Universe:
                setupRewardType(reward);
                break;
        }

        try {
            switch ( Reward.LoyaltyState.valueOf(reward.getCardStatus() )) {
                case Canceled:
                case Pending:
                case Paused:
                    binding.myRewardsCardButton.setVisibility(View.VISIBLE);
                    binding.myRewardsCardButton.setButtonText(Utils.getString(getContext(), R.string.myRewards_joinProgram));
                    break;
                default:
                    // Cards outside the three inactive states get a book-a-stay button when the
                    // reward lists hotels.
                    if ( !Utils.isCollectionEmpty( reward.getBookAStayHotelList() ) ) {
                        binding.myRewardsCardButton.setVisibility(View.VISIBLE);
                        binding.myRewardsCardButton.setButtonText(Utils.getString(getContext(), R.string.menu_bookAStay));
                        binding.myRewardsCardButton.setButtonIcon(Utils.getDrawable(getContext(), R.drawable.ic_book_again));
                    }
                    else {
                        binding.myRewardsCardButton.setVisibility(View.GONE);
                        // The see-more default block appears only in List context when there is no
                        // action button.
                        if (origin.equals(LoyaltyContext.List.name()))
                            binding.loyaltyDefaultLayout.rootView.setVisibility(View.VISIBLE);
                        else
                            binding.loyaltyDefaultLayout.rootView.setVisibility(View.GONE);
                    }
                    break;
            }
        } catch (IllegalArgumentException i) {
            i .printStackTrace();
        } catch (Resources.NotFoundException nf) {
            nf.printStackTrace();
        }

        // These run after the try, so a bad status string does not stop the title, colors and logo
        // from being set.
        setupGeneralInformation(reward);
        setColors(reward.getProgramRewardColor());
        setupRewardImage(reward.getProgramLogo());
    }


    public LoyaltyProgramLayoutBinding getBinding() {
        return binding;
    }

    /**
     * Taps within a second of the previous one are ignored. The listener receives this whole
     * layout as its view, not the inner button.
     */
    public void setButtonListener(final OnClickListener listener){
        binding.myRewardsCardButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.myRewardsCardButton.setEnabled(false);
                if(listener != null)
                    listener.onClick(LoyaltyLayout.this);
                // The Handler binds to the looper of the thread handling the click, so re-enabling
                // happens on that same thread after 1000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.myRewardsCardButton.setEnabled(true);
                    }
                }, 1000);
            }
        });
    }

    /**
     * Redirects clicks to the inner card view instead of this LinearLayout, so tapping padding
     * outside the card does nothing.
     */
    @Override
    public void setOnClickListener(OnClickListener listener){
        binding.rewardsCardLayout.setOnClickListener( listener );
    }

    /**
     * Uses the same one-second disable pattern as setButtonListener and also passes this layout to
     * the listener.
     */
    public void setSeeMoreClickListener(OnClickListener listener){
        binding.loyaltyDefaultLayout.seeMoreText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.loyaltyDefaultLayout.seeMoreText.setEnabled(false);
                if(listener != null)
                    listener.onClick(LoyaltyLayout.this);
                new Handler().postDelayed(() -> {
                    binding.loyaltyDefaultLayout.seeMoreText.setEnabled(true);
                }, 1000);
            }
        });
    }
}

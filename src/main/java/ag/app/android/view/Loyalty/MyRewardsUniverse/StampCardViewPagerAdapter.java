/*
 * Supplies a view pager with one page per stamp card, each page a plain CardView filled with the
 * given colour and at least 120 dp tall. The pager calls getCount for the number of pages and
 * instantiateItem to build and attach a page. It uses isViewFromObject to match the returned
 * object to its view, and destroyItem to take a page out when it leaves the pager's window.
 */
package ag.app.android.view.Loyalty.MyRewardsUniverse;

import ag.app.android.Model.MyRewards.Reward;
import ag.app.android.Model.MyRewards.StampCard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * The pages of a reward's stamp cards: one card per stamp card, in the programme's colour.
 */
public class StampCardViewPagerAdapter extends PagerAdapter {
    public final Reward reward;
    public final List<StampCard> stampCards;
    public final Context context;
    public final int color;

    public StampCardViewPagerAdapter(Reward reward, List<StampCard> stampCards, Context context, int color) {
        this.reward = reward;
        this.stampCards = stampCards;
        this.context = context;
        this.color = color;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager shows nothing rather than failing.
        return stampCards == null ? 0 : stampCards.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        CardView card = new CardView(context);
        card.setCardBackgroundColor(color);
        // 120 dp turned into pixels: at a density of 2.0 the minimum height is 240 px, and the
        // cast drops any fraction.
        card.setMinimumHeight((int) (120 * context.getResources().getDisplayMetrics().density));
        // The card fills the page and is also the object handed back to the pager as the page's
        // key.
        container.addView(card, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return card;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself as the key, so an identity comparison is enough.
        return view == object;
    }
}

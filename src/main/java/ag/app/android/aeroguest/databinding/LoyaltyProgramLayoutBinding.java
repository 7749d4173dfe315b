/*
 * Binds a loyalty program card. Its LinearLayout root holds status, title and content text, a
 * rewards button, a status card, an image, a flair view and a rewards-card container, plus four
 * included sub-layouts for discount, points, default and stamps content. bind walks these ids in a
 * fixed order. For each included sub-layout it first finds the included root by id, then hands it
 * to that layout's own bind, so the result nests four child bindings. Any absent id anywhere in
 * that tree throws before an object is built.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/loyalty_program_layout.xml.
 */
public final class LoyaltyProgramLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  /**
   * Nested binding whose own fields reach the discount views; its getRoot gives the included
   * LinearLayout.
   */
  @NonNull
  public final LoyaltyDiscountLayoutBinding loyaltyDiscountLayout;

  @NonNull
  public final LoyaltyPointsLayoutBinding loyaltyPointsLayout;

  @NonNull
  public final LoyaltyDefaultLayoutBinding loyaltyDefaultLayout;

  /**
   * If the view under my_rewards_card_button is not an AgButton, bind throws ClassCastException at
   * the assignment.
   */
  @NonNull
  public final AgButton myRewardsCardButton;

  @NonNull
  public final CardView rewardStatusCard;

  @NonNull
  public final ImageView rewardImage;

  /**
   * Nested binding for the stamps block, exposing its ViewPager through stampCardViewpager.
   */
  @NonNull
  public final LoyaltyStampsLayoutBinding loyaltyStampsLayout;

  @NonNull
  public final LinearLayout rewardsCardLayout;

  /**
   * Held as a plain View, so callers needing a subtype must cast it.
   */
  @NonNull
  public final View backgroundFlair;

  /**
   * Takes already-built nested bindings rather than raw views; bind builds them before calling
   * this.
   */
  public LoyaltyProgramLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView statusText, @NonNull TextView titleText, @NonNull TextView contentText, @NonNull LoyaltyDiscountLayoutBinding loyaltyDiscountLayout, @NonNull LoyaltyPointsLayoutBinding loyaltyPointsLayout, @NonNull LoyaltyDefaultLayoutBinding loyaltyDefaultLayout, @NonNull AgButton myRewardsCardButton, @NonNull CardView rewardStatusCard, @NonNull ImageView rewardImage, @NonNull LoyaltyStampsLayoutBinding loyaltyStampsLayout, @NonNull LinearLayout rewardsCardLayout, @NonNull View backgroundFlair) {
    this.rootView = rootView;
    this.statusText = statusText;
    this.titleText = titleText;
    this.contentText = contentText;
    this.loyaltyDiscountLayout = loyaltyDiscountLayout;
    this.loyaltyPointsLayout = loyaltyPointsLayout;
    this.loyaltyDefaultLayout = loyaltyDefaultLayout;
    this.myRewardsCardButton = myRewardsCardButton;
    this.rewardStatusCard = rewardStatusCard;
    this.rewardImage = rewardImage;
    this.loyaltyStampsLayout = loyaltyStampsLayout;
    this.rewardsCardLayout = rewardsCardLayout;
    this.backgroundFlair = backgroundFlair;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyProgramLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyProgramLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // This one inflate call creates the full card tree, includes and all; bind then only locates
    // views in it.
    View root = inflater.inflate(R.layout.loyalty_program_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyProgramLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.status_text;
    TextView statusText = ViewBindings.findChildViewById(rootView, id);
    if (statusText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.title_text;
    TextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.content_text;
    TextView contentText = ViewBindings.findChildViewById(rootView, id);
    if (contentText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.loyalty_discount_layout;
    // An included layout is first found as a plain View under its include id. Its type is only
    // checked once the nested bind casts its root.
    View loyaltyDiscountLayoutView = ViewBindings.findChildViewById(rootView, id);
    if (loyaltyDiscountLayoutView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The nested bind searches below the included view, so the discount texts must be inside it.
    // An absent one throws with its own id, such as discount_text, not loyalty_discount_layout.
    LoyaltyDiscountLayoutBinding loyaltyDiscountLayout = LoyaltyDiscountLayoutBinding.bind(loyaltyDiscountLayoutView);
    id = R.id.loyalty_points_layout;
    View loyaltyPointsLayoutView = ViewBindings.findChildViewById(rootView, id);
    if (loyaltyPointsLayoutView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Same two-step lookup for points. The nested check runs before my_rewards_card_button is
    // looked up, so a missing points child is reported even if later ids are also missing.
    LoyaltyPointsLayoutBinding loyaltyPointsLayout = LoyaltyPointsLayoutBinding.bind(loyaltyPointsLayoutView);
    id = R.id.loyalty_default_layout;
    View loyaltyDefaultLayoutView = ViewBindings.findChildViewById(rootView, id);
    if (loyaltyDefaultLayoutView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The default block's see_more_text must sit inside the view found under
    // loyalty_default_layout.
    LoyaltyDefaultLayoutBinding loyaltyDefaultLayout = LoyaltyDefaultLayoutBinding.bind(loyaltyDefaultLayoutView);
    id = R.id.my_rewards_card_button;
    AgButton myRewardsCardButton = ViewBindings.findChildViewById(rootView, id);
    if (myRewardsCardButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.reward_status_card;
    CardView rewardStatusCard = ViewBindings.findChildViewById(rootView, id);
    if (rewardStatusCard == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.reward_image;
    ImageView rewardImage = ViewBindings.findChildViewById(rootView, id);
    if (rewardImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.loyalty_stamps_layout;
    View loyaltyStampsLayoutView = ViewBindings.findChildViewById(rootView, id);
    if (loyaltyStampsLayoutView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // After this call, loyaltyStampsLayout.stampCardViewpager is the ViewPager inside the include;
    // a missing ViewPager fails here.
    LoyaltyStampsLayoutBinding loyaltyStampsLayout = LoyaltyStampsLayoutBinding.bind(loyaltyStampsLayoutView);
    id = R.id.rewards_card_layout;
    LinearLayout rewardsCardLayout = ViewBindings.findChildViewById(rootView, id);
    if (rewardsCardLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.background_flair;
    // background_flair may be any widget type: findChildViewById is generic, and assigning to View
    // cannot fail a cast.
    View backgroundFlair = ViewBindings.findChildViewById(rootView, id);
    if (backgroundFlair == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Reached only when all twelve direct lookups and the six nested ones have resolved.
    return new LoyaltyProgramLayoutBinding((LinearLayout) rootView, statusText, titleText, contentText, loyaltyDiscountLayout, loyaltyPointsLayout, loyaltyDefaultLayout, myRewardsCardButton, rewardStatusCard, rewardImage, loyaltyStampsLayout, rewardsCardLayout, backgroundFlair);
  }
}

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
import androidx.recyclerview.widget.RecyclerView;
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

  @NonNull
  public final TextView loyaltyDiscountLayout;

  @NonNull
  public final TextView loyaltyPointsLayout;

  @NonNull
  public final LinearLayout loyaltyDefaultLayout;

  @NonNull
  public final AgButton myRewardsCardButton;

  @NonNull
  public final CardView rewardStatusCard;

  @NonNull
  public final ImageView rewardImage;

  @NonNull
  public final RecyclerView loyaltyStampsLayout;

  @NonNull
  public final LinearLayout rewardsCardLayout;

  public LoyaltyProgramLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView statusText, @NonNull TextView titleText, @NonNull TextView contentText, @NonNull TextView loyaltyDiscountLayout, @NonNull TextView loyaltyPointsLayout, @NonNull LinearLayout loyaltyDefaultLayout, @NonNull AgButton myRewardsCardButton, @NonNull CardView rewardStatusCard, @NonNull ImageView rewardImage, @NonNull RecyclerView loyaltyStampsLayout, @NonNull LinearLayout rewardsCardLayout) {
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
    TextView loyaltyDiscountLayout = ViewBindings.findChildViewById(rootView, id);
    if (loyaltyDiscountLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.loyalty_points_layout;
    TextView loyaltyPointsLayout = ViewBindings.findChildViewById(rootView, id);
    if (loyaltyPointsLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.loyalty_default_layout;
    LinearLayout loyaltyDefaultLayout = ViewBindings.findChildViewById(rootView, id);
    if (loyaltyDefaultLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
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
    RecyclerView loyaltyStampsLayout = ViewBindings.findChildViewById(rootView, id);
    if (loyaltyStampsLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.rewards_card_layout;
    LinearLayout rewardsCardLayout = ViewBindings.findChildViewById(rootView, id);
    if (rewardsCardLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new LoyaltyProgramLayoutBinding((LinearLayout) rootView, statusText, titleText, contentText, loyaltyDiscountLayout, loyaltyPointsLayout, loyaltyDefaultLayout, myRewardsCardButton, rewardStatusCard, rewardImage, loyaltyStampsLayout, rewardsCardLayout);
  }
}

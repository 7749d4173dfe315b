package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/choose_room_item.xml.
 */
public final class ChooseRoomItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final View borderView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView roomImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final CardView outerCardView;

  @NonNull
  public final TextView plusText;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final ImageView featureOneImage;

  @NonNull
  public final ImageView featureTwoImage;

  @NonNull
  public final TextView firstFeatureText;

  @NonNull
  public final TextView roomNumberText;

  @NonNull
  public final TextView secondFeatureText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView chooseRoomItemHeader;

  @NonNull
  public final TextView roomItemStatus;

  @NonNull
  public final TextView chooseRoomCurrency;

  @NonNull
  public final TextView chooseRoomPrice;

  @NonNull
  public final TextView roomItemRoomNumber;

  @NonNull
  public final TextView roomItemFirstFeature;

  @NonNull
  public final TextView roomItemSecondFeature;

  @NonNull
  public final ImageView roomFeatureOneImage;

  @NonNull
  public final ImageView roomFeatureTwoImage;

  @NonNull
  public final ImageView chooseRoomItemImage;

  @NonNull
  public final View chooseRoomItemBorder;

  public ChooseRoomItemBinding(@NonNull TextView rootView, @NonNull View borderView, @NonNull TextView headerText, @NonNull ImageView roomImage, @NonNull TextView priceText, @NonNull CardView outerCardView, @NonNull TextView plusText, @NonNull ConstraintLayout priceLayout, @NonNull ImageView featureOneImage, @NonNull ImageView featureTwoImage, @NonNull TextView firstFeatureText, @NonNull TextView roomNumberText, @NonNull TextView secondFeatureText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.borderView = borderView;
    this.headerText = headerText;
    this.roomImage = roomImage;
    this.priceText = priceText;
    this.outerCardView = outerCardView;
    this.plusText = plusText;
    this.priceLayout = priceLayout;
    this.featureOneImage = featureOneImage;
    this.featureTwoImage = featureTwoImage;
    this.firstFeatureText = firstFeatureText;
    this.roomNumberText = roomNumberText;
    this.secondFeatureText = secondFeatureText;
    this.statusText = statusText;
    this.chooseRoomItemHeader = null;
    this.roomItemStatus = null;
    this.chooseRoomCurrency = null;
    this.chooseRoomPrice = null;
    this.roomItemRoomNumber = null;
    this.roomItemFirstFeature = null;
    this.roomItemSecondFeature = null;
    this.roomFeatureOneImage = null;
    this.roomFeatureTwoImage = null;
    this.chooseRoomItemImage = null;
    this.chooseRoomItemBorder = null;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseRoomItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_room_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseRoomItemBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.border_view;
    View borderView = ViewBindings.findChildViewById(rootView, id);
    if (borderView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.header_text;
    TextView headerText = ViewBindings.findChildViewById(rootView, id);
    if (headerText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_image;
    ImageView roomImage = ViewBindings.findChildViewById(rootView, id);
    if (roomImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.price_text;
    TextView priceText = ViewBindings.findChildViewById(rootView, id);
    if (priceText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.outer_card_view;
    CardView outerCardView = ViewBindings.findChildViewById(rootView, id);
    if (outerCardView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.plus_text;
    TextView plusText = ViewBindings.findChildViewById(rootView, id);
    if (plusText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.price_layout;
    ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
    if (priceLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.feature_one_image;
    ImageView featureOneImage = ViewBindings.findChildViewById(rootView, id);
    if (featureOneImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.feature_two_image;
    ImageView featureTwoImage = ViewBindings.findChildViewById(rootView, id);
    if (featureTwoImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.first_feature_text;
    TextView firstFeatureText = ViewBindings.findChildViewById(rootView, id);
    if (firstFeatureText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_number_text;
    TextView roomNumberText = ViewBindings.findChildViewById(rootView, id);
    if (roomNumberText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.second_feature_text;
    TextView secondFeatureText = ViewBindings.findChildViewById(rootView, id);
    if (secondFeatureText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.status_text;
    TextView statusText = ViewBindings.findChildViewById(rootView, id);
    if (statusText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new ChooseRoomItemBinding((TextView) rootView, borderView, headerText, roomImage, priceText, outerCardView, plusText, priceLayout, featureOneImage, featureTwoImage, firstFeatureText, roomNumberText, secondFeatureText, statusText);
  }
}

/*
 * Holds typed references to the views of the choose_room_item layout, so callers do not repeat id
 * lookups. The static inflate methods build the view tree and pass it to bind. bind finds each
 * required child by id, stops on the first one that is missing, and hands the results to the
 * constructor. Each child is then exposed under two field names that point to the same object. The
 * layout root card is reachable only through outerCardView and getRoot, while rootView holds the
 * currency text.
 */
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
 * Binds layout/choose_room_item.xml (hand-kept: its first view is the currency text, as ChooseRoomItem builds it;
 * getRoot is the card at the layout's root).
 */
public final class ChooseRoomItemBinding implements ViewBinding {
  /**
   * Despite its name, this holds the currency TextView found under choose_room_currency, not the
   * layout root; use getRoot for the card.
   */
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

  /**
   * The layout root itself, obtained by casting in bind rather than by an id lookup; getRoot
   * returns this.
   */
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

  /**
   * Fields from here down are second names for the views above. The constructor assigns each one
   * the same object, e.g. chooseRoomCurrency is rootView and chooseRoomPrice is priceText, so a
   * change made through one name shows through the other.
   */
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

  /**
   * The first argument must be the currency text; the constructor stores it in both rootView and
   * chooseRoomCurrency, and the card goes in as outerCardView.
   */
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
    // These alias assignments create no views, and because every field is final the pairs stay
    // identical for the life of the binding.
    this.chooseRoomItemHeader = headerText;
    this.roomItemStatus = statusText;
    this.chooseRoomCurrency = rootView;
    this.chooseRoomPrice = priceText;
    this.roomItemRoomNumber = roomNumberText;
    this.roomItemFirstFeature = firstFeatureText;
    this.roomItemSecondFeature = secondFeatureText;
    this.roomFeatureOneImage = featureOneImage;
    this.roomFeatureTwoImage = featureTwoImage;
    this.chooseRoomItemImage = roomImage;
    this.chooseRoomItemBorder = borderView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return outerCardView;
  }

  @NonNull
  public static ChooseRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params derived from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseRoomItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent without adding the view. inflate then returns the layout root itself, which bind
    // needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.choose_room_item, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseRoomItemBinding bind(@NonNull View rootView) {
    // id is reused for each lookup so the exception message can name whichever resource was
    // missing.
    int id;
    id = R.id.choose_room_item_border;
    // Each lookup searches only beneath rootView. The first one that returns null ends binding
    // with an exception naming that resource, so the order of these steps decides which missing
    // view gets reported.
    View borderView = ViewBindings.findChildViewById(rootView, id);
    if (borderView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.choose_room_item_header;
    TextView headerText = ViewBindings.findChildViewById(rootView, id);
    if (headerText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.choose_room_item_image;
    ImageView roomImage = ViewBindings.findChildViewById(rootView, id);
    if (roomImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.choose_room_price;
    TextView priceText = ViewBindings.findChildViewById(rootView, id);
    if (priceText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root is the only view not found by id; if the layout root is not a CardView, this cast
    // throws ClassCastException.
    CardView outerCardView = (CardView) rootView;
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
    id = R.id.room_feature_one_image;
    ImageView featureOneImage = ViewBindings.findChildViewById(rootView, id);
    if (featureOneImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_feature_two_image;
    ImageView featureTwoImage = ViewBindings.findChildViewById(rootView, id);
    if (featureTwoImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_item_first_feature;
    TextView firstFeatureText = ViewBindings.findChildViewById(rootView, id);
    if (firstFeatureText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_item_room_number;
    TextView roomNumberText = ViewBindings.findChildViewById(rootView, id);
    if (roomNumberText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_item_second_feature;
    TextView secondFeatureText = ViewBindings.findChildViewById(rootView, id);
    if (secondFeatureText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_item_status;
    TextView statusText = ViewBindings.findChildViewById(rootView, id);
    if (statusText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.choose_room_currency;
    // Looked up last but passed first to the constructor, where it becomes rootView as well as
    // chooseRoomCurrency.
    TextView currencyText = ViewBindings.findChildViewById(rootView, id);
    if (currencyText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new ChooseRoomItemBinding(currencyText, borderView, headerText, roomImage, priceText, outerCardView, plusText, priceLayout, featureOneImage, featureTwoImage, firstFeatureText, roomNumberText, secondFeatureText, statusText);
  }
}

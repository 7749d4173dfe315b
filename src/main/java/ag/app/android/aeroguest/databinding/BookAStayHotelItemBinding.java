/*
 * Inflates the hotel item layout, attaches it to the given parent and collects its parts into a
 * binding. inflate looks up twenty-seven child views by id in a fixed order, keeps twenty-four of
 * them plus the root card, and passes them to the constructor in field order. The first absent
 * view stops the chain and throws a NullPointerException naming that view's resource, and nothing
 * is returned. There is no separate rootView field; topView holds the root.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.Hotelbeds.StarRating;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBindings;

public final class BookAStayHotelItemBinding {
  /**
   * This view is looked up first. If the inflated root holds none of the expected children, its id
   * is the one reported in the exception.
   */
  public final LottieAnimationView bookAStayHotelLoader;
  
  public final TextView bookAStayHotelPrice;
  
  public final TextView bookAStayHotelText;
  
  public final ImageView bookAStayItemImage;
  
  public final TextView bookAStayPosition;
  
  /**
   * Typed as the app's StarRating component. If the view at this id has another class, inflate
   * fails with ClassCastException rather than the missing-view NullPointerException.
   */
  public final StarRating bookAStayStarLayout;
  
  /**
   * firstFeatureLayout, firstHotelFeature and firstHotelFeatureImage form one group of container,
   * text and image. The second-feature fields mirror this group at their own three ids.
   */
  public final LinearLayout firstFeatureLayout;
  
  public final TextView firstHotelFeature;
  
  public final ImageView firstHotelFeatureImage;
  
  public final LinearLayout hotelClassLayout;
  
  /**
   * This is one of three ConstraintLayout fields, with positionLayout and roomInfoLayout, and each
   * is cast at lookup. Changing a container type in the layout means changing the field, the
   * constructor parameter and the cast in inflate together.
   */
  public final ConstraintLayout loaderLayout;
  
  public final ImageView positionImage;
  
  public final ConstraintLayout positionLayout;
  
  public final TextView previousPrice;
  
  public final TextView priceDisclaimer;
  
  public final LinearLayout priceLayout;
  
  public final CardView ratingCardView;
  
  public final TextView ratingText;
  
  public final ConstraintLayout roomInfoLayout;
  
  public final TextView roomTypeInfo;
  
  public final LinearLayout secondFeatureLayout;
  
  public final TextView secondHotelFeature;
  
  public final ImageView secondHotelFeatureImage;
  
  public final TextView selectHotelText;
  
  /**
   * topView is not looked up. It is the inflated root itself cast to CardView, so the layout's
   * root element must be a CardView.
   */
  public final CardView topView;
  
  /**
   * The constructor only assigns fields and checks nothing. inflate passes all twenty-five
   * arguments by position, and many share the TextView or ImageView type, so swapping two of them
   * still compiles but binds the wrong views.
   */
  public BookAStayHotelItemBinding(LottieAnimationView bookAStayHotelLoader, TextView bookAStayHotelPrice, TextView bookAStayHotelText, ImageView bookAStayItemImage, TextView bookAStayPosition, StarRating bookAStayStarLayout, LinearLayout firstFeatureLayout, TextView firstHotelFeature, ImageView firstHotelFeatureImage, LinearLayout hotelClassLayout, ConstraintLayout loaderLayout, ImageView positionImage, ConstraintLayout positionLayout, TextView previousPrice, TextView priceDisclaimer, LinearLayout priceLayout, CardView ratingCardView, TextView ratingText, ConstraintLayout roomInfoLayout, TextView roomTypeInfo, LinearLayout secondFeatureLayout, TextView secondHotelFeature, ImageView secondHotelFeatureImage, TextView selectHotelText, CardView topView) {
    this.bookAStayHotelLoader = bookAStayHotelLoader;
    this.bookAStayHotelPrice = bookAStayHotelPrice;
    this.bookAStayHotelText = bookAStayHotelText;
    this.bookAStayItemImage = bookAStayItemImage;
    this.bookAStayPosition = bookAStayPosition;
    this.bookAStayStarLayout = bookAStayStarLayout;
    this.firstFeatureLayout = firstFeatureLayout;
    this.firstHotelFeature = firstHotelFeature;
    this.firstHotelFeatureImage = firstHotelFeatureImage;
    this.hotelClassLayout = hotelClassLayout;
    this.loaderLayout = loaderLayout;
    this.positionImage = positionImage;
    this.positionLayout = positionLayout;
    this.previousPrice = previousPrice;
    this.priceDisclaimer = priceDisclaimer;
    this.priceLayout = priceLayout;
    this.ratingCardView = ratingCardView;
    this.ratingText = ratingText;
    this.roomInfoLayout = roomInfoLayout;
    this.roomTypeInfo = roomTypeInfo;
    this.secondFeatureLayout = secondFeatureLayout;
    this.secondHotelFeature = secondHotelFeature;
    this.secondHotelFeatureImage = secondHotelFeatureImage;
    this.selectHotelText = selectHotelText;
    this.topView = topView;
  }
  
  /**
   * The view is inflated with attach set to false so that parent supplies layout params, and then
   * it is always added by hand, so parent must be non-null. Because the add happens before the
   * lookups, a missing child throws after the root is already inside parent.
   */
  public static BookAStayHotelItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.book_a_stay_hotel_item, parent, false);
    parent.addView(root);
    // id is overwritten before every lookup and read only on failure, so it holds the last id
    // tried, which is the absent one. Example: with price_disclaimer absent, seventeen lookups
    // succeed, id holds R.id.price_disclaimer, and the message ends with that resource's name.
    int id = R.id.book_a_stay_hotel_loader;
    LottieAnimationView bookAStayHotelLoader = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
    if (bookAStayHotelLoader != null) {
      id = R.id.book_a_stay_hotel_price;
      TextView bookAStayHotelPrice = (TextView) ViewBindings.findChildViewById(root, id);
      if (bookAStayHotelPrice != null) {
        id = R.id.book_a_stay_hotel_text;
        TextView bookAStayHotelText = (TextView) ViewBindings.findChildViewById(root, id);
        if (bookAStayHotelText != null) {
          // The guideline must exist but is not kept. The same holds for the room cancellation
          // text and the info image further down, which is why twenty-seven lookups yield only
          // twenty-four stored views.
          id = R.id.book_a_stay_image_guideline;
          Guideline bookAStayImageGuideline = (Guideline) ViewBindings.findChildViewById(root, id);
          if (bookAStayImageGuideline != null) {
            id = R.id.book_a_stay_item_image;
            ImageView bookAStayItemImage = (ImageView) ViewBindings.findChildViewById(root, id);
            if (bookAStayItemImage != null) {
              id = R.id.book_a_stay_position;
              TextView bookAStayPosition = (TextView) ViewBindings.findChildViewById(root, id);
              if (bookAStayPosition != null) {
                id = R.id.book_a_stay_room_cancellation;
                // This text view is checked for presence only; no field keeps it.
                TextView bookAStayRoomCancellation = (TextView) ViewBindings.findChildViewById(root, id);
                if (bookAStayRoomCancellation != null) {
                  id = R.id.book_a_stay_star_layout;
                  StarRating bookAStayStarLayout = (StarRating) ViewBindings.findChildViewById(root, id);
                  if (bookAStayStarLayout != null) {
                    // From here each lookup nests one level deeper. The return in the innermost
                    // block is the only exit that does not throw.
                    id = R.id.first_feature_layout;
                    LinearLayout firstFeatureLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                    if (firstFeatureLayout != null) {
                      id = R.id.first_hotel_feature;
                      TextView firstHotelFeature = (TextView) ViewBindings.findChildViewById(root, id);
                      if (firstHotelFeature != null) {
                        id = R.id.first_hotel_feature_image;
                        ImageView firstHotelFeatureImage = (ImageView) ViewBindings.findChildViewById(root, id);
                        if (firstHotelFeatureImage != null) {
                          id = R.id.hotel_class_layout;
                          LinearLayout hotelClassLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                          if (hotelClassLayout != null) {
                            id = R.id.info_image;
                            // The info image is checked for presence only, like the guideline; no
                            // field holds it.
                            ImageView infoImage = (ImageView) ViewBindings.findChildViewById(root, id);
                            if (infoImage != null) {
                              id = R.id.loader_layout;
                              ConstraintLayout loaderLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                              if (loaderLayout != null) {
                                id = R.id.position_image;
                                ImageView positionImage = (ImageView) ViewBindings.findChildViewById(root, id);
                                if (positionImage != null) {
                                  id = R.id.position_layout;
                                  ConstraintLayout positionLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                                  if (positionLayout != null) {
                                    id = R.id.previous_price;
                                    TextView previousPrice = (TextView) ViewBindings.findChildViewById(root, id);
                                    if (previousPrice != null) {
                                      id = R.id.price_disclaimer;
                                      TextView priceDisclaimer = (TextView) ViewBindings.findChildViewById(root, id);
                                      if (priceDisclaimer != null) {
                                        id = R.id.price_layout;
                                        LinearLayout priceLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                        if (priceLayout != null) {
                                          id = R.id.rating_card_view;
                                          CardView ratingCardView = (CardView) ViewBindings.findChildViewById(root, id);
                                          if (ratingCardView != null) {
                                            id = R.id.rating_text;
                                            TextView ratingText = (TextView) ViewBindings.findChildViewById(root, id);
                                            if (ratingText != null) {
                                              id = R.id.room_info_layout;
                                              ConstraintLayout roomInfoLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                                              if (roomInfoLayout != null) {
                                                id = R.id.room_type_info;
                                                TextView roomTypeInfo = (TextView) ViewBindings.findChildViewById(root, id);
                                                if (roomTypeInfo != null) {
                                                  id = R.id.second_feature_layout;
                                                  LinearLayout secondFeatureLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                  if (secondFeatureLayout != null) {
                                                    id = R.id.second_hotel_feature;
                                                    TextView secondHotelFeature = (TextView) ViewBindings.findChildViewById(root, id);
                                                    if (secondHotelFeature != null) {
                                                      id = R.id.second_hotel_feature_image;
                                                      ImageView secondHotelFeatureImage = (ImageView) ViewBindings.findChildViewById(root, id);
                                                      if (secondHotelFeatureImage != null) {
                                                        id = R.id.select_hotel_text;
                                                        TextView selectHotelText = (TextView) ViewBindings.findChildViewById(root, id);
                                                        if (selectHotelText != null) {
                                                          // This point is reached only after all twenty-seven
                                                          // lookups succeed. The cast throws
                                                          // ClassCastException if the layout root is not a
                                                          // CardView.
                                                          CardView topView = (CardView)root;
                                                          // The arguments follow the lookup order, with the
                                                          // three presence-only views left out and topView
                                                          // added last, matching the constructor's parameter
                                                          // list.
                                                          return new BookAStayHotelItemBinding(bookAStayHotelLoader, bookAStayHotelPrice, bookAStayHotelText, bookAStayItemImage, bookAStayPosition, bookAStayStarLayout, firstFeatureLayout, firstHotelFeature, firstHotelFeatureImage, hotelClassLayout, loaderLayout, positionImage, positionLayout, previousPrice, priceDisclaimer, priceLayout, ratingCardView, ratingText, roomInfoLayout, roomTypeInfo, secondFeatureLayout, secondHotelFeature, secondHotelFeatureImage, selectHotelText, topView);
                                                        } 
                                                      } 
                                                    } 
                                                  } 
                                                } 
                                              } 
                                            } 
                                          } 
                                        } 
                                      } 
                                    } 
                                  } 
                                } 
                              } 
                            } 
                          } 
                        } 
                      } 
                    } 
                  } 
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    // getResourceName turns the numeric id into package:type/entry form, so the message names the
    // layout entry rather than a raw integer. Control reaches this line only when one of the
    // nested checks fails.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

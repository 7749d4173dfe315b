/*
 * Holds the views of the room component layout. These are a header text and a hotel image inside a
 * CardView, plus two feature groups of a layout, an image and a text each. The rest are two price
 * texts, an availability text and a text container. bind resolves these thirteen descendants by id
 * one after another and hands them to the constructor. The root is not looked up; it is stored
 * twice, as rootView and as chooseRoomComponentLayout.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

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
 * Binds layout/choose_room_component.xml.
 */
public final class ChooseRoomComponentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * featureOne, featureOneImage and featureOneLayout form one group, and the featureTwo fields
   * form a matching second group. Each field is an independent lookup from the root, so bind never
   * checks that a text or image actually sits inside its named layout.
   */
  @NonNull
  public final TextView featureOne;

  @NonNull
  public final ImageView featureOneImage;

  @NonNull
  public final LinearLayout featureOneLayout;

  @NonNull
  public final TextView featureTwo;

  @NonNull
  public final ImageView featureTwoImage;

  @NonNull
  public final LinearLayout featureTwoLayout;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView hotelImage;

  /**
   * hotelImage and this CardView are also separate lookups from the root; bind succeeds even if
   * one does not contain the other.
   */
  @NonNull
  public final CardView hotelImageCardView;

  @NonNull
  public final TextView priceFirstText;

  @NonNull
  public final TextView priceSecondText;

  @NonNull
  public final TextView roomsAvailable;

  @NonNull
  public final LinearLayout textLayout;

  /**
   * Not a separate view: the constructor sets it to rootView, so both fields refer to the same
   * object, and a change made through either shows in both.
   */
  @NonNull
  public final LinearLayout chooseRoomComponentLayout;

  /**
   * There is no parameter for chooseRoomComponentLayout, so a caller using this constructor
   * directly cannot point that field at any view other than rootView.
   */
  public ChooseRoomComponentBinding(@NonNull LinearLayout rootView, @NonNull TextView featureOne, @NonNull ImageView featureOneImage, @NonNull LinearLayout featureOneLayout, @NonNull TextView featureTwo, @NonNull ImageView featureTwoImage, @NonNull LinearLayout featureTwoLayout, @NonNull TextView header, @NonNull ImageView hotelImage, @NonNull CardView hotelImageCardView, @NonNull TextView priceFirstText, @NonNull TextView priceSecondText, @NonNull TextView roomsAvailable, @NonNull LinearLayout textLayout) {
    this.rootView = rootView;
    this.featureOne = featureOne;
    this.featureOneImage = featureOneImage;
    this.featureOneLayout = featureOneLayout;
    this.featureTwo = featureTwo;
    this.featureTwoImage = featureTwoImage;
    this.featureTwoLayout = featureTwoLayout;
    this.header = header;
    this.hotelImage = hotelImage;
    this.hotelImageCardView = hotelImageCardView;
    this.priceFirstText = priceFirstText;
    this.priceSecondText = priceSecondText;
    this.roomsAvailable = roomsAvailable;
    this.textLayout = textLayout;
    // findChildViewById searches only below the root and cannot return the layout's top view, so
    // this field is filled from rootView instead.
    this.chooseRoomComponentLayout = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseRoomComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseRoomComponentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; the new tree joins parent in the next step, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.choose_room_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseRoomComponentBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups follow in a fixed order, and the first missing id stops bind; a layout
    // lacking both feature_two and header reports feature_two.
    id = R.id.feature_one;
    TextView featureOne = ViewBindings.findChildViewById(rootView, id);
    if (featureOne == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.feature_one_image;
    ImageView featureOneImage = ViewBindings.findChildViewById(rootView, id);
    if (featureOneImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.feature_one_layout;
    LinearLayout featureOneLayout = ViewBindings.findChildViewById(rootView, id);
    if (featureOneLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.feature_two;
    TextView featureTwo = ViewBindings.findChildViewById(rootView, id);
    if (featureTwo == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.feature_two_image;
    ImageView featureTwoImage = ViewBindings.findChildViewById(rootView, id);
    if (featureTwoImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.feature_two_layout;
    LinearLayout featureTwoLayout = ViewBindings.findChildViewById(rootView, id);
    if (featureTwoLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.header;
    TextView header = ViewBindings.findChildViewById(rootView, id);
    if (header == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.hotel_image;
    ImageView hotelImage = ViewBindings.findChildViewById(rootView, id);
    if (hotelImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.hotel_image_card_view;
    CardView hotelImageCardView = ViewBindings.findChildViewById(rootView, id);
    if (hotelImageCardView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.price_first_text;
    TextView priceFirstText = ViewBindings.findChildViewById(rootView, id);
    if (priceFirstText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.price_second_text;
    TextView priceSecondText = ViewBindings.findChildViewById(rootView, id);
    if (priceSecondText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.rooms_available;
    TextView roomsAvailable = ViewBindings.findChildViewById(rootView, id);
    if (roomsAvailable == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.text_layout;
    LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
    if (textLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Arguments must follow the constructor's parameter order exactly. Several neighbours share a
    // type, such as the TextViews priceFirstText, priceSecondText and roomsAvailable, so a swap
    // would compile and quietly bind the wrong views.
    return new ChooseRoomComponentBinding((LinearLayout) rootView, featureOne, featureOneImage, featureOneLayout, featureTwo, featureTwoImage, featureTwoLayout, header, hotelImage, hotelImageCardView, priceFirstText, priceSecondText, roomsAvailable, textLayout);
  }
}

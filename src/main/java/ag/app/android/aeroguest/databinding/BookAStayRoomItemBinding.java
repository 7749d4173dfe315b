package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/book_astay_room_item.xml.
 */
public final class BookAStayRoomItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final View itemBorder;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView breakfastAvailable;

  @NonNull
  public final TextView breakfastIncluded;

  @NonNull
  public final TextView cancellation;

  @NonNull
  public final TextView cancellationAvailable;

  @NonNull
  public final TextView rateOther;

  @NonNull
  public final TextView roomText;

  @NonNull
  public final TextView roomPrice;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView headerListText;

  @NonNull
  public final TextView bookAStayRoomText;

  @NonNull
  public final View chooseRoomPrice;

  @NonNull
  public final View bookAStayRoomCancellation;

  @NonNull
  public final View bookAStayRoomCancellationAvailable;

  @NonNull
  public final View bookAStayRoomBreakfastAvailable;

  @NonNull
  public final View bookAStayRoomBreakfastIncluded;

  @NonNull
  public final View bookAStayRoomRateOther;

  @NonNull
  public final ImageView bookAStayItemImage;

  @NonNull
  public final View bookAStayItemBorder;

  public BookAStayRoomItemBinding(@NonNull CardView rootView, @NonNull View itemBorder, @NonNull ImageView itemImage, @NonNull TextView breakfastAvailable, @NonNull TextView breakfastIncluded, @NonNull TextView cancellation, @NonNull TextView cancellationAvailable, @NonNull TextView rateOther, @NonNull TextView roomText, @NonNull TextView roomPrice, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.itemBorder = itemBorder;
    this.itemImage = itemImage;
    this.breakfastAvailable = breakfastAvailable;
    this.breakfastIncluded = breakfastIncluded;
    this.cancellation = cancellation;
    this.cancellationAvailable = cancellationAvailable;
    this.rateOther = rateOther;
    this.roomText = roomText;
    this.roomPrice = roomPrice;
    this.cardView = cardView;
    this.headerListText = null;
    this.bookAStayRoomText = null;
    this.chooseRoomPrice = null;
    this.bookAStayRoomCancellation = null;
    this.bookAStayRoomCancellationAvailable = null;
    this.bookAStayRoomBreakfastAvailable = null;
    this.bookAStayRoomBreakfastIncluded = null;
    this.bookAStayRoomRateOther = null;
    this.bookAStayItemImage = null;
    this.bookAStayItemBorder = null;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BookAStayRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookAStayRoomItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.book_astay_room_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookAStayRoomItemBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.book_a_stay_item_border;
    View itemBorder = ViewBindings.findChildViewById(rootView, id);
    if (itemBorder == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.book_a_stay_item_image;
    ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
    if (itemImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.book_a_stay_room_breakfast_available;
    TextView breakfastAvailable = ViewBindings.findChildViewById(rootView, id);
    if (breakfastAvailable == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.book_a_stay_room_breakfast_included;
    TextView breakfastIncluded = ViewBindings.findChildViewById(rootView, id);
    if (breakfastIncluded == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.book_a_stay_room_cancellation;
    TextView cancellation = ViewBindings.findChildViewById(rootView, id);
    if (cancellation == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.book_a_stay_room_cancellation_available;
    TextView cancellationAvailable = ViewBindings.findChildViewById(rootView, id);
    if (cancellationAvailable == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.book_a_stay_room_rate_other;
    TextView rateOther = ViewBindings.findChildViewById(rootView, id);
    if (rateOther == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.book_a_stay_room_text;
    TextView roomText = ViewBindings.findChildViewById(rootView, id);
    if (roomText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.choose_room_price;
    TextView roomPrice = ViewBindings.findChildViewById(rootView, id);
    if (roomPrice == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.card_view;
    CardView cardView = ViewBindings.findChildViewById(rootView, id);
    if (cardView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new BookAStayRoomItemBinding((CardView) rootView, itemBorder, itemImage, breakfastAvailable, breakfastIncluded, cancellation, cancellationAvailable, rateOther, roomText, roomPrice, cardView);
  }
}

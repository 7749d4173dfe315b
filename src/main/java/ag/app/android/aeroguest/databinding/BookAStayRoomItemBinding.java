/*
 * Holds typed references to the views of the room item card and builds them from a view tree. The
 * inflate methods create the tree from book_astay_room_item, add it to a parent if asked, and pass
 * it to bind. bind looks up each required child by ID and throws a NullPointerException that names
 * the first ID it cannot find. Every field is final and set once in the constructor, and getRoot
 * returns the CardView at the top of the tree.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/book_astay_room_item.xml.
 */
public final class BookAStayRoomItemBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind gets it by casting the view it was given, so it is the same object
   * the inflate methods produced.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final View bookAStayItemBorder;

  @NonNull
  public final ImageView bookAStayItemImage;

  @NonNull
  public final TextView bookAStayRoomBreakfastAvailable;

  @NonNull
  public final TextView bookAStayRoomBreakfastIncluded;

  @NonNull
  public final TextView bookAStayRoomCancellation;

  @NonNull
  public final TextView bookAStayRoomCancellationAvailable;

  @NonNull
  public final TextView bookAStayRoomRateOther;

  @NonNull
  public final TextView bookAStayRoomText;

  @NonNull
  public final TextView chooseRoomPrice;

  @NonNull
  public final CardView cardView10;

  /**
   * bind never looks this up, and the constructor sets it to null for every instance, so any code
   * reading it must check for null first.
   */
  @Nullable
  public final TextView headerListText;

  /**
   * Stores the views exactly as passed and does no lookup or checking of its own, so callers other
   * than bind must supply non-null views themselves.
   */
  public BookAStayRoomItemBinding(@NonNull CardView rootView, @NonNull View bookAStayItemBorder, @NonNull ImageView bookAStayItemImage, @NonNull TextView bookAStayRoomBreakfastAvailable, @NonNull TextView bookAStayRoomBreakfastIncluded, @NonNull TextView bookAStayRoomCancellation, @NonNull TextView bookAStayRoomCancellationAvailable, @NonNull TextView bookAStayRoomRateOther, @NonNull TextView bookAStayRoomText, @NonNull TextView chooseRoomPrice, @NonNull CardView cardView10) {
    this.rootView = rootView;
    this.bookAStayItemBorder = bookAStayItemBorder;
    this.bookAStayItemImage = bookAStayItemImage;
    this.bookAStayRoomBreakfastAvailable = bookAStayRoomBreakfastAvailable;
    this.bookAStayRoomBreakfastIncluded = bookAStayRoomBreakfastIncluded;
    this.bookAStayRoomCancellation = bookAStayRoomCancellation;
    this.bookAStayRoomCancellationAvailable = bookAStayRoomCancellationAvailable;
    this.bookAStayRoomRateOther = bookAStayRoomRateOther;
    this.bookAStayRoomText = bookAStayRoomText;
    this.chooseRoomPrice = chooseRoomPrice;
    this.cardView10 = cardView10;
    this.headerListText = null;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BookAStayRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookAStayRoomItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from the parent without adding the view; the add is then done by hand below, so bind always
    // receives the item's own root and not the parent.
    View root = inflater.inflate(R.layout.book_astay_room_item, parent, false);
    // Calling with attachToParent true and a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookAStayRoomItemBinding bind(@NonNull View rootView) {
    // One id variable is reused for each lookup, so the failure message names the ID that was just
    // missing; lookups run in declaration order, so when several views are absent only the first
    // is reported.
    int id;
    id = R.id.book_a_stay_item_border;
    // findChildViewById searches below rootView and returns null when the view is absent or
    // rootView has no children to search.
    View bookAStayItemBorder = ViewBindings.findChildViewById(rootView, id);
    if (bookAStayItemBorder == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.book_a_stay_item_image;
    ImageView bookAStayItemImage = ViewBindings.findChildViewById(rootView, id);
    if (bookAStayItemImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.book_a_stay_room_breakfast_available;
    TextView bookAStayRoomBreakfastAvailable = ViewBindings.findChildViewById(rootView, id);
    if (bookAStayRoomBreakfastAvailable == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.book_a_stay_room_breakfast_included;
    TextView bookAStayRoomBreakfastIncluded = ViewBindings.findChildViewById(rootView, id);
    if (bookAStayRoomBreakfastIncluded == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.book_a_stay_room_cancellation;
    TextView bookAStayRoomCancellation = ViewBindings.findChildViewById(rootView, id);
    if (bookAStayRoomCancellation == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.book_a_stay_room_cancellation_available;
    TextView bookAStayRoomCancellationAvailable = ViewBindings.findChildViewById(rootView, id);
    if (bookAStayRoomCancellationAvailable == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.book_a_stay_room_rate_other;
    TextView bookAStayRoomRateOther = ViewBindings.findChildViewById(rootView, id);
    if (bookAStayRoomRateOther == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.book_a_stay_room_text;
    TextView bookAStayRoomText = ViewBindings.findChildViewById(rootView, id);
    if (bookAStayRoomText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.choose_room_price;
    TextView chooseRoomPrice = ViewBindings.findChildViewById(rootView, id);
    if (chooseRoomPrice == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.card_view10;
    CardView cardView10 = ViewBindings.findChildViewById(rootView, id);
    if (cardView10 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast throws ClassCastException if the view passed in is not a CardView, for example when
    // bind is given an inner view instead of the item's root.
    return new BookAStayRoomItemBinding((CardView) rootView, bookAStayItemBorder, bookAStayItemImage, bookAStayRoomBreakfastAvailable, bookAStayRoomBreakfastIncluded, bookAStayRoomCancellation, bookAStayRoomCancellationAvailable, bookAStayRoomRateOther, bookAStayRoomText, chooseRoomPrice, cardView10);
  }
}

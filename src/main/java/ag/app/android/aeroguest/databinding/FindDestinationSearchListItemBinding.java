/*
 * Wraps one row of the find-destination search list: it inflates a row, or takes one already
 * inflated, finds its seven child views by id and keeps them in final fields, so callers reach
 * each view without searching again. Both inflate methods end in bind, which does every lookup and
 * builds the binding through the public constructor. bind throws on the first child it cannot
 * find, so a binding only exists with every field filled.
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
 * Binds layout/find_destination_search_list_item.xml.
 */
public final class FindDestinationSearchListItemBinding implements ViewBinding {
  /**
   * The outermost view of the row, the one bind was given, cast to ConstraintLayout; getRoot
   * returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardviewSearchTypeImageLarge;

  @NonNull
  public final View chooseRoomItemDivider;

  @NonNull
  public final View findDestinationItemDividerLong;

  @NonNull
  public final ConstraintLayout findDestinationItemRow;

  @NonNull
  public final TextView searchDescription;

  @NonNull
  public final ImageView searchTypeImage;

  @NonNull
  public final ImageView searchTypeImageLarge;

  public FindDestinationSearchListItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardviewSearchTypeImageLarge, @NonNull View chooseRoomItemDivider, @NonNull View findDestinationItemDividerLong, @NonNull ConstraintLayout findDestinationItemRow, @NonNull TextView searchDescription, @NonNull ImageView searchTypeImage, @NonNull ImageView searchTypeImageLarge) {
    this.rootView = rootView;
    this.cardviewSearchTypeImageLarge = cardviewSearchTypeImageLarge;
    this.chooseRoomItemDivider = chooseRoomItemDivider;
    this.findDestinationItemDividerLong = findDestinationItemDividerLong;
    this.findDestinationItemRow = findDestinationItemRow;
    this.searchDescription = searchDescription;
    this.searchTypeImage = searchTypeImage;
    this.searchTypeImageLarge = searchTypeImageLarge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout attributes are not resolved
   * against any container; a row meant for a list needs the three-argument form.
   */
  @NonNull
  public static FindDestinationSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindDestinationSearchListItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are read against it; attaching is
    // left to the next step, so the flag alone decides whether the view is added.
    View root = inflater.inflate(R.layout.find_destination_search_list_item, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindDestinationSearchListItemBinding bind(@NonNull View rootView) {
    // id is reused for every lookup so each failure message can name the id that was just tried.
    int id;
    id = R.id.cardview_search_type_image_large;
    // Each lookup searches below rootView. On null the message is built from getResourceName,
    // giving the full name such as package:id/cardview_search_type_image_large, and the later
    // lookups are not attempted.
    CardView cardviewSearchTypeImageLarge = ViewBindings.findChildViewById(rootView, id);
    if (cardviewSearchTypeImageLarge == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.choose_room_item_divider;
    View chooseRoomItemDivider = ViewBindings.findChildViewById(rootView, id);
    if (chooseRoomItemDivider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.find_destination_item_divider_long;
    View findDestinationItemDividerLong = ViewBindings.findChildViewById(rootView, id);
    if (findDestinationItemDividerLong == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.find_destination_item_row;
    ConstraintLayout findDestinationItemRow = ViewBindings.findChildViewById(rootView, id);
    if (findDestinationItemRow == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.search_description;
    TextView searchDescription = ViewBindings.findChildViewById(rootView, id);
    if (searchDescription == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.search_type_image;
    ImageView searchTypeImage = ViewBindings.findChildViewById(rootView, id);
    if (searchTypeImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.search_type_image_large;
    ImageView searchTypeImageLarge = ViewBindings.findChildViewById(rootView, id);
    if (searchTypeImageLarge == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root is not looked up but cast, so bind needs a ConstraintLayout root and throws
    // ClassCastException for any other view type.
    return new FindDestinationSearchListItemBinding((ConstraintLayout) rootView, cardviewSearchTypeImageLarge, chooseRoomItemDivider, findDestinationItemDividerLong, findDestinationItemRow, searchDescription, searchTypeImage, searchTypeImageLarge);
  }
}

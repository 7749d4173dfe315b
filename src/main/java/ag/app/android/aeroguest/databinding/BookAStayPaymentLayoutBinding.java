/*
 * Binds the book-a-stay payment layout, which holds a personal details item, five two-part items,
 * two guest choice containers and a comment item. Callers inflate it through either inflate
 * overload or pass an inflated view to bind. bind finds all nine children by id in a fixed order
 * and throws a NullPointerException naming the first absent one. The binding only stores
 * references and sets no content on these views.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.CommentItem;
import ag.app.android.view.Components.PersonalDetailsItem;
import ag.app.android.view.Components.TwoPartItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/book_a_stay_payment_layout.xml.
 */
public final class BookAStayPaymentLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PersonalDetailsItem personalDetails;

  /**
   * The five TwoPartItem fields share one type, so only their ids tell them apart; two ids swapped
   * in the layout would bind the wrong rows without any error.
   */
  @NonNull
  public final TwoPartItem arrivalDateItem;

  @NonNull
  public final TwoPartItem departureDateItem;

  @NonNull
  public final TwoPartItem nightsItem;

  @NonNull
  public final TwoPartItem roomsItem;

  @NonNull
  public final TwoPartItem guestsItem;

  /**
   * Both guest containers are bound as LinearLayout; bind only checks that they exist, not which
   * one is visible.
   */
  @NonNull
  public final LinearLayout imMainGuestLayout;

  @NonNull
  public final LinearLayout someoneElseLayout;

  @NonNull
  public final CommentItem commentField;

  public BookAStayPaymentLayoutBinding(@NonNull LinearLayout rootView, @NonNull PersonalDetailsItem personalDetails, @NonNull TwoPartItem arrivalDateItem, @NonNull TwoPartItem departureDateItem, @NonNull TwoPartItem nightsItem, @NonNull TwoPartItem roomsItem, @NonNull TwoPartItem guestsItem, @NonNull LinearLayout imMainGuestLayout, @NonNull LinearLayout someoneElseLayout, @NonNull CommentItem commentField) {
    this.rootView = rootView;
    this.personalDetails = personalDetails;
    this.arrivalDateItem = arrivalDateItem;
    this.departureDateItem = departureDateItem;
    this.nightsItem = nightsItem;
    this.roomsItem = roomsItem;
    this.guestsItem = guestsItem;
    this.imMainGuestLayout = imMainGuestLayout;
    this.someoneElseLayout = someoneElseLayout;
    this.commentField = commentField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so root layout_ attributes are not applied, and the caller must add
   * the returned root to a hierarchy.
   */
  @NonNull
  public static BookAStayPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the root's layout params fit that parent while
   * bind still receives the inflated root; a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static BookAStayPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.book_a_stay_payment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookAStayPaymentLayoutBinding bind(@NonNull View rootView) {
    // The lookups run in this order, so when several ids are missing the message names the
    // earliest in the sequence; with both personal_details and comment_field missing, it reports
    // personal_details.
    int id;
    id = R.id.personal_details;
    PersonalDetailsItem personalDetails = ViewBindings.findChildViewById(rootView, id);
    if (personalDetails == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.arrival_date_item;
    // TwoPartItem is an app component, and the generic lookup assigns whatever view it finds, so
    // the layout must declare each of these ids on that class.
    TwoPartItem arrivalDateItem = ViewBindings.findChildViewById(rootView, id);
    if (arrivalDateItem == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.departure_date_item;
    TwoPartItem departureDateItem = ViewBindings.findChildViewById(rootView, id);
    if (departureDateItem == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.nights_item;
    TwoPartItem nightsItem = ViewBindings.findChildViewById(rootView, id);
    if (nightsItem == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.rooms_item;
    TwoPartItem roomsItem = ViewBindings.findChildViewById(rootView, id);
    if (roomsItem == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.guests_item;
    TwoPartItem guestsItem = ViewBindings.findChildViewById(rootView, id);
    if (guestsItem == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.im_main_guest_layout;
    LinearLayout imMainGuestLayout = ViewBindings.findChildViewById(rootView, id);
    if (imMainGuestLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.someone_else_layout;
    LinearLayout someoneElseLayout = ViewBindings.findChildViewById(rootView, id);
    if (someoneElseLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.comment_field;
    CommentItem commentField = ViewBindings.findChildViewById(rootView, id);
    if (commentField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Casts rootView to LinearLayout, so the root given to bind must be one.
    return new BookAStayPaymentLayoutBinding((LinearLayout) rootView, personalDetails, arrivalDateItem, departureDateItem, nightsItem, roomsItem, guestsItem, imMainGuestLayout, someoneElseLayout, commentField);
  }
}

/*
 * Exposes the thirty-one child views of the book-a-stay room screen as public final fields, plus
 * its ConstraintLayout root. The views cover an image pager with count and size texts, a
 * navigation bar, room detail texts and a detail list, and breakfast and cancellation labels. They
 * also cover availability and booking conditions areas, the latter with its own progress bar, a
 * room count stepper, and a booking button built from two texts and a loader. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up every id in alphabetical
 * order of the id names and throws a NullPointerException naming the first one missing.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.Utils.ClickableViewPager;
import ag.app.android.view.Components.AgRecyclerView;
import ag.app.android.view.Components.CheckInOutText;
import ag.app.android.view.Components.FullScreenNavbar;
import ag.app.android.view.Components.Hotelbeds.Stepper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/book_a_stay_room_fragment.xml.
 */
public final class BookAStayRoomFragmentBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout; bind fills it by casting the view it receives, so getRoot needs no
   * cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound as a plain View, so any view class can carry the available_divider id.
   */
  @NonNull
  public final View availableDivider;

  /**
   * The breakfast and cancellation labels are four separate TextViews; this binding only exposes
   * them and sets neither their text nor their visibility.
   */
  @NonNull
  public final TextView bookAStayRoomBreakfastAvailable;

  @NonNull
  public final TextView bookAStayRoomBreakfastIncluded;

  @NonNull
  public final TextView bookAStayRoomCancellationAvailable;

  @NonNull
  public final TextView bookAStayRoomRateCancellation;

  /**
   * The booking button is bound as three parts: a top text, a bottom text and a ProgressBar. Its
   * container is bound on its own as hotelBookRoomButton, a RelativeLayout.
   */
  @NonNull
  public final TextView bookingButtonBotText;

  @NonNull
  public final ProgressBar bookingButtonLoader;

  @NonNull
  public final TextView bookingButtonTopText;

  @NonNull
  public final ConstraintLayout bookingConditionsLayout;

  @NonNull
  public final TextView bubbleText;

  @NonNull
  public final TextView chooseRoomPrice;

  /**
   * fragmentContent and imageLayout are container fields; bind checks only that they exist, not
   * what they contain.
   */
  @NonNull
  public final LinearLayout fragmentContent;

  @NonNull
  public final RelativeLayout hotelBookRoomButton;

  /**
   * ClickableViewPager comes from the app's Utils package and is found through the same generic
   * lookup, so the layout must declare this id on that class or a ClassCastException follows.
   */
  @NonNull
  public final ClickableViewPager hotelImages;

  @NonNull
  public final RelativeLayout imageLayout;

  /**
   * FullScreenNavbar is an app component found like the others; no listener or title is set on it
   * here.
   */
  @NonNull
  public final FullScreenNavbar navBar;

  @NonNull
  public final LinearLayout roomAvailabilityLayout;

  @NonNull
  public final TextView roomAvailable;

  /**
   * A second ProgressBar, distinct from bookingButtonLoader, so each loader can be shown or hidden
   * on its own.
   */
  @NonNull
  public final ProgressBar roomBookingConditionsLoader;

  @NonNull
  public final TextView roomBookingConditionsText;

  @NonNull
  public final TextView roomCancellationPolicies;

  @NonNull
  public final TextView roomCancellationPoliciesText;

  /**
   * CheckInOutText is an app component type; only the view itself is reached through this binding,
   * not its contents.
   */
  @NonNull
  public final CheckInOutText roomCheckInOutLayout;

  /**
   * Stepper comes from the Hotelbeds components package, not the AgTripleStepper of the room
   * filter row binding.
   */
  @NonNull
  public final Stepper roomCountStepper;

  /**
   * The list is bound without an adapter or layout manager; both are left to the code using this
   * binding.
   */
  @NonNull
  public final AgRecyclerView roomDetailList;

  @NonNull
  public final TextView roomDetailsHeader;

  @NonNull
  public final TextView roomDetailsRoomNumber;

  @NonNull
  public final ConstraintLayout roomFacilitiesPoliciesLayout;

  @NonNull
  public final TextView roomIncluded;

  /**
   * The two pager indicator texts are plain TextViews with no link to hotelImages in this binding,
   * so keeping them in step with the pager is left to its user.
   */
  @NonNull
  public final TextView viewPagerCountIndicator;

  @NonNull
  public final TextView viewPagerSizeIndicator;

  /**
   * Takes the root explicitly and stores each argument in the field of the same name. Its
   * thirty-two parameters mostly share a few types, so the compiler only catches an argument swap
   * when the types differ. Exchanging bubbleText and chooseRoomPrice, both TextViews, would still
   * compile and bind each field to the other view. bind's final call is the one place that must
   * keep this order.
   */
  public BookAStayRoomFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View availableDivider, @NonNull TextView bookAStayRoomBreakfastAvailable, @NonNull TextView bookAStayRoomBreakfastIncluded, @NonNull TextView bookAStayRoomCancellationAvailable, @NonNull TextView bookAStayRoomRateCancellation, @NonNull TextView bookingButtonBotText, @NonNull ProgressBar bookingButtonLoader, @NonNull TextView bookingButtonTopText, @NonNull ConstraintLayout bookingConditionsLayout, @NonNull TextView bubbleText, @NonNull TextView chooseRoomPrice, @NonNull LinearLayout fragmentContent, @NonNull RelativeLayout hotelBookRoomButton, @NonNull ClickableViewPager hotelImages, @NonNull RelativeLayout imageLayout, @NonNull FullScreenNavbar navBar, @NonNull LinearLayout roomAvailabilityLayout, @NonNull TextView roomAvailable, @NonNull ProgressBar roomBookingConditionsLoader, @NonNull TextView roomBookingConditionsText, @NonNull TextView roomCancellationPolicies, @NonNull TextView roomCancellationPoliciesText, @NonNull CheckInOutText roomCheckInOutLayout, @NonNull Stepper roomCountStepper, @NonNull AgRecyclerView roomDetailList, @NonNull TextView roomDetailsHeader, @NonNull TextView roomDetailsRoomNumber, @NonNull ConstraintLayout roomFacilitiesPoliciesLayout, @NonNull TextView roomIncluded, @NonNull TextView viewPagerCountIndicator, @NonNull TextView viewPagerSizeIndicator) {
    this.rootView = rootView;
    this.availableDivider = availableDivider;
    this.bookAStayRoomBreakfastAvailable = bookAStayRoomBreakfastAvailable;
    this.bookAStayRoomBreakfastIncluded = bookAStayRoomBreakfastIncluded;
    this.bookAStayRoomCancellationAvailable = bookAStayRoomCancellationAvailable;
    this.bookAStayRoomRateCancellation = bookAStayRoomRateCancellation;
    this.bookingButtonBotText = bookingButtonBotText;
    this.bookingButtonLoader = bookingButtonLoader;
    this.bookingButtonTopText = bookingButtonTopText;
    this.bookingConditionsLayout = bookingConditionsLayout;
    this.bubbleText = bubbleText;
    this.chooseRoomPrice = chooseRoomPrice;
    this.fragmentContent = fragmentContent;
    this.hotelBookRoomButton = hotelBookRoomButton;
    this.hotelImages = hotelImages;
    this.imageLayout = imageLayout;
    this.navBar = navBar;
    this.roomAvailabilityLayout = roomAvailabilityLayout;
    this.roomAvailable = roomAvailable;
    this.roomBookingConditionsLoader = roomBookingConditionsLoader;
    this.roomBookingConditionsText = roomBookingConditionsText;
    this.roomCancellationPolicies = roomCancellationPolicies;
    this.roomCancellationPoliciesText = roomCancellationPoliciesText;
    this.roomCheckInOutLayout = roomCheckInOutLayout;
    this.roomCountStepper = roomCountStepper;
    this.roomDetailList = roomDetailList;
    this.roomDetailsHeader = roomDetailsHeader;
    this.roomDetailsRoomNumber = roomDetailsRoomNumber;
    this.roomFacilitiesPoliciesLayout = roomFacilitiesPoliciesLayout;
    this.roomIncluded = roomIncluded;
    this.viewPagerCountIndicator = viewPagerCountIndicator;
    this.viewPagerSizeIndicator = viewPagerSizeIndicator;
  }

  /**
   * Returns the same ConstraintLayout that bind cast from its argument.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout_ attributes on the layout's root element are not turned
   * into LayoutParams, and the caller must attach the returned root itself.
   */
  @NonNull
  public static BookAStayRoomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent so the root gets LayoutParams of that parent type, but never lets the inflater
   * attach, because it would then return the parent. The root is added by hand and handed to bind.
   * A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static BookAStayRoomFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.book_a_stay_room_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookAStayRoomFragmentBinding bind(@NonNull View rootView) {
    // The id slot is reassigned before each of the thirty-one lookups, so the exception message
    // always names the id that just failed.
    int id;
    id = R.id.available_divider;
    // Each lookup searches below rootView, and getResourceName turns the int id into its full
    // resource name, so a missing divider yields a message ending in id/available_divider.
    View availableDivider = ViewBindings.findChildViewById(rootView, id);
    if (availableDivider == null) {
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
    id = R.id.book_a_stay_room_cancellation_available;
    TextView bookAStayRoomCancellationAvailable = ViewBindings.findChildViewById(rootView, id);
    if (bookAStayRoomCancellationAvailable == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.book_a_stay_room_rate_cancellation;
    TextView bookAStayRoomRateCancellation = ViewBindings.findChildViewById(rootView, id);
    if (bookAStayRoomRateCancellation == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.booking_button_bot_text;
    TextView bookingButtonBotText = ViewBindings.findChildViewById(rootView, id);
    if (bookingButtonBotText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.booking_button_loader;
    ProgressBar bookingButtonLoader = ViewBindings.findChildViewById(rootView, id);
    if (bookingButtonLoader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.booking_button_top_text;
    TextView bookingButtonTopText = ViewBindings.findChildViewById(rootView, id);
    if (bookingButtonTopText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.booking_conditions_layout;
    ConstraintLayout bookingConditionsLayout = ViewBindings.findChildViewById(rootView, id);
    if (bookingConditionsLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bubble_text;
    TextView bubbleText = ViewBindings.findChildViewById(rootView, id);
    if (bubbleText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.choose_room_price;
    TextView chooseRoomPrice = ViewBindings.findChildViewById(rootView, id);
    if (chooseRoomPrice == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // fragment_content is looked up like any other id. Because the lookups follow alphabetical
    // order of id names, with fragment_content and nav_bar both absent the message names
    // fragment_content.
    id = R.id.fragment_content;
    LinearLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
    if (fragmentContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.hotel_book_room_button;
    RelativeLayout hotelBookRoomButton = ViewBindings.findChildViewById(rootView, id);
    if (hotelBookRoomButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The pager is checked after the booking button container, since hotel_book_room_button sorts
    // before hotel_images.
    id = R.id.hotel_images;
    ClickableViewPager hotelImages = ViewBindings.findChildViewById(rootView, id);
    if (hotelImages == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.image_layout;
    RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
    if (imageLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.nav_bar;
    FullScreenNavbar navBar = ViewBindings.findChildViewById(rootView, id);
    if (navBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_availability_layout;
    LinearLayout roomAvailabilityLayout = ViewBindings.findChildViewById(rootView, id);
    if (roomAvailabilityLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_available;
    TextView roomAvailable = ViewBindings.findChildViewById(rootView, id);
    if (roomAvailable == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_booking_conditions_loader;
    ProgressBar roomBookingConditionsLoader = ViewBindings.findChildViewById(rootView, id);
    if (roomBookingConditionsLoader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_booking_conditions_text;
    TextView roomBookingConditionsText = ViewBindings.findChildViewById(rootView, id);
    if (roomBookingConditionsText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_cancellation_policies;
    TextView roomCancellationPolicies = ViewBindings.findChildViewById(rootView, id);
    if (roomCancellationPolicies == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_cancellation_policies_text;
    TextView roomCancellationPoliciesText = ViewBindings.findChildViewById(rootView, id);
    if (roomCancellationPoliciesText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // CheckInOutText is the type the layout must use for this id; any other class fails the
    // assignment with a ClassCastException.
    id = R.id.room_check_in_out_layout;
    CheckInOutText roomCheckInOutLayout = ViewBindings.findChildViewById(rootView, id);
    if (roomCheckInOutLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // room_count_stepper must carry the Hotelbeds Stepper class for the same reason.
    id = R.id.room_count_stepper;
    Stepper roomCountStepper = ViewBindings.findChildViewById(rootView, id);
    if (roomCountStepper == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_detail_list;
    AgRecyclerView roomDetailList = ViewBindings.findChildViewById(rootView, id);
    if (roomDetailList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_details_header;
    TextView roomDetailsHeader = ViewBindings.findChildViewById(rootView, id);
    if (roomDetailsHeader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // room_details_room_number comes after room_detail_list and room_details_header, matching the
    // sorted order of the ids.
    id = R.id.room_details_room_number;
    TextView roomDetailsRoomNumber = ViewBindings.findChildViewById(rootView, id);
    if (roomDetailsRoomNumber == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_facilities_policies_layout;
    ConstraintLayout roomFacilitiesPoliciesLayout = ViewBindings.findChildViewById(rootView, id);
    if (roomFacilitiesPoliciesLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_included;
    TextView roomIncluded = ViewBindings.findChildViewById(rootView, id);
    if (roomIncluded == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.view_pager_count_indicator;
    TextView viewPagerCountIndicator = ViewBindings.findChildViewById(rootView, id);
    if (viewPagerCountIndicator == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // This is the last lookup; the binding object is only created once it succeeds, so a failure
    // anywhere leaves no partial binding behind.
    id = R.id.view_pager_size_indicator;
    TextView viewPagerSizeIndicator = ViewBindings.findChildViewById(rootView, id);
    if (viewPagerSizeIndicator == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The arguments here follow the constructor's parameter order exactly; the cast makes a root
    // that is not a ConstraintLayout fail with a ClassCastException.
    return new BookAStayRoomFragmentBinding((ConstraintLayout) rootView, availableDivider, bookAStayRoomBreakfastAvailable, bookAStayRoomBreakfastIncluded, bookAStayRoomCancellationAvailable, bookAStayRoomRateCancellation, bookingButtonBotText, bookingButtonLoader, bookingButtonTopText, bookingConditionsLayout, bubbleText, chooseRoomPrice, fragmentContent, hotelBookRoomButton, hotelImages, imageLayout, navBar, roomAvailabilityLayout, roomAvailable, roomBookingConditionsLoader, roomBookingConditionsText, roomCancellationPolicies, roomCancellationPoliciesText, roomCheckInOutLayout, roomCountStepper, roomDetailList, roomDetailsHeader, roomDetailsRoomNumber, roomFacilitiesPoliciesLayout, roomIncluded, viewPagerCountIndicator, viewPagerSizeIndicator);
  }
}

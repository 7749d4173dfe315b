/*
 * Gives typed access to the 45 views of the hotel universe activity layout, which sit under a
 * LinearLayout root. Both inflate overloads build the tree from the layout resource and pass its
 * root to bind. bind resolves each ID in a fixed order, throws on the first one absent, and
 * finally calls the constructor, which copies every reference into a public final field. After
 * that the object only serves these fields and getRoot; it holds no other state and sets no
 * listeners, text or adapters.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.FullScreenNavbar;
import ag.app.android.view.Components.ReservationLayout;
import ag.app.android.view.Components.UnderlinedItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/hotel_universe_activity.xml.
 */
public final class HotelUniverseActivityBinding implements ViewBinding {
  /**
   * Unlike the two smaller bindings above, the root is passed in explicitly. bind supplies it by
   * casting the view it searched, so getRoot returns exactly that view.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as plain View, so bind accepts any view class under progress_bar, and callers must
   * cast before using any progress-specific API.
   */
  @NonNull
  public final View progressBar;

  /**
   * The binding only finds this refresh container and sets no refresh listener on it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * ReservationLayout, and below it FullScreenNavbar and UnderlinedItem, are app component classes
   * checked by the same implicit cast as the platform views. Replacing one of them in the layout
   * means changing the field type here too.
   */
  @NonNull
  public final ReservationLayout reservationLayout;

  @NonNull
  public final FullScreenNavbar navBar;

  /**
   * googleMapsClickableView, googleMapsCardView and googleMapsContainer are three independent
   * lookups. The binding does not relate them, so any nesting between them is defined only by the
   * layout.
   */
  @NonNull
  public final View googleMapsClickableView;

  @NonNull
  public final LinearLayout roomServiceContainer;

  @NonNull
  public final UnderlinedItem contactSupportItem;

  /**
   * Each field name is its layout ID in camel case, so included and includedLabel come from the
   * IDs included and included_label.
   */
  @NonNull
  public final TextView included;

  @NonNull
  public final TextView includedLabel;

  @NonNull
  public final LinearLayout reservationNumberSection;

  /**
   * reservationNumberItem, contactSupportItem and seeReceiptItem are UnderlinedItem components
   * resolved exactly like the TextViews. The binding sets no text or click handling on them.
   */
  @NonNull
  public final UnderlinedItem reservationNumberItem;

  @NonNull
  public final LinearLayout bookingInfoContentSection;

  @NonNull
  public final TextView aboutTitle;

  @NonNull
  public final TextView aboutDescription;

  /**
   * Exposed alongside aboutDescription as a separate TextView. The binding ties no behavior
   * between the two.
   */
  @NonNull
  public final TextView aboutReadMore;

  @NonNull
  public final View cancelBookingDivider;

  @NonNull
  public final TextView cancelBookingTitle;

  @NonNull
  public final LinearLayout cancelBookingLayout;

  @NonNull
  public final LinearLayout servicesLayout;

  @NonNull
  public final LinearLayout billContainer;

  @NonNull
  public final LinearLayout locationSection;

  @NonNull
  public final TextView locationTitle;

  @NonNull
  public final TextView street;

  @NonNull
  public final TextView postal;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView phone;

  @NonNull
  public final LinearLayout experienceSection;

  /**
   * An androidx ViewPager that the binding only finds; it sets no adapter, so it shows no pages
   * until an adapter is supplied.
   */
  @NonNull
  public final ViewPager experiencesViewpager;

  @NonNull
  public final View billInfoDivider;

  @NonNull
  public final LinearLayout totalCostLayout;

  @NonNull
  public final LinearLayout totalCostContainer;

  @NonNull
  public final UnderlinedItem seeReceiptItem;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView billTitle;

  @NonNull
  public final View roomServiceDivider;

  @NonNull
  public final ImageView roomServiceImage;

  @NonNull
  public final TextView roomServiceHeader;

  /**
   * Typed as plain View, so setting text or an image on it needs a cast to the concrete class
   * placed in the layout.
   */
  @NonNull
  public final View roomServiceTime;

  @NonNull
  public final TextView roomServiceTitle;

  @NonNull
  public final TextView roomServiceDescription;

  @NonNull
  public final LinearLayout shareContainer;

  /**
   * Typed as View, unlike the UnderlinedItem entries above, so only View methods such as click
   * listeners and visibility are available without a cast.
   */
  @NonNull
  public final View shareBookingItem;

  @NonNull
  public final View googleMapsCardView;

  @NonNull
  public final LinearLayout googleMapsContainer;

  /**
   * A view found by the ID is_initialized, not a boolean flag. The binding never reads or changes
   * it.
   */
  @NonNull
  public final View isInitialized;

  public HotelUniverseActivityBinding(@NonNull LinearLayout rootView, @NonNull View progressBar, @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull ReservationLayout reservationLayout, @NonNull FullScreenNavbar navBar, @NonNull View googleMapsClickableView, @NonNull LinearLayout roomServiceContainer, @NonNull UnderlinedItem contactSupportItem, @NonNull TextView included, @NonNull TextView includedLabel, @NonNull LinearLayout reservationNumberSection, @NonNull UnderlinedItem reservationNumberItem, @NonNull LinearLayout bookingInfoContentSection, @NonNull TextView aboutTitle, @NonNull TextView aboutDescription, @NonNull TextView aboutReadMore, @NonNull View cancelBookingDivider, @NonNull TextView cancelBookingTitle, @NonNull LinearLayout cancelBookingLayout, @NonNull LinearLayout servicesLayout, @NonNull LinearLayout billContainer, @NonNull LinearLayout locationSection, @NonNull TextView locationTitle, @NonNull TextView street, @NonNull TextView postal, @NonNull TextView country, @NonNull TextView phone, @NonNull LinearLayout experienceSection, @NonNull ViewPager experiencesViewpager, @NonNull View billInfoDivider, @NonNull LinearLayout totalCostLayout, @NonNull LinearLayout totalCostContainer, @NonNull UnderlinedItem seeReceiptItem, @NonNull TextView totalAmount, @NonNull TextView billTitle, @NonNull View roomServiceDivider, @NonNull ImageView roomServiceImage, @NonNull TextView roomServiceHeader, @NonNull View roomServiceTime, @NonNull TextView roomServiceTitle, @NonNull TextView roomServiceDescription, @NonNull LinearLayout shareContainer, @NonNull View shareBookingItem, @NonNull View googleMapsCardView, @NonNull LinearLayout googleMapsContainer, @NonNull View isInitialized) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.swipeToRefresh = swipeToRefresh;
    this.reservationLayout = reservationLayout;
    this.navBar = navBar;
    this.googleMapsClickableView = googleMapsClickableView;
    this.roomServiceContainer = roomServiceContainer;
    this.contactSupportItem = contactSupportItem;
    this.included = included;
    this.includedLabel = includedLabel;
    this.reservationNumberSection = reservationNumberSection;
    this.reservationNumberItem = reservationNumberItem;
    this.bookingInfoContentSection = bookingInfoContentSection;
    this.aboutTitle = aboutTitle;
    this.aboutDescription = aboutDescription;
    this.aboutReadMore = aboutReadMore;
    this.cancelBookingDivider = cancelBookingDivider;
    this.cancelBookingTitle = cancelBookingTitle;
    this.cancelBookingLayout = cancelBookingLayout;
    this.servicesLayout = servicesLayout;
    this.billContainer = billContainer;
    this.locationSection = locationSection;
    this.locationTitle = locationTitle;
    this.street = street;
    this.postal = postal;
    this.country = country;
    this.phone = phone;
    this.experienceSection = experienceSection;
    this.experiencesViewpager = experiencesViewpager;
    this.billInfoDivider = billInfoDivider;
    this.totalCostLayout = totalCostLayout;
    this.totalCostContainer = totalCostContainer;
    this.seeReceiptItem = seeReceiptItem;
    this.totalAmount = totalAmount;
    this.billTitle = billTitle;
    this.roomServiceDivider = roomServiceDivider;
    this.roomServiceImage = roomServiceImage;
    this.roomServiceHeader = roomServiceHeader;
    this.roomServiceTime = roomServiceTime;
    this.roomServiceTitle = roomServiceTitle;
    this.roomServiceDescription = roomServiceDescription;
    this.shareContainer = shareContainer;
    this.shareBookingItem = shareBookingItem;
    this.googleMapsCardView = googleMapsCardView;
    this.googleMapsContainer = googleMapsContainer;
    this.isInitialized = isInitialized;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers get LinearLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelUniverseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout params during inflation. When attachToParent is true, the root is
   * added as the last child of parent, and a null parent then throws NullPointerException. In
   * either case the binding is built from the inflated root.
   */
  @NonNull
  public static HotelUniverseActivityBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hotel_universe_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelUniverseActivityBinding bind(@NonNull View rootView) {
    // A single id variable is reused for every lookup so that whichever check fails reports the ID
    // it was checking. getResourceName runs only on that failure path.
    int id;
    // Resolution runs from progress_bar to is_initialized in declaration order. If both
    // location_title and phone are missing, the exception names only id/location_title, and street
    // through is_initialized are never looked up.
    id = R.id.progress_bar;
    View progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      // getResourceName returns the full package:type/entry form. A missing progress bar therefore
      // yields the prefix text followed by the app package and :id/progress_bar.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.swipe_to_refresh;
    SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
    if (swipeToRefresh == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.reservation_layout;
    ReservationLayout reservationLayout = ViewBindings.findChildViewById(rootView, id);
    if (reservationLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.nav_bar;
    FullScreenNavbar navBar = ViewBindings.findChildViewById(rootView, id);
    if (navBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.google_maps_clickable_view;
    View googleMapsClickableView = ViewBindings.findChildViewById(rootView, id);
    if (googleMapsClickableView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_service_container;
    LinearLayout roomServiceContainer = ViewBindings.findChildViewById(rootView, id);
    if (roomServiceContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.contact_support_item;
    UnderlinedItem contactSupportItem = ViewBindings.findChildViewById(rootView, id);
    if (contactSupportItem == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.included;
    TextView included = ViewBindings.findChildViewById(rootView, id);
    if (included == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.included_label;
    TextView includedLabel = ViewBindings.findChildViewById(rootView, id);
    if (includedLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.reservation_number_section;
    LinearLayout reservationNumberSection = ViewBindings.findChildViewById(rootView, id);
    if (reservationNumberSection == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.reservation_number_item;
    UnderlinedItem reservationNumberItem = ViewBindings.findChildViewById(rootView, id);
    if (reservationNumberItem == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.booking_info_content_section;
    LinearLayout bookingInfoContentSection = ViewBindings.findChildViewById(rootView, id);
    if (bookingInfoContentSection == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.about_title;
    TextView aboutTitle = ViewBindings.findChildViewById(rootView, id);
    if (aboutTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.about_description;
    TextView aboutDescription = ViewBindings.findChildViewById(rootView, id);
    if (aboutDescription == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.about_read_more;
    TextView aboutReadMore = ViewBindings.findChildViewById(rootView, id);
    if (aboutReadMore == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.cancel_booking_divider;
    View cancelBookingDivider = ViewBindings.findChildViewById(rootView, id);
    if (cancelBookingDivider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.cancel_booking_title;
    TextView cancelBookingTitle = ViewBindings.findChildViewById(rootView, id);
    if (cancelBookingTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.cancel_booking_layout;
    LinearLayout cancelBookingLayout = ViewBindings.findChildViewById(rootView, id);
    if (cancelBookingLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.services_layout;
    LinearLayout servicesLayout = ViewBindings.findChildViewById(rootView, id);
    if (servicesLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bill_container;
    LinearLayout billContainer = ViewBindings.findChildViewById(rootView, id);
    if (billContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.location_section;
    LinearLayout locationSection = ViewBindings.findChildViewById(rootView, id);
    if (locationSection == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.location_title;
    TextView locationTitle = ViewBindings.findChildViewById(rootView, id);
    if (locationTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.street;
    TextView street = ViewBindings.findChildViewById(rootView, id);
    if (street == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.postal;
    TextView postal = ViewBindings.findChildViewById(rootView, id);
    if (postal == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.country;
    TextView country = ViewBindings.findChildViewById(rootView, id);
    if (country == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.phone;
    TextView phone = ViewBindings.findChildViewById(rootView, id);
    if (phone == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.experience_section;
    LinearLayout experienceSection = ViewBindings.findChildViewById(rootView, id);
    if (experienceSection == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.experiences_viewpager;
    // The lookup is generic and its result is cast implicitly. A view under experiences_viewpager
    // that is not a ViewPager therefore throws ClassCastException on this line instead of reaching
    // the null check.
    ViewPager experiencesViewpager = ViewBindings.findChildViewById(rootView, id);
    if (experiencesViewpager == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bill_info_divider;
    View billInfoDivider = ViewBindings.findChildViewById(rootView, id);
    if (billInfoDivider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.total_cost_layout;
    LinearLayout totalCostLayout = ViewBindings.findChildViewById(rootView, id);
    if (totalCostLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.total_cost_container;
    LinearLayout totalCostContainer = ViewBindings.findChildViewById(rootView, id);
    if (totalCostContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.see_receipt_item;
    UnderlinedItem seeReceiptItem = ViewBindings.findChildViewById(rootView, id);
    if (seeReceiptItem == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.total_amount;
    TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
    if (totalAmount == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bill_title;
    TextView billTitle = ViewBindings.findChildViewById(rootView, id);
    if (billTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_service_divider;
    View roomServiceDivider = ViewBindings.findChildViewById(rootView, id);
    if (roomServiceDivider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_service_image;
    ImageView roomServiceImage = ViewBindings.findChildViewById(rootView, id);
    if (roomServiceImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_service_header;
    TextView roomServiceHeader = ViewBindings.findChildViewById(rootView, id);
    if (roomServiceHeader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_service_time;
    View roomServiceTime = ViewBindings.findChildViewById(rootView, id);
    if (roomServiceTime == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_service_title;
    TextView roomServiceTitle = ViewBindings.findChildViewById(rootView, id);
    if (roomServiceTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_service_description;
    TextView roomServiceDescription = ViewBindings.findChildViewById(rootView, id);
    if (roomServiceDescription == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.share_container;
    LinearLayout shareContainer = ViewBindings.findChildViewById(rootView, id);
    if (shareContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.share_booking_item;
    View shareBookingItem = ViewBindings.findChildViewById(rootView, id);
    if (shareBookingItem == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.google_maps_card_view;
    View googleMapsCardView = ViewBindings.findChildViewById(rootView, id);
    if (googleMapsCardView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.google_maps_container;
    LinearLayout googleMapsContainer = ViewBindings.findChildViewById(rootView, id);
    if (googleMapsContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // This is the last lookup. Once it passes, all 45 IDs have been found, so the constructor call
    // below never receives a missing view.
    id = R.id.is_initialized;
    View isInitialized = ViewBindings.findChildViewById(rootView, id);
    if (isInitialized == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root is cast to LinearLayout only here, after all lookups. A root of another class
    // passes every ID check and then throws ClassCastException. The argument order must match the
    // constructor's parameter order exactly.
    return new HotelUniverseActivityBinding((LinearLayout) rootView, progressBar, swipeToRefresh, reservationLayout, navBar, googleMapsClickableView, roomServiceContainer, contactSupportItem, included, includedLabel, reservationNumberSection, reservationNumberItem, bookingInfoContentSection, aboutTitle, aboutDescription, aboutReadMore, cancelBookingDivider, cancelBookingTitle, cancelBookingLayout, servicesLayout, billContainer, locationSection, locationTitle, street, postal, country, phone, experienceSection, experiencesViewpager, billInfoDivider, totalCostLayout, totalCostContainer, seeReceiptItem, totalAmount, billTitle, roomServiceDivider, roomServiceImage, roomServiceHeader, roomServiceTime, roomServiceTitle, roomServiceDescription, shareContainer, shareBookingItem, googleMapsCardView, googleMapsContainer, isInitialized);
  }
}

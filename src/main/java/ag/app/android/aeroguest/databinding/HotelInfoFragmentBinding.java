/*
 * Holds typed references to the eleven required child views of the hotel_info_fragment layout and
 * to its LinearLayout root. The views mix platform widgets with the app's own NavBar, AgButton,
 * CheckInOutText and StarRating components, plus a RecyclerView and a ViewPager. The inflate
 * overloads create the layout and hand the root to bind, which resolves the IDs one after another
 * and throws a NullPointerException naming the first one not found. Once constructed, every field
 * is final and non-null, so callers can use them without further checks.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.CheckInOutText;
import ag.app.android.view.Components.Hotelbeds.StarRating;
import ag.app.android.view.Components.NavBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

/**
 * Binds layout/hotel_info_fragment.xml.
 */
public final class HotelInfoFragmentBinding implements ViewBinding {
  /**
   * When built by bind, this is the view bind received, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NavBar navBar;

  /**
   * bind only finds this view; it sets no adapter here.
   */
  @NonNull
  public final RecyclerView hotelInfoRooms;

  @NonNull
  public final AgButton hotelInfoBookButton;

  @NonNull
  public final TextView hotelInfoFacilities;

  /**
   * This class provides no page content for the ViewPager; it only holds the reference.
   */
  @NonNull
  public final ViewPager hotelImages;

  @NonNull
  public final TextView hotelInfoName;

  @NonNull
  public final CheckInOutText hotelInfoCheckInOut;

  @NonNull
  public final LinearLayout hotelInfoIncludes;

  @NonNull
  public final StarRating hotelInfoStars;

  @NonNull
  public final TextView hotelInfoPrice;

  @NonNull
  public final ProgressBar hotelInfoLoader;

  public HotelInfoFragmentBinding(@NonNull LinearLayout rootView, @NonNull NavBar navBar, @NonNull RecyclerView hotelInfoRooms, @NonNull AgButton hotelInfoBookButton, @NonNull TextView hotelInfoFacilities, @NonNull ViewPager hotelImages, @NonNull TextView hotelInfoName, @NonNull CheckInOutText hotelInfoCheckInOut, @NonNull LinearLayout hotelInfoIncludes, @NonNull StarRating hotelInfoStars, @NonNull TextView hotelInfoPrice, @NonNull ProgressBar hotelInfoLoader) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.hotelInfoRooms = hotelInfoRooms;
    this.hotelInfoBookButton = hotelInfoBookButton;
    this.hotelInfoFacilities = hotelInfoFacilities;
    this.hotelImages = hotelImages;
    this.hotelInfoName = hotelInfoName;
    this.hotelInfoCheckInOut = hotelInfoCheckInOut;
    this.hotelInfoIncludes = hotelInfoIncludes;
    this.hotelInfoStars = hotelInfoStars;
    this.hotelInfoPrice = hotelInfoPrice;
    this.hotelInfoLoader = hotelInfoLoader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params from the XML root are not resolved against a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params for the
    // parent's type without adding the view; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.hotel_info_fragment, parent, false);
    if (attachToParent) {
      // Dereferences parent, so passing attachToParent true with a null parent throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelInfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.nav_bar;
    // findChildViewById looks only below rootView, so an ID on the root itself would not match;
    // null means the layout has no such child.
    NavBar navBar = ViewBindings.findChildViewById(rootView, id);
    if (navBar == null) {
      // Binding stops at the first missing ID; getResourceName turns the int ID into its full
      // resource name for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.hotel_info_rooms;
    RecyclerView hotelInfoRooms = ViewBindings.findChildViewById(rootView, id);
    if (hotelInfoRooms == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.hotel_info_book_button;
    AgButton hotelInfoBookButton = ViewBindings.findChildViewById(rootView, id);
    if (hotelInfoBookButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.hotel_info_facilities;
    TextView hotelInfoFacilities = ViewBindings.findChildViewById(rootView, id);
    if (hotelInfoFacilities == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.hotel_images;
    ViewPager hotelImages = ViewBindings.findChildViewById(rootView, id);
    if (hotelImages == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.hotel_info_name;
    TextView hotelInfoName = ViewBindings.findChildViewById(rootView, id);
    if (hotelInfoName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.hotel_info_check_in_out;
    // The lookup is typed by the declared variable, so a view with this ID but of another class
    // fails with ClassCastException rather than the NullPointerException below.
    CheckInOutText hotelInfoCheckInOut = ViewBindings.findChildViewById(rootView, id);
    if (hotelInfoCheckInOut == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.hotel_info_includes;
    LinearLayout hotelInfoIncludes = ViewBindings.findChildViewById(rootView, id);
    if (hotelInfoIncludes == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.hotel_info_stars;
    StarRating hotelInfoStars = ViewBindings.findChildViewById(rootView, id);
    if (hotelInfoStars == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.hotel_info_price;
    TextView hotelInfoPrice = ViewBindings.findChildViewById(rootView, id);
    if (hotelInfoPrice == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.hotel_info_loader;
    ProgressBar hotelInfoLoader = ViewBindings.findChildViewById(rootView, id);
    if (hotelInfoLoader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Requires rootView to be a LinearLayout; any other root type throws ClassCastException, and
    // only after every lookup has passed.
    return new HotelInfoFragmentBinding((LinearLayout) rootView, navBar, hotelInfoRooms, hotelInfoBookButton, hotelInfoFacilities, hotelImages, hotelInfoName, hotelInfoCheckInOut, hotelInfoIncludes, hotelInfoStars, hotelInfoPrice, hotelInfoLoader);
  }
}

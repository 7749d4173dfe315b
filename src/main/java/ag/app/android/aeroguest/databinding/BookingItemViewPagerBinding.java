package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.ReservationLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shuhart.bubblepagerindicator.BubblePageIndicator;

/**
 * Binds layout/booking_item_view_pager.xml.
 */
public final class BookingItemViewPagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView noTripsTitle;

  @NonNull
  public final TextView noTripsText;

  @NonNull
  public final TextView bookATripText;

  @NonNull
  public final TextView grabBookingText;

  @NonNull
  public final TextView futureTripsHeader;

  @NonNull
  public final RecyclerView futureTripsViewPager;

  @NonNull
  public final View viewPager;

  @NonNull
  public final BubblePageIndicator circleIndicator;

  @NonNull
  public final TextView longCheckInDate;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final ReservationLayout bookingLayout;

  @NonNull
  public final LinearLayout myTrace;

  public BookingItemViewPagerBinding(@NonNull LinearLayout rootView, @NonNull TextView headerText, @NonNull TextView noTripsTitle, @NonNull TextView noTripsText, @NonNull TextView bookATripText, @NonNull TextView grabBookingText, @NonNull TextView futureTripsHeader, @NonNull RecyclerView futureTripsViewPager, @NonNull View viewPager, @NonNull BubblePageIndicator circleIndicator, @NonNull TextView longCheckInDate, @NonNull ImageView locationImage, @NonNull ReservationLayout bookingLayout, @NonNull LinearLayout myTrace) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.noTripsTitle = noTripsTitle;
    this.noTripsText = noTripsText;
    this.bookATripText = bookATripText;
    this.grabBookingText = grabBookingText;
    this.futureTripsHeader = futureTripsHeader;
    this.futureTripsViewPager = futureTripsViewPager;
    this.viewPager = viewPager;
    this.circleIndicator = circleIndicator;
    this.longCheckInDate = longCheckInDate;
    this.locationImage = locationImage;
    this.bookingLayout = bookingLayout;
    this.myTrace = myTrace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingItemViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingItemViewPagerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.booking_item_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingItemViewPagerBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.header_text;
    TextView headerText = ViewBindings.findChildViewById(rootView, id);
    if (headerText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.no_trips_title;
    TextView noTripsTitle = ViewBindings.findChildViewById(rootView, id);
    if (noTripsTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.no_trips_text;
    TextView noTripsText = ViewBindings.findChildViewById(rootView, id);
    if (noTripsText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.book_atrip_text;
    TextView bookATripText = ViewBindings.findChildViewById(rootView, id);
    if (bookATripText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.grab_booking_text;
    TextView grabBookingText = ViewBindings.findChildViewById(rootView, id);
    if (grabBookingText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.future_trips_header;
    TextView futureTripsHeader = ViewBindings.findChildViewById(rootView, id);
    if (futureTripsHeader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.future_trips_view_pager;
    RecyclerView futureTripsViewPager = ViewBindings.findChildViewById(rootView, id);
    if (futureTripsViewPager == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.view_pager;
    View viewPager = ViewBindings.findChildViewById(rootView, id);
    if (viewPager == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.circle_indicator;
    BubblePageIndicator circleIndicator = ViewBindings.findChildViewById(rootView, id);
    if (circleIndicator == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.long_check_in_date;
    TextView longCheckInDate = ViewBindings.findChildViewById(rootView, id);
    if (longCheckInDate == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.location_image;
    ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
    if (locationImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.booking_layout;
    ReservationLayout bookingLayout = ViewBindings.findChildViewById(rootView, id);
    if (bookingLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.my_trace;
    LinearLayout myTrace = ViewBindings.findChildViewById(rootView, id);
    if (myTrace == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new BookingItemViewPagerBinding((LinearLayout) rootView, headerText, noTripsTitle, noTripsText, bookATripText, grabBookingText, futureTripsHeader, futureTripsViewPager, viewPager, circleIndicator, longCheckInDate, locationImage, bookingLayout, myTrace);
  }
}

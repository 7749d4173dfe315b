package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.CheckInOutText;
import ag.app.android.view.Components.MessageIcon;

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

/**
 * Binds layout/booking_info_layout.xml.
 */
public final class BookingInfoLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BookingButtonBinding bookingButton;

  @NonNull
  public final BookingSharedGuestsLayoutBinding bookingSharedGuestsLayout;

  @NonNull
  public final MessageIcon messageIcon;

  @NonNull
  public final RecyclerView hotelImages;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final TextView viewPagerSizeIndicator;

  @NonNull
  public final TextView viewPagerCountIndicator;

  @NonNull
  public final View bookingStatus;

  @NonNull
  public final ImageView hotelImage;

  @NonNull
  public final TextView roomDescription;

  @NonNull
  public final TextView hotelName;

  @NonNull
  public final CheckInOutText checkInOutText;

  @NonNull
  public final TextView bookingTextLayout;

  @NonNull
  public final View button;

  public BookingInfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull BookingButtonBinding bookingButton, @NonNull BookingSharedGuestsLayoutBinding bookingSharedGuestsLayout, @NonNull MessageIcon messageIcon, @NonNull RecyclerView hotelImages, @NonNull LinearLayout imageLayout, @NonNull TextView viewPagerSizeIndicator, @NonNull TextView viewPagerCountIndicator, @NonNull View bookingStatus, @NonNull ImageView hotelImage, @NonNull TextView roomDescription, @NonNull TextView hotelName, @NonNull CheckInOutText checkInOutText, @NonNull TextView bookingTextLayout, @NonNull View button) {
    this.rootView = rootView;
    this.bookingButton = bookingButton;
    this.bookingSharedGuestsLayout = bookingSharedGuestsLayout;
    this.messageIcon = messageIcon;
    this.hotelImages = hotelImages;
    this.imageLayout = imageLayout;
    this.viewPagerSizeIndicator = viewPagerSizeIndicator;
    this.viewPagerCountIndicator = viewPagerCountIndicator;
    this.bookingStatus = bookingStatus;
    this.hotelImage = hotelImage;
    this.roomDescription = roomDescription;
    this.hotelName = hotelName;
    this.checkInOutText = checkInOutText;
    this.bookingTextLayout = bookingTextLayout;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.booking_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.booking_button;
    View bookingButtonView = ViewBindings.findChildViewById(rootView, id);
    if (bookingButtonView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    BookingButtonBinding bookingButton = BookingButtonBinding.bind(bookingButtonView);
    id = R.id.booking_shared_guests_layout;
    View bookingSharedGuestsLayoutView = ViewBindings.findChildViewById(rootView, id);
    if (bookingSharedGuestsLayoutView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    BookingSharedGuestsLayoutBinding bookingSharedGuestsLayout = BookingSharedGuestsLayoutBinding.bind(bookingSharedGuestsLayoutView);
    id = R.id.message_icon;
    MessageIcon messageIcon = ViewBindings.findChildViewById(rootView, id);
    if (messageIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.hotel_images;
    RecyclerView hotelImages = ViewBindings.findChildViewById(rootView, id);
    if (hotelImages == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.image_layout;
    LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
    if (imageLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.view_pager_size_indicator;
    TextView viewPagerSizeIndicator = ViewBindings.findChildViewById(rootView, id);
    if (viewPagerSizeIndicator == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.view_pager_count_indicator;
    TextView viewPagerCountIndicator = ViewBindings.findChildViewById(rootView, id);
    if (viewPagerCountIndicator == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.booking_status;
    View bookingStatus = ViewBindings.findChildViewById(rootView, id);
    if (bookingStatus == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.hotel_image;
    ImageView hotelImage = ViewBindings.findChildViewById(rootView, id);
    if (hotelImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_description;
    TextView roomDescription = ViewBindings.findChildViewById(rootView, id);
    if (roomDescription == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.hotel_name;
    TextView hotelName = ViewBindings.findChildViewById(rootView, id);
    if (hotelName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.check_in_out_text;
    CheckInOutText checkInOutText = ViewBindings.findChildViewById(rootView, id);
    if (checkInOutText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.booking_text_layout;
    TextView bookingTextLayout = ViewBindings.findChildViewById(rootView, id);
    if (bookingTextLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.button;
    View button = ViewBindings.findChildViewById(rootView, id);
    if (button == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new BookingInfoLayoutBinding((LinearLayout) rootView, bookingButton, bookingSharedGuestsLayout, messageIcon, hotelImages, imageLayout, viewPagerSizeIndicator, viewPagerCountIndicator, bookingStatus, hotelImage, roomDescription, hotelName, checkInOutText, bookingTextLayout, button);
  }
}

package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AGLabel;
import ag.app.android.view.Components.BookingSharedGuests;
import ag.app.android.view.Components.CheckInOutText;
import ag.app.android.view.Components.MessageIcon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/booking_info_layout.xml.
 */
public final class BookingInfoLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BookingButtonLayoutBinding bookingButton1;

  @NonNull
  public final BookingSharedGuests bookingSharedGuests;

  @NonNull
  public final AGLabel agLabel;

  @NonNull
  public final BookingTextLayoutBinding bookingTextLayout1;

  @NonNull
  public final LinearLayout button;

  @NonNull
  public final CheckInOutText checkInOutText;

  @NonNull
  public final ImageView hotelImage;

  @NonNull
  public final ClickableViewPager hotelImages;

  @NonNull
  public final TextView hotelName;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final MessageIcon messageIcon;

  @NonNull
  public final TextView roomDescription;

  @NonNull
  public final TextView viewPagerCountIndicator;

  @NonNull
  public final TextView viewPagerSizeIndicator;

  @NonNull
  public final BookingButtonBinding bookingButton;

  @NonNull
  public final BookingSharedGuestsLayoutBinding bookingSharedGuestsLayout;

  @NonNull
  public final View bookingStatus;

  @NonNull
  public final TextView bookingTextLayout;

  public BookingInfoLayoutBinding(@NonNull BookingButtonLayoutBinding bookingButton1, @NonNull BookingSharedGuests bookingSharedGuests, @NonNull AGLabel agLabel, @NonNull BookingTextLayoutBinding bookingTextLayout1, @NonNull LinearLayout button, @NonNull CheckInOutText checkInOutText, @NonNull ImageView hotelImage, @NonNull ClickableViewPager hotelImages, @NonNull TextView hotelName, @NonNull RelativeLayout imageLayout, @NonNull MessageIcon messageIcon, @NonNull TextView roomDescription, @NonNull TextView viewPagerCountIndicator, @NonNull TextView viewPagerSizeIndicator) {
    this.rootView = (LinearLayout) bookingButton1.getParent();
    this.bookingButton1 = bookingButton1;
    this.bookingSharedGuests = bookingSharedGuests;
    this.agLabel = agLabel;
    this.bookingTextLayout1 = bookingTextLayout1;
    this.button = button;
    this.checkInOutText = checkInOutText;
    this.hotelImage = hotelImage;
    this.hotelImages = hotelImages;
    this.hotelName = hotelName;
    this.imageLayout = imageLayout;
    this.messageIcon = messageIcon;
    this.roomDescription = roomDescription;
    this.viewPagerCountIndicator = viewPagerCountIndicator;
    this.viewPagerSizeIndicator = viewPagerSizeIndicator;
    this.bookingButton = null;
    this.bookingSharedGuestsLayout = null;
    this.bookingStatus = null;
    this.bookingTextLayout = null;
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
    id = R.id.booking_button1;
    View bookingButton1View = ViewBindings.findChildViewById(rootView, id);
    if (bookingButton1View == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    BookingButtonLayoutBinding bookingButton1 = BookingButtonLayoutBinding.bind(bookingButton1View);
    id = R.id.booking_shared_guests_layout;
    BookingSharedGuests bookingSharedGuests = ViewBindings.findChildViewById(rootView, id);
    if (bookingSharedGuests == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.booking_status;
    AGLabel agLabel = ViewBindings.findChildViewById(rootView, id);
    if (agLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.booking_text_layout1;
    View bookingTextLayout1View = ViewBindings.findChildViewById(rootView, id);
    if (bookingTextLayout1View == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    BookingTextLayoutBinding bookingTextLayout1 = BookingTextLayoutBinding.bind(bookingTextLayout1View);
    id = R.id.button;
    LinearLayout button = ViewBindings.findChildViewById(rootView, id);
    if (button == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.check_in_out_text;
    CheckInOutText checkInOutText = ViewBindings.findChildViewById(rootView, id);
    if (checkInOutText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.hotel_image;
    ImageView hotelImage = ViewBindings.findChildViewById(rootView, id);
    if (hotelImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.hotel_images;
    ClickableViewPager hotelImages = ViewBindings.findChildViewById(rootView, id);
    if (hotelImages == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.hotel_name;
    TextView hotelName = ViewBindings.findChildViewById(rootView, id);
    if (hotelName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.image_layout;
    RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
    if (imageLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.message_icon;
    MessageIcon messageIcon = ViewBindings.findChildViewById(rootView, id);
    if (messageIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_description;
    TextView roomDescription = ViewBindings.findChildViewById(rootView, id);
    if (roomDescription == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.view_pager_count_indicator;
    TextView viewPagerCountIndicator = ViewBindings.findChildViewById(rootView, id);
    if (viewPagerCountIndicator == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.view_pager_size_indicator;
    TextView viewPagerSizeIndicator = ViewBindings.findChildViewById(rootView, id);
    if (viewPagerSizeIndicator == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new BookingInfoLayoutBinding(bookingButton1, bookingSharedGuests, agLabel, bookingTextLayout1, button, checkInOutText, hotelImage, hotelImages, hotelName, imageLayout, messageIcon, roomDescription, viewPagerCountIndicator, viewPagerSizeIndicator);
  }
}

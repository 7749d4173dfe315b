/*
 * Collects the trip card's views into one immutable holder, including two nested holders for the
 * buttons and the text block, so callers reach a view such as bookingButton.fullButton through a
 * single object. It has no getRoot, inflate or bind and checks nothing it is given, so the code
 * that builds it owns the lookups and their failure handling.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.Utils.ClickableViewPager;
import ag.app.android.view.Components.AGLabel;
import ag.app.android.view.Components.BookingSharedGuests;
import ag.app.android.view.Components.CheckInOutText;
import ag.app.android.view.Components.MessageIcon;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * The views of layout/booking_info_layout.xml, the trip card, which ReservationLayout looks up itself.
 */
public final class BookingInfoLayoutBinding {
  /**
   * A nested holder rather than a single view, reached through its own fields such as fullButton
   * or twoPartButtonLayout.
   */
  @NonNull
  public final BookingButtonLayoutBinding bookingButton;

  @NonNull
  public final BookingSharedGuests bookingSharedGuestsLayout;

  @NonNull
  public final AGLabel bookingStatus;

  @NonNull
  public final BookingTextLayoutBinding bookingTextLayout;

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

  /**
   * The pager position is shown in two separate text views, and nothing here keeps them in step
   * with hotelImages, so whoever changes the pager page must update them too.
   */
  @NonNull
  public final TextView viewPagerCountIndicator;

  @NonNull
  public final TextView viewPagerSizeIndicator;

  public BookingInfoLayoutBinding(@NonNull BookingButtonLayoutBinding bookingButton, @NonNull BookingSharedGuests bookingSharedGuestsLayout, @NonNull AGLabel bookingStatus, @NonNull BookingTextLayoutBinding bookingTextLayout, @NonNull LinearLayout button, @NonNull CheckInOutText checkInOutText, @NonNull ImageView hotelImage, @NonNull ClickableViewPager hotelImages, @NonNull TextView hotelName, @NonNull RelativeLayout imageLayout, @NonNull MessageIcon messageIcon, @NonNull TextView roomDescription, @NonNull TextView viewPagerCountIndicator, @NonNull TextView viewPagerSizeIndicator) {
    this.bookingButton = bookingButton;
    this.bookingSharedGuestsLayout = bookingSharedGuestsLayout;
    this.bookingStatus = bookingStatus;
    this.bookingTextLayout = bookingTextLayout;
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
  }
}

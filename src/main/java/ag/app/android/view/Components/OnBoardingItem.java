/*
 * Renders one check-in onboarding step as a title, a description and an image. The constructor
 * inflates on_boarding_item_layout and requires four child views. With no edit-mode check, it then
 * takes the font provider and logger from the application component and sets the title and
 * description fonts. setData turns the flow's step name into a CheckInPresenter.States value and
 * picks strings and an image by that value's ordinal. The early-access and rewards steps also
 * colour and embolden one value inside their formatted description. Images load through setImage,
 * which uses Glide.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Fonts.CustomTypeFaceSpan;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.Hotel.Booking.CheckInFlow;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.OnBoardingItemLayoutBinding;
import ag.app.android.view.Hotel.CheckIn.CheckInPresenter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

public class OnBoardingItem extends LinearLayout {

    @Inject
    public FontProvider fontProvider;
    @Inject
    public AGLogger logger;
    public final OnBoardingItemLayoutBinding binding;

    public OnBoardingItem(Context context) {
        this(context, null);
    }

    public OnBoardingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        View root = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.on_boarding_item_layout, this, false);
        addView(root);
        // Bind the required child views; missingId tracks the view that was not found
        int missingId = R.id.description_text;
        TextView descriptionText = (TextView) ViewBindings.findChildViewById(root, R.id.description_text);
        if (descriptionText != null) {
            missingId = R.id.image_card_view;
            // The image card must exist but is not stored in the binding.
            if (ViewBindings.findChildViewById(root, R.id.image_card_view) != null) {
                missingId = R.id.on_boarding_item_image_view;
                ImageView onBoardingItemImageView = (ImageView) ViewBindings.findChildViewById(root, R.id.on_boarding_item_image_view);
                if (onBoardingItemImageView != null) {
                    missingId = R.id.title_text;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(root, R.id.title_text);
                    if (titleText != null) {
                        binding = new OnBoardingItemLayoutBinding(descriptionText, onBoardingItemImageView, titleText);
                        // No isInEditMode check guards this cast, so the application context must
                        // be an AeroGuestApplication wherever this view is built.
                        AeroGuestApplication application = (AeroGuestApplication) context.getApplicationContext();
                        DaggerIApplicationsComponent$IApplicationsComponentImpl component = application.component;
                        fontProvider = component.fontProvider.get();
                        logger = component.providesLoggerProvider.get();

                        fontProvider.setFont(binding.titleText, "Poppins-Bold");
                        fontProvider.setFont(binding.descriptionText, "Poppins-Regular");
                        return;
                    }
                }
            }
        }
        // Reached when a lookup fails; for example, if description_text exists but image_card_view
        // does not, missingId names the card in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Loads the URL into the image view with a cross-fade; if the load fails, ic_no_image is shown
     * instead.
     */
    private void setImage(String imageUrl) {
        Drawable image = Utils.getDrawable(getContext(), R.drawable.ic_no_image);
        Glide.with(this)
                .load(imageUrl)
                .apply(new RequestOptions().error(image))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.onBoardingItemImageView);
    }

    /**
     * Sets the Data for this item
     *
     * @param reservation  reservation
     * @param checkInFlow the current page to display
     */
    public void setData(ReservationModel reservation, CheckInFlow checkInFlow) {
        // valueOf throws IllegalArgumentException for a step name that is not a States constant,
        // and it runs outside every try block below, so an unknown step propagates to the caller.
        CheckInPresenter.States state = CheckInPresenter.States.valueOf(checkInFlow.getStep());

        // Cases are keyed by ordinal, so reordering the States constants changes which page each
        // step shows; ordinal 2, and any ordinal above 6, leaves the views unchanged.
        switch (state.ordinal()) {
            case 0:
                try {
                    binding.titleText.setText((Utils.getString(getContext(), R.string.checkin_information_chooseRoomHeader)));
                    binding.descriptionText.setText((Utils.getString(getContext(), R.string.checkin_information_chooseRoomDescription)));
                    // Prefers the flow image, then the hotel image; when both are null the image
                    // view keeps whatever it showed before.
                    if (checkInFlow.getImageUrl() != null) {
                        setImage(checkInFlow.getImageUrl());
                    } else if (reservation.getHotelImageUrl() != null) {
                        setImage(reservation.getHotelImageUrl());
                    }
                } catch (Exception e) {
                      e.printStackTrace();
                }
                break;
            // Cases 1, 3 and 4 set fixed strings and pass the flow image URL to setImage without
            // checking it for null.
            case 3:
                try {
                    binding.titleText.setText(Utils.getString(getContext(), R.string.payment_title));
                    binding.descriptionText.setText(Utils.getString(getContext(), R.string.bookings_onboardingPayDescription));
                    setImage(checkInFlow.getImageUrl());
                } catch (Exception e) {
                      e.printStackTrace();
                }
                break;
            case 1:
                try {
                    binding.titleText.setText(Utils.getString(getContext(), R.string.bookings_onboardingTitle));
                    binding.descriptionText.setText(Utils.getString(getContext(), R.string.bookings_onboardingTermsDescription));
                    setImage(checkInFlow.getImageUrl());
                } catch (Exception e) {
                      e.printStackTrace();
                }
                break;
            case 4:
                try {
                    binding.titleText.setText(Utils.getString(getContext(), R.string.hotelUniverse_SelectArrivalTimeTitle));
                    binding.descriptionText.setText(Utils.getString(getContext(), R.string.bookings_onboardingArrivalDescription));
                    setImage(checkInFlow.getImageUrl());
                } catch (Exception e) {
                      e.printStackTrace();
                }
                break;
            case 5:
                // Only Resources.NotFoundException is caught for this step, unlike cases 0 to 4,
                // which catch any Exception, so other exceptions from here propagate.
                try {
                    // Image choice: the flow image, then the room image, then the bundled
                    // room_early drawable.
                    if(checkInFlow.getImageUrl() != null){
                        setImage(checkInFlow.getImageUrl());
                    } else {
                        if(reservation.getRoom() != null && reservation.getRoom().getRoomImage() != null){
                            setImage(reservation.getRoom().getRoomImage());
                        } else {
                            binding.onBoardingItemImageView.setImageResource(R.drawable.room_early);
                        }
                    }
                    binding.titleText.setText(Utils.getString(getContext(), R.string.checkin_information_earlyAccessHeader));
                    String text = String.format(Utils.getString(getContext(), R.string.checkin_information_earlyAccessDescriptionShort), reservation.getStartTime());
                    // Logs when either time is blank or the start is "00:00" but keeps going; only
                    // a blank start skips the styling below.
                    if (TextUtils.isBlank(reservation.getStartTime()) || TextUtils.isBlank(reservation.getEndTime()) || reservation.getStartTime().equals("00:00")) {
                        logger.logE("OnBoardingItem: Start time is null for booking: " + reservation);
                    }
                    // This break exits the switch from inside the try and leaves the description
                    // as plain formatted text.
                    if (TextUtils.isBlank(reservation.getStartTime())) {
                        binding.descriptionText.setText(text);
                        break;
                    }
                    SpannableString ss = new SpannableString(text);
                    // Styles the first occurrence of the start time; for example, "14:30" found at
                    // index 20 gives the range 20 to 25. When it is absent, indexOf returns -1 and
                    // no span is set.
                    int subStringStartIndex = text.indexOf(reservation.getStartTime());
                    int subStringEndIndex = subStringStartIndex + reservation.getStartTime().length();

                    if (subStringStartIndex >= 0 && subStringEndIndex >= 0) {
                        try {
                            //hotel color
                            if (!TextUtils.isBlank(reservation.getHotelColor())) {
                                // Color.parseColor throws IllegalArgumentException on a malformed
                                // colour string; the inner catch swallows it, so the bold span
                                // below is still applied.
                                ss.setSpan(new ForegroundColorSpan(Color.parseColor(reservation.getHotelColor())), subStringStartIndex, subStringEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        //bold font
                        ss.setSpan(new CustomTypeFaceSpan(Utils.getFont(getContext(), R.font.poppins_bold)), subStringStartIndex, subStringEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // BufferType.SPANNABLE keeps the colour and font spans on the displayed text.
                    binding.descriptionText.setText(ss, TextView.BufferType.SPANNABLE);

                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                // As on the early-access step, only Resources.NotFoundException is caught here.
                try {
                    setImage(checkInFlow.getImageUrl());
                    binding.titleText.setText(Utils.getString(getContext(), R.string.checkin_information_rewardsHeader));
                    String text = String.format(Utils.getString(getContext(), R.string.checkin_information_rewardsDescription), reservation.getHotelName());
                    // A blank hotel name sets the unstyled text, logs the booking and returns from
                    // setData rather than just leaving the switch.
                    if (TextUtils.isBlank(reservation.getHotelName())) {
                        binding.descriptionText.setText(text);
                        logger.logE("OnBoardingItem: Hotel name is null for booking: " + reservation);
                        return;
                    }
                    SpannableString ss = new SpannableString(text);
                    // Applies the same colour and bold styling as the early-access step, to the
                    // first occurrence of the hotel name in the formatted text.
                    int subStringStartIndex = text.indexOf(reservation.getHotelName());
                    int subStringEndIndex = subStringStartIndex + reservation.getHotelName().length();

                    if (subStringStartIndex >= 0 && subStringEndIndex >= 0) {

                        try {
                            //hotel color
                            if (!TextUtils.isBlank(reservation.getHotelColor())) {
                                ss.setSpan(new ForegroundColorSpan(Color.parseColor(reservation.getHotelColor())), subStringStartIndex, subStringEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        //bold font
                        ss.setSpan(new CustomTypeFaceSpan(Utils.getFont(getContext(), R.font.poppins_bold)), subStringStartIndex, subStringEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                      binding.descriptionText.setText(ss, TextView.BufferType.SPANNABLE);
                } catch (Resources.NotFoundException e) {
                      e.printStackTrace();
                }
                break;
        }
    }
}

/*
 * Renders a payment or booking receipt. The constructor inflates the receipt layout, requires
 * every listed child id, and wraps the views in a binding. Outside the layout editor it also takes
 * the font provider and context from the application's Dagger component and styles the text.
 * Callers then fill it through setupBookingReceipt or setupBookAStayReceipt, which write address,
 * contact, disclaimer, totals and bill items into the binding. A logo load leads to
 * startAnimation, which moves the receipt up by its own height and then, one second later, slides
 * it to a resting offset.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.BookAStay.BookAStayFilter;
import ag.app.android.Model.BookAStay.Room;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Hotel.Hotel;
import ag.app.android.Model.Payment.Bill;
import ag.app.android.Model.Payment.Receipt;
import ag.app.android.Model.Payment.SubClasses.BillItem;
import ag.app.android.R;
import ag.app.android.Utils.AppSwitchUtils;
import ag.app.android.Utils.DateUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ReceiptLayoutBinding;

import android.annotation.SuppressLint;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

public class ReceiptLayout extends RelativeLayout {

    /**
     * Built once in the constructor from views found by id. Every setup method writes through it.
     */
    public final ReceiptLayoutBinding binding;
    /**
     * Assigned from the application component in the constructor, not injected by any call in this
     * class. It stays null when isInEditMode returns true, so setupDisclaimer and the setup
     * methods that reach it cannot run in a preview.
     */
    @Inject
    public FontProvider fontProvider;
    /**
     * Replaced by the component's context after super. showReceiptInfo and startAnimation read
     * this field rather than getContext().
     */
    @Inject
    public Context context;

    public ReceiptLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false and then added by hand, so root is the inflated view
        // itself, which is later cast to ConstraintLayout, rather than this RelativeLayout.
        View root = inflater.inflate(R.layout.receipt_layout, this, false);
        addView(root);

        // Lookups whose results are discarded still run, so a layout lacking any of these ids
        // throws here in the constructor instead of later.
        findRequiredView(root, R.id.card_and_content);
        CheckInOutText checkinCheckout = (CheckInOutText) findRequiredView(root, R.id.checkin_checkout);
        TextView completeText = (TextView) findRequiredView(root, R.id.complete_text);
        TextView country = (TextView) findRequiredView(root, R.id.country);
        ConstraintLayout disclaimer = (ConstraintLayout) findRequiredView(root, R.id.disclaimer);
        TextView disclaimerContent = (TextView) findRequiredView(root, R.id.disclaimer_content);
        TextView disclaimerHeader = (TextView) findRequiredView(root, R.id.disclaimer_header);
        findRequiredView(root, R.id.divder_6);
        findRequiredView(root, R.id.divider_7);
        findRequiredView(root, R.id.info_layout);
        findRequiredView(root, R.id.information_layout);
        LinearLayout localPriceLayout = (LinearLayout) findRequiredView(root, R.id.local_price_layout);
        ImageView lottieDoneView = (ImageView) findRequiredView(root, R.id.lottie_done_view);
        TextView name = (TextView) findRequiredView(root, R.id.name);
        findRequiredView(root, R.id.paid_items_divider);
        LinearLayout paidItemsLayout = (LinearLayout) findRequiredView(root, R.id.paid_items_layout);
        CircleImageView payOnArrivalImage = (CircleImageView) findRequiredView(root, R.id.pay_on_arrival_image);
        findRequiredView(root, R.id.payment_content_divider);
        findRequiredView(root, R.id.payment_content_layout);
        findRequiredView(root, R.id.payment_disclaimer_divider);
        TextView paymentType = (TextView) findRequiredView(root, R.id.payment_type);
        TextView phoneNumber = (TextView) findRequiredView(root, R.id.phone_number);
        TextView receiptDate = (TextView) findRequiredView(root, R.id.receipt_date);
        TextView receiptId = (TextView) findRequiredView(root, R.id.receipt_id);
        ImageView receiptLogo = (ImageView) findRequiredView(root, R.id.receipt_logo);
        findRequiredView(root, R.id.receipt_logo_layout);
        LinearLayout receiptOverallLayout = (LinearLayout) findRequiredView(root, R.id.receipt_overall_layout);
        TextView receiptTotalAmount = (TextView) findRequiredView(root, R.id.receipt_total_amount);
        TextView specialRequest = (TextView) findRequiredView(root, R.id.special_request);
        TextView streetname = (TextView) findRequiredView(root, R.id.streetname);
        findRequiredView(root, R.id.top_level_layout);
        TextView totalAmountContent = (TextView) findRequiredView(root, R.id.total_amount_content);
        TextView totalAmountText = (TextView) findRequiredView(root, R.id.total_amount_text);
        findRequiredView(root, R.id.total_price_local_description);
        TextView totalPriceLocalPrice = (TextView) findRequiredView(root, R.id.total_price_local_price);
        TextView vatAmount = (TextView) findRequiredView(root, R.id.vat_amount);
        LinearLayout vatLayout = (LinearLayout) findRequiredView(root, R.id.vat_layout);
        findRequiredView(root, R.id.vat_text);
        TextView zipcode = (TextView) findRequiredView(root, R.id.zipcode);
        ConstraintLayout rootLayout = (ConstraintLayout) root;

        // The views are passed by position, so this order must match the binding constructor's
        // parameter order.
        binding = new ReceiptLayoutBinding(checkinCheckout, completeText, country, disclaimer, disclaimerContent,
                disclaimerHeader, localPriceLayout, lottieDoneView, name, paidItemsLayout, payOnArrivalImage,
                paymentType, phoneNumber, receiptDate, receiptId, receiptLogo, receiptOverallLayout,
                receiptTotalAmount, specialRequest, streetname, totalAmountContent, totalAmountText,
                totalPriceLocalPrice, vatAmount, vatLayout, zipcode);

        // Previews stop here, so fontProvider, context and the phone click listener are never set.
        if (isInEditMode()) {
            return;
        }

        // The application context must be an AeroGuestApplication, or this cast throws.
        DaggerIApplicationsComponent$IApplicationsComponentImpl applicationsComponent = ((AeroGuestApplication) context.getApplicationContext()).component;
        AGLogger logger = applicationsComponent.providesLoggerProvider.get();

        fontProvider = applicationsComponent.fontProvider.get();
        this.context = applicationsComponent.providesContextProvider.get();

        // Id 0 sends taps to the dial branch of ReceiptClickListener, which reads this view's
        // phone text at tap time.
        binding.phoneNumber.setOnClickListener(new ReceiptClickListener(this, 0));
        fontProvider.setPoppinsRegular(binding.receiptOverallLayout);
        fontProvider.setFont(binding.name, "Poppins-Bold");
        fontProvider.setFont(binding.totalAmountContent, "Poppins-Bold");
        fontProvider.setFont(binding.totalAmountText, "Poppins-Bold");
        fontProvider.setFont(binding.completeText, "Poppins-Bold");

        binding.totalAmountContent.setTextColor(Utils.getColor(getContext(), R.color.AG_Black));
    }

    // Looks up a child view that the layout must contain
    private static View findRequiredView(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        // The message names the resource, so a layout without receipt_id fails naming that id.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    /**
     * Shows the disclaimer and picks its body. It uses an email link when the hotel has an email,
     * otherwise a phone link when it has a phone number, otherwise the no-contact text. A null
     * hotel takes the no-contact path.
     */
    private void setupDisclaimer(Hotel hotel) {
        fontProvider.setFont(binding.disclaimerContent, "Poppins-Medium");
        fontProvider.setFont(binding.disclaimerHeader, "Poppins-Bold");

        binding.disclaimer.setVisibility(View.VISIBLE);
        if (hotel == null || hotel.getEmail() == null) {
            if (hotel != null && hotel.getPhonenumber() != null) {
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View textView) {
                        AppSwitchUtils.callPhoneNumber(ReceiptLayout.this.getContext(), hotel.getPhonenumber());
                    }
                };
                String phoneNumber = Utils.getString(getContext(), R.string.payment_disclaimerBody_phone, hotel.getPhonenumber());
                SpannableString spannableString = new SpannableString(phoneNumber);

                // The span covers the number only where it appears word for word in the formatted
                // text. For example, "Call 12345678" finds it at 5 and spans 5 to 13. If it is not
                // found, the content text is left unchanged.
                int indexOfPhone = phoneNumber.indexOf(hotel.getPhonenumber());

                if (indexOfPhone != -1) {
                    spannableString.setSpan(clickableSpan, indexOfPhone, indexOfPhone + hotel.getPhonenumber().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.disclaimerContent.setText(spannableString, TextView.BufferType.SPANNABLE);
                    // Without LinkMovementMethod the ClickableSpan would not receive taps.
                    binding.disclaimerContent.setMovementMethod(LinkMovementMethod.getInstance());
                }
            } else {
                binding.disclaimerContent.setText(Utils.getString(getContext(), R.string.payment_disclaimerBody_noContactInfo));
            }
        } else {
            if (hotel.getEmail() != null) {
                String[] emails = {hotel.getEmail()};
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View textView) {
                        AppSwitchUtils.launchMailComposing(getContext(), emails);
                    }
                };
                String email = Utils.getString(getContext(), R.string.payment_disclaimerBody_email, hotel.getEmail());
                SpannableString spannableString = new SpannableString(email);

                // The same rule as the phone case applies: the link covers the address only where
                // it occurs word for word, and otherwise the text is left unchanged.
                int indexOfEmail = email.indexOf(hotel.getEmail());

                if (indexOfEmail != -1) {
                    spannableString.setSpan(clickableSpan, indexOfEmail, indexOfEmail + hotel.getEmail().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.disclaimerContent.setText(spannableString, TextView.BufferType.SPANNABLE);
                    binding.disclaimerContent.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        }
    }

    /**
     * translationY sets an absolute offset, and the duration is zero, so the receipt jumps at once
     * to its own height above its resting place. startAnimation later animates it down from there.
     */
    private void setupPrintAnimation(int height) {
        binding.receiptOverallLayout.setVisibility(VISIBLE);

        binding.receiptOverallLayout.animate().translationY(-height)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        binding.receiptOverallLayout.setVisibility(VISIBLE);
                    }
                }).setDuration(0);
    }

    /**
     * Moves the receipt to an offset of height below its origin at once, and hides it when the
     * zero-length animation ends. Called after setupPrintAnimation, this takes it from -height to
     * +height.
     */
    public void setupPrintAnimationReverse(int height) {
        binding.receiptOverallLayout.setVisibility(VISIBLE);

        binding.receiptOverallLayout.animate().translationY(height)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        binding.receiptOverallLayout.setVisibility(INVISIBLE);
                    }
                }).setDuration(0);
    }

    /**
     * A null URL shows the placeholder and animates at once. Otherwise the animation starts only
     * in onResourceReady, so a load that never delivers a bitmap never starts it.
     */
    public void setupReceiptImage(String receiptImageUrl) {
        if (receiptImageUrl == null) {
            binding.receiptLogo.setBackground(Utils.getDrawable(getContext(), R.drawable.ic_no_image));

            startAnimation();
        } else {
            // Glide.with(this) ties the request to this view's lifecycle.
            RequestBuilder<Bitmap> requestBuilder = Glide.with(this)
                    .asBitmap()
                    .load(receiptImageUrl);

            requestBuilder.into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    binding.receiptLogo.setBackground(new BitmapDrawable(getResources(), resource));

                    startAnimation();
                }
            });
        }
    }

    /**
     * Fills the receipt from the receiver's data in receipt. Fields whose values are blank keep
     * what the layout already shows. receipt must be non-null because its getters are called
     * directly. bookingModel and hotelDetails may be null, and the disclaimer is set up only when
     * the receiver address exists.
     */
    public void setupBookingReceipt(ReservationModel bookingModel, Receipt receipt, Hotel hotelDetails) {
        binding.checkinCheckout.setVisibility(VISIBLE);
        binding.receiptLogo.setVisibility(VISIBLE);

        // The VAT row appears only for a positive amount, formatted with %s after the currency
        // code, so it is not rounded to two decimals.
        if (receipt.getVAT() > 0) {
            binding.vatLayout.setVisibility(VISIBLE);
            binding.vatAmount.setText(String.format("%s %s", receipt.getCurrencyCode(), receipt.getVAT()));
        }

        if (!TextUtils.isBlank(receipt.getReceiverName())) {
            binding.name.setText(receipt.getReceiverName());
        }

        if (receipt.getReceiverAddress() != null) {
            if (!TextUtils.isBlank(receipt.getReceiverAddress().getStreetName())) {
                binding.streetname.setText(receipt.getReceiverAddress().getStreetName());
            }

            // Postcode and city join as "postcode city". For example, 2100 and Copenhagen give
            // "2100 Copenhagen". A postcode alone keeps a trailing space, a city alone gives just
            // the city, and neither gives an empty string, which clears the field.
            String zipcode = "";

            if (!TextUtils.isBlank(receipt.getReceiverAddress().getPostcode())) {
                zipcode = zipcode.concat(receipt.getReceiverAddress().getPostcode()).concat(" ");
            }
            if (!TextUtils.isBlank(receipt.getReceiverAddress().getCity())) {
                zipcode = zipcode.concat(receipt.getReceiverAddress().getCity());
            }

            setupDisclaimer(hotelDetails);

            binding.zipcode.setText(zipcode);

            if (!TextUtils.isBlank(receipt.getReceiverAddress().getCountry())) {
                binding.country.setText(receipt.getReceiverAddress().getCountry());
            }
        }

        if (!TextUtils.isBlank(receipt.getSpecialRequest())) {
            binding.specialRequest.setText(receipt.getSpecialRequest());
        }

        if (!TextUtils.isBlank(receipt.getReceiverPhoneNumber())) {
            binding.phoneNumber.setText(receipt.getReceiverPhoneNumber());
        }

        // Totals and payment info are written first, then bill items are appended to
        // paidItemsLayout.
        showReceiptInfo(receipt);
        showPayments(receipt.getBillItemList());

        // Without a booking the check-in and check-out row is hidden.
        if (bookingModel != null) {
            binding.checkinCheckout.setupBooking(DateUtils.formatCheckInDate(bookingModel), bookingModel.getStartTime(),
                    DateUtils.formatCheckOutDate(bookingModel), bookingModel.getEndTime());
        } else {
            binding.checkinCheckout.setVisibility(GONE);
        }

        // Image order is the invoice image, then the hotel image, then the placeholder. Each path
        // reaches startAnimation once its image is ready.
        if (!TextUtils.isBlank(receipt.getInvoiceImage())) {
            setupReceiptImage(receipt.getInvoiceImage());
        } else if (bookingModel != null && !TextUtils.isBlank(bookingModel.getHotelImageUrl())) {
            setupReceiptImage(bookingModel.getHotelImageUrl());
        } else {
            setupReceiptImage(null);
        }
    }

    /**
     * Fills the receipt from hotelDetails rather than receiver data. hotelDetails and receipt must
     * be non-null, while room, bookAStayFilter and bookingModel may be null. There is no
     * placeholder branch here, so with neither image URL, setupReceiptImage and startAnimation are
     * not called.
     */
    public void setupBookAStayReceipt(ReservationModel bookingModel, Receipt receipt, Room room,
                                      BookAStayFilter bookAStayFilter, Hotel hotelDetails, String currencyCode) {
        binding.checkinCheckout.setVisibility(VISIBLE);
        binding.receiptLogo.setVisibility(VISIBLE);

        if (!TextUtils.isBlank(hotelDetails.getName())) {
            binding.name.setText(hotelDetails.getName());
        }

        if (hotelDetails.getAddress() != null) {
            if (!TextUtils.isBlank(hotelDetails.getAddress().getStreetName())) {
                binding.streetname.setText(hotelDetails.getAddress().getStreetName());
            }

            String zipcode = "";

            if (!TextUtils.isBlank(hotelDetails.getAddress().getPostcode())) {
                zipcode = zipcode.concat(hotelDetails.getAddress().getPostcode()).concat(" ");
            }
            if (!TextUtils.isBlank(hotelDetails.getAddress().getCity())) {
                zipcode = zipcode.concat(hotelDetails.getAddress().getCity());
            }

            binding.zipcode.setText(zipcode);

            if (!TextUtils.isBlank(hotelDetails.getAddress().getCountry())) {
                binding.country.setText(hotelDetails.getAddress().getCountry());
            }
        }

        if (!TextUtils.isBlank(hotelDetails.getPhonenumber())) {
            binding.phoneNumber.setText(hotelDetails.getPhonenumber());
        }

        setupDisclaimer(hotelDetails);

        // Passes the booking's raw start and end dates, not the formatted ones used by
        // setupBookingReceipt. A null booking leaves the row visible but empty.
        if (bookingModel != null) {
            binding.checkinCheckout.setupBooking(bookingModel.getStartDate(), bookingModel.getStartTime(),
                    bookingModel.getEndDate(), bookingModel.getEndTime());
        }

        binding.totalAmountText.setText(Utils.getString(getContext(), R.string.payment_totalPriceForStay));

        // A null room leaves the local price layout as the layout defines it.
        if (room != null) {
            if (room.getMinRate() > 0) {
                binding.localPriceLayout.setVisibility(VISIBLE);

                double price = room.getMinRate();
                // The rate is multiplied by the number of room filters when there are more than
                // one. For example, min rate 100.0 with 3 filters and code EUR shows "EUR 300.00",
                // in the default locale's decimal format. One filter shows "EUR 100.00".
                if (bookAStayFilter != null && bookAStayFilter.getRoomFilterList().size() > 1) {
                    binding.totalPriceLocalPrice.setText(String.format("%s %.2f", currencyCode, (price * bookAStayFilter.getRoomFilterList().size())));
                } else {
                    binding.totalPriceLocalPrice.setText(String.format("%s %.2f", currencyCode, price));
                }
            } else {
                // A zero or negative rate hides the local price row.
                binding.localPriceLayout.setVisibility(GONE);
                binding.totalPriceLocalPrice.setText(Utils.getString(getContext(), R.string.common_error));
            }
        }

        showReceiptInfo(receipt);
        showPayments(receipt.getBillItemList());

        if (!TextUtils.isBlank(receipt.getInvoiceImage())) {
            setupReceiptImage(receipt.getInvoiceImage());
        } else if (bookingModel != null && !TextUtils.isBlank(bookingModel.getHotelImageUrl())) {
            setupReceiptImage(bookingModel.getHotelImageUrl());
        }
    }

    /**
     * Appends one TwoPartItem per bill item that has a description or a positive prioritized
     * amount. Existing children are not removed, so a second call adds the items again. A null or
     * empty list adds nothing.
     */
    public final void showPayments(List<BillItem> billItemList) {
        if (Utils.isCollectionEmpty(billItemList)) {
            return;
        }

        for (BillItem billItem : billItemList) {
            if (billItem.getDescription() != null || billItem.getPrioritizedAmount() > 0) {
                TwoPartItem twoPartItem = new TwoPartItem(getContext());
                twoPartItem.setupView(billItem);
                binding.paidItemsLayout.addView(twoPartItem);
            }
        }
    }

    /**
     * Writes the total, payment method, id, date and completion state. A null receipt leaves every
     * view untouched.
     */
    @SuppressLint("DefaultLocale")
    public final void showReceiptInfo(Receipt receipt) {
        if (receipt == null) {
            return;
        }

        // The total appears in two views with the same "code amount" text, and only when a
        // currency code exists.
        if (!TextUtils.isBlank(receipt.getCurrencyCode())) {
            binding.totalAmountContent.setText(String.format("%s %s", receipt.getCurrencyCode(), receipt.getTotalAmount()));
            binding.receiptTotalAmount.setText(String.format("%s %s", receipt.getCurrencyCode(), receipt.getTotalAmount()));
        }
        binding.totalAmountContent.setTextColor(Utils.getColor(getContext(), R.color.AG_Black));

        // Type and card number are joined with a space and then trimmed, so a missing part leaves
        // no stray space. For example, "Visa" with "**** 1234" gives "Visa **** 1234", and the
        // card alone gives "**** 1234".
        if (!TextUtils.isBlank(receipt.getPaymentType()) || !TextUtils.isBlank(receipt.getCardNumber())) {
            binding.paymentType.setText(String.format("%s %s",
                    receipt.getPaymentType() != null ? receipt.getPaymentType() : "",
                    receipt.getCardNumber() != null ? receipt.getCardNumber() : "").trim());
        }

        if (!TextUtils.isBlank(receipt.getId())) {
            binding.receiptId.setText(Utils.getString(getContext(), R.string.receipts_paymentId, receipt.getId()));
        }

        if (receipt.getDate() != null) {
            binding.receiptDate.setText(DateUtils.formatDate(receipt.getDate(), "dd. MMMM yyyy HH:mm:ss"));
        }

        // A payment type equal to the PayOnArrival constant's name shows the booking-confirmed
        // text and swaps the done view for the pay-on-arrival image. It reads the context field,
        // so it needs the non-preview constructor path.
        if (!TextUtils.isBlank(receipt.getPaymentType()) && receipt.getPaymentType().equals(Bill.PaymentDueType.PayOnArrival.name())) {
            binding.completeText.setText(Utils.getString(context, R.string.payment_bookingConfirmed));
            binding.lottieDoneView.setVisibility(GONE);
            binding.payOnArrivalImage.setVisibility(VISIBLE);
        }
    }

    /**
     * post runs after layout, so getHeight returns the measured height. The receipt is first moved
     * up by that height. After 1000 ms it slides to -150 times the multiplier with an overshoot.
     */
    public final void startAnimation() {
        binding.receiptOverallLayout.post(() ->
                setupPrintAnimation(binding.receiptOverallLayout.getHeight())
        );

        binding.receiptOverallLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The animation length in milliseconds equals the layout height in pixels, so a
                // 900 px receipt animates for 900 ms.
                int duration = binding.receiptOverallLayout.getHeight();
                Context context = ReceiptLayout.this.context;

                try {
                    int height = context.getResources().getDisplayMetrics().heightPixels;
                    // The density is truncated to an int. At 2400 px and density 3.0, size is 800
                    // and multiplier is 3, so the resting offset is -450 px. A density below 1
                    // is treated as 1.
                    int density = Math.max(1, (int) ReceiptLayout.this.getResources().getDisplayMetrics().density);
                    int size = height / density;
                    int multiplier = (height / size);

                    binding.receiptOverallLayout.animate().translationY(-150 * (multiplier))
                            .setInterpolator(new OvershootInterpolator(1.0f)).setDuration(duration)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                }
                            });
                } catch (Exception exception) {
                }
            }
        }, 1000);
    }

    /**
     * Returns the inner overall layout, the view that the animations move, not this
     * RelativeLayout.
     */
    public View getReceiptLayout() {
        return binding.receiptOverallLayout;
    }

}

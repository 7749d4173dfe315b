/*
 * Renders the payment section of a booking screen. The constructor inflates payment_layout,
 * collects its child views into a binding and applies fonts; callers then fill it through the
 * setup methods. isWithPayment hides the payment rows, and setupBillItemList rebuilds the list of
 * bill lines. setupBookAStayPayment or setupBookingPayment add a total price row to the detail
 * list and choose which header rows show. Both add that row only when the detail list does not
 * already end in a PriceDetailItem, so a repeat call normally adds nothing. All state lives in the
 * binding's views.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.BookAStay.BaseRateInfo;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Hotel.Hotel;
import ag.app.android.Model.Payment.Bill;
import ag.app.android.Model.Payment.PaymentDetail;
import ag.app.android.Model.Payment.SubClasses.BillItem;
import ag.app.android.R;
import ag.app.android.Utils.DateUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.PaymentLayoutBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

public class PaymentLayout extends RelativeLayout {

    /**
     * Built once in the constructor from the looked-up children, and public so callers can reach
     * the views directly, as the getters below also do.
     */
    public final PaymentLayoutBinding binding;

    /**
     * No injector fills this; the constructor assigns it by hand from the application component.
     */
    @Inject public FontProvider fontProvider;

    /**
     * This two-argument constructor is the only one, so code that creates the view must pass an
     * AttributeSet or null. Construction throws if any child ID is missing from payment_layout.
     */
    public PaymentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With attachToRoot false, inflate returns the layout's own root, which addView then makes
        // the single child of this view.
        View view = inflater.inflate(R.layout.payment_layout, this, false);
        addView(view);

        TextView bookingSummaryText = (TextView) requireChildView(view, R.id.booking_summary_text);
        // These views are looked up only so construction fails fast when they are missing; the
        // results are not kept.
        requireChildView(view, R.id.card_and_content);
        requireChildView(view, R.id.card_and_content_divider);
        AGDivider cardBottomDivider = (AGDivider) requireChildView(view, R.id.card_bottom_divider);
        ConstraintLayout cardLayout = (ConstraintLayout) requireChildView(view, R.id.card_layout);
        AGDivider cardTopDivider = (AGDivider) requireChildView(view, R.id.card_top_divider);
        AGDivider checkInDivider = (AGDivider) requireChildView(view, R.id.check_in_divider);
        CheckInOutText checkinCheckout = (CheckInOutText) requireChildView(view, R.id.checkin_checkout);
        AGDivider creditCardAuthDivider = (AGDivider) requireChildView(view, R.id.credit_card_auth_divider);
        CreditCardAuthorizationInformationItem creditCardAuthItem =
                (CreditCardAuthorizationInformationItem) requireChildView(view, R.id.credit_card_auth_item);
        requireChildView(view, R.id.next_arrow);
        requireChildView(view, R.id.payment_content_layout);
        AGDivider paymentDetailItemsDivider = (AGDivider) requireChildView(view, R.id.payment_detail_items_divider);
        LinearLayout paymentDetailItemsLayout = (LinearLayout) requireChildView(view, R.id.payment_detail_items_layout);
        TextView paymentDetailTitle = (TextView) requireChildView(view, R.id.payment_detail_title);
        requireChildView(view, R.id.payment_overall_layout);
        LinearLayout paymentsLayout = (LinearLayout) requireChildView(view, R.id.payments_layout);
        requireChildView(view, R.id.primary_payment_wrapper);
        LinearLayout totalPriceContainer = (LinearLayout) requireChildView(view, R.id.total_price_container);
        TextView totalPriceContent = (TextView) requireChildView(view, R.id.total_price_content);
        TextView totalPriceText = (TextView) requireChildView(view, R.id.total_price_text);
        TextView vatContent = (TextView) requireChildView(view, R.id.vat_content);
        LinearLayout vatLayout = (LinearLayout) requireChildView(view, R.id.vat_layout);
        TextView vatText = (TextView) requireChildView(view, R.id.vat_text);

        binding = new PaymentLayoutBinding(bookingSummaryText, cardBottomDivider, cardLayout, cardTopDivider,
                checkInDivider, checkinCheckout, creditCardAuthDivider, creditCardAuthItem, paymentDetailItemsDivider,
                paymentDetailItemsLayout, paymentDetailTitle, paymentsLayout, totalPriceContainer, totalPriceContent,
                totalPriceText, vatContent, vatLayout, vatText);

        // The application context must be an AeroGuestApplication, or this cast throws
        // ClassCastException.
        DaggerIApplicationsComponent$IApplicationsComponentImpl component = ((AeroGuestApplication) context.getApplicationContext()).component;
        fontProvider = component.fontProvider.get();
        AGLogger logger = component.providesLoggerProvider.get();

        fontProvider.setFont(totalPriceText, "Poppins-Bold");
        fontProvider.setFont(totalPriceContent, "Poppins-Bold");
        fontProvider.setFont(paymentDetailTitle, "Poppins-Bold");
        fontProvider.setFont(vatText, "Poppins-Regular");
        fontProvider.setFont(vatContent, "Poppins-Medium");
        totalPriceContent.setTextColor(Utils.getColor(getContext(), R.color.AG_Black));
    }

    /** Finds a required child of the inflated layout, failing with its resource name when it is absent. */
    private static View requireChildView(View root, int id) {
        // Returns null instead of throwing when no view under root has the ID; the check below
        // turns that into an exception.
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            // getResourceName gives the full package:type/name form, so the message names the
            // exact missing ID.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    /**
     * Only false does anything: it hides the payments list, the total, the VAT and two dividers.
     * Passing true does not show them again after an earlier false.
     */
    public final void isWithPayment(boolean isWithPayment) {
        if (!isWithPayment) {
            binding.paymentsLayout.setVisibility(GONE);
            binding.totalPriceContainer.setVisibility(GONE);
            binding.vatLayout.setVisibility(GONE);
            binding.paymentDetailItemsDivider.setVisibility(GONE);
            binding.creditCardAuthDivider.setVisibility(GONE);
        }
    }

    /**
     * The list is cleared first, so each call shows only the given items; a list that
     * Utils.isCollectionEmpty reports as empty leaves it empty.
     */
    public void setupBillItemList(List<BillItem> billItemList) {
        binding.paymentsLayout.removeAllViews();

        if (!Utils.isCollectionEmpty(billItemList)) {
            for (BillItem billItem : billItemList) {
                // An item is considered only if it has a description or a positive amount.
                if (billItem.getDescription() != null || billItem.getPrioritizedAmount() > 0) {
                    // A discount is shown whatever its amount, and its type must equal "Discount"
                    // exactly. For example, a Discount with a description and amount 0 is shown, a
                    // non-discount with the same values is skipped, and a Discount with no
                    // description and amount 0 never reaches here.
                    if (billItem.getType() != null && billItem.getType().equals("Discount")) {

                        TwoPartItem item = new TwoPartItem(getContext());
                        item.setupView(billItem);

                        binding.paymentsLayout.addView(item);
                    } else if (billItem.getPrioritizedAmount() > 0) {

                        // Any other type needs a positive prioritized amount.
                        TwoPartItem item = new TwoPartItem(getContext());
                        item.setupView(billItem);

                        binding.paymentsLayout.addView(item);
                    }
                }
            }
        }
    }

    /**
     * Hides the check-in row and shows the detail list, its divider and the booking summary. bill
     * must not be null whenever baseRate is non-null, because its total is read then.
     */
    public void setupBookAStayPayment(Bill bill, ReservationModel reservationModel, BaseRateInfo baseRate) {

        binding.checkinCheckout.setVisibility(GONE);
        binding.checkInDivider.setVisibility(GONE);
        binding.paymentDetailItemsLayout.setVisibility(VISIBLE);
        binding.paymentDetailItemsDivider.setVisibility(VISIBLE);

        binding.bookingSummaryText.setVisibility(VISIBLE);

        // A missing base rate or a total of 0 or less hides the detail list instead, through the
        // else branch.
        if (baseRate != null && bill.getTotalAmount() > 0) {
            try {
                // On an empty list, getChildAt(-1) returns null, which is not a PriceDetailItem,
                // so the row is added; a list that already ends in one is left alone.
                if (!(binding.paymentDetailItemsLayout.getChildAt(binding.paymentDetailItemsLayout.getChildCount() - 1) instanceof PriceDetailItem)) {

                    PriceDetailItem localPriceItem = new PriceDetailItem(getContext());
                    localPriceItem.setupView(new PaymentDetail("LocalPrice", bill.getCurrencyCode(), bill.getTotalAmount()));
                    binding.paymentDetailItemsLayout.addView(localPriceItem);

                    // This row is added only together with the LocalPrice row above.
                    if (bill.getPaymentDueType() != null && bill.getPaymentDueType().equals(Bill.PaymentDueType.PayOnArrival.name())) {

                        // Shows the same total again under PayOnArrival, when the bill's due type
                        // string equals that constant's name exactly.
                        PriceDetailItem payOnArrivalItem = new PriceDetailItem(getContext());
                        payOnArrivalItem.setupView(new PaymentDetail("PayOnArrival", bill.getCurrencyCode(), bill.getTotalAmount()));
                        binding.paymentDetailItemsLayout.addView(payOnArrivalItem);
                    }
                }
            } catch (Exception e) {
                // If anything in the try throws, one LocalPrice row is added without the
                // last-child check and without a PayOnArrival row.
                PriceDetailItem localPriceItem = new PriceDetailItem(getContext());
                localPriceItem.setupView(new PaymentDetail("LocalPrice", bill.getCurrencyCode(), bill.getTotalAmount()));
                binding.paymentDetailItemsLayout.addView(localPriceItem);
            }
        } else
            binding.paymentDetailItemsLayout.setVisibility(GONE);
    }

    /**
     * Shows the check-in/out row and fills it from the reservation according to the bill's
     * context. It then sets the total label and adds the total row the same way
     * setupBookAStayPayment does.
     */
    public void setupBookingPayment(Bill bill, ReservationModel reservationModel, String context, Hotel hotel) {
        binding.checkinCheckout.setVisibility(VISIBLE);

        // A null reservation skips the dates and leaves the total label unchanged.
        if (reservationModel != null) {

            // Only a context that names a constant exactly, case included, is switched on; valueOf
            // would throw for any other, which is left like the default case.
            if (bill != null && bill.getContext() != null && Arrays.stream(Bill.BillContexts.values()).anyMatch(known -> known.name().equals(bill.getContext()))) {
                switch (Bill.BillContexts.valueOf(bill.getContext())) {
                    case Checkin:
                    case Checkout:
                    case HotelBeds:
                    case DirectBooking:
                    case ChannelBooking:
                        // All five booking contexts share one display: the booking state plus
                        // check-in and check-out dates and times.
                        binding.checkinCheckout.setBookingState();

                        try {
                            // The DateUtils formatted dates are tried first; if formatting throws,
                            // the raw start and end dates are shown.
                            binding.checkinCheckout.setupBooking(DateUtils.formatCheckInDate(reservationModel), reservationModel.getStartTime(),
                                    DateUtils.formatCheckOutDate(reservationModel), reservationModel.getEndTime());
                        } catch (Exception e) {
                            binding.checkinCheckout.setupBooking(reservationModel.getStartDate(), reservationModel.getStartTime(), reservationModel.getEndDate(), reservationModel.getEndTime());
                        }
                        break;

                    case LockerReservation:
                        // A locker reservation switches the row to its rent state and shows the
                        // raw start and end values.
                        binding.checkinCheckout.setRentState();

                        try {
                            binding.checkinCheckout.setupLocker(reservationModel.getStartDate(), reservationModel.getStartTime(), reservationModel.getEndDate(), reservationModel.getEndTime());
                        } catch (Exception e) {
                            // The locker period is left unset when it cannot be shown
                        }
                        break;

                    default:
                        break;
                }
            }

            // Chosen by product type alone, compared case-insensitively, whatever the bill
            // context: LOCKER gets menuPay_totalPrice, and anything else, null included, gets the
            // per-stay total.
            if (reservationModel.getProductType() != null && reservationModel.getProductType().equalsIgnoreCase("LOCKER"))
                binding.totalPriceText.setText(Utils.getString(getContext(), R.string.menuPay_totalPrice));
            else
                binding.totalPriceText.setText(Utils.getString(getContext(), R.string.payment_totalPriceForStay));
        }

        // Like the branch above, this one tolerates a null bill. A null bill or a total of 0 or
        // less hides the detail list.
        if (bill != null && bill.getTotalAmount() > 0) {
            try {
                // As in setupBookAStayPayment, an empty list gives a null last child and so gets
                // the row; here the list and divider are made visible only when the row is added.
                if (!(binding.paymentDetailItemsLayout.getChildAt(binding.paymentDetailItemsLayout.getChildCount() - 1) instanceof PriceDetailItem)) {
                    PriceDetailItem localPriceItem = new PriceDetailItem(getContext());
                    localPriceItem.setupView(new PaymentDetail("LocalPrice", bill.getCurrencyCode(), bill.getTotalAmount()));
                    binding.paymentDetailItemsLayout.addView(localPriceItem);
                    binding.paymentDetailItemsLayout.setVisibility(VISIBLE);
                    binding.paymentDetailItemsDivider.setVisibility(VISIBLE);
                }
            } catch (Exception e) {
                // The fallback adds the row and shows the divider but leaves the list's visibility
                // unchanged.
                PriceDetailItem localPriceItem = new PriceDetailItem(getContext());
                localPriceItem.setupView(new PaymentDetail("LocalPrice", bill.getCurrencyCode(), bill.getTotalAmount()));
                binding.paymentDetailItemsLayout.addView(localPriceItem);
                binding.paymentDetailItemsDivider.setVisibility(VISIBLE);
            }
        } else
            binding.paymentDetailItemsLayout.setVisibility(GONE);
    }

    public PaymentLayoutBinding getBinding() {
        return binding;
    }

    public TextView getTotalPriceContent() {
        return binding.totalPriceContent;
    }

    public TextView getVatContent() {
        return binding.vatContent;
    }
}

/*
 * Shows a stored receipt for a bill. When it is opened after a payment, it also shows a continue
 * button and logs a metric. onCreateView binds the layout and takes its dependencies from the
 * application's component. It then builds and attaches a ReceiptPresenter, loads the receipt by
 * the "BillId" argument, resolves its booking and hotel, and hands all three to
 * presenter.setupView. The ReceiptView methods fill the receipt layout, getReceiptBitmap renders
 * that layout to an image, and onDestroy detaches the presenter.
 */
package ag.app.android.view.Payment.ReceiptFragment;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Database.PaymentDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.BookAStay.Room;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Hotel.Hotel;
import ag.app.android.Model.Payment.Receipt;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ReceiptFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.ReceiptLayout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

public class ReceiptFragment extends BaseFragment implements ReceiptView {
    public ReceiptFragmentBinding binding;

    @Inject
    public HotelDb hotelDb;

    @Inject
    public BookingsDb bookingsDb;

    @Inject
    public PaymentDb paymentDb;

    @Inject
    public Preferences preferences;

    @Inject
    public AGLogger logger;

    /**
     * Replaced in onCreateView by a presenter built field by field from component providers.
     */
    @Inject
    public ReceiptPresenter presenter;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.receipt_fragment, container, false);

        // id of the first required child view that could not be found
        int missingId = R.id.continue_btn;
        AgButton continueBtn = (AgButton) ViewBindings.findChildViewById(v, R.id.continue_btn);
        ReceiptLayout receiptComponentLayout = null;
        if (continueBtn != null) {
            missingId = R.id.printer_layout;
            // printer_layout is only checked for presence; it is not kept in the binding.
            if ((RelativeLayout) ViewBindings.findChildViewById(v, R.id.printer_layout) != null) {
                missingId = R.id.receipt_component_layout;
                receiptComponentLayout = (ReceiptLayout) ViewBindings.findChildViewById(v, R.id.receipt_component_layout);
            }
        }
        // receiptComponentLayout stays null if any of the three lookups fails, so this one check
        // covers all of them, and missingId names the first failure.
        if (receiptComponentLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
        }
        binding = new ReceiptFragmentBinding((ConstraintLayout) v, continueBtn, receiptComponentLayout);

        // Requires the fragment to be attached to an activity whose application is
        // AeroGuestApplication.
        DaggerIApplicationsComponent$IApplicationsComponentImpl component = ((AeroGuestApplication) getActivity().getApplication()).component;

        preferences = component.preferences();
        // The values from this get and the similar calls below are not kept.
        component.providesContextProvider.get();
        ReceiptPresenter receiptPresenter = new ReceiptPresenter();
        receiptPresenter.guestApi = component.providesGuestApiProvider.get();
        receiptPresenter.V2guestApi = component.providesV2GuestApiProvider.get();
        component.providesLoggerProvider.get();
        receiptPresenter.hotelApi = component.providesShareBookingApiProvider.get();
        receiptPresenter.bookingApi = component.providesBookingApiProvider.get();
        receiptPresenter.v2HotelApi = component.providesShareBookingApiProvider.get();
        receiptPresenter.preferences = component.preferences();
        receiptPresenter.paymentApi = component.providesPaymentApiProvider.get();
        presenter = receiptPresenter;
        component.fontProvider.get();
        component.provideGsonProvider.get();
        paymentDb = component.paymentDbProvider.get();
        bookingsDb = component.bookingsDbProvider.get();
        hotelDb = component.hotelDbProvider.get();
        logger = component.providesLoggerProvider.get();

        // Attached before setupView is called below, so the presenter already has this view.
        presenter.attachView(this);

        // Continue goes to the booking list when the host activity implements IShowBookingList,
        // and otherwise acts as a back press.
        this.binding.continueBtn.setOnClickListener(v1 -> {
            if (getActivity() instanceof IShowBookingList) {
                ((IShowBookingList)getActivity()).showBookingList();
            } else {
                getActivity().onBackPressed();
            }
        });

        if (getIsFromPayment()) {
            this.binding.continueBtn.setVisibility(View.VISIBLE);
        }

        // Without arguments the bill id is empty, so the lookup finds no receipt or throws, and
        // the error is shown.
        String billId = getArguments() != null ? getArguments().getString("BillId") : "";
        Receipt receipt = null;
        try {
            receipt = (Receipt) paymentDb.db.getData(billId, Receipt.class);
        } catch (Exception e) {
            // an unreadable receipt is handled like a missing one
        }

        if (receipt == null) {
            showError(Utils.getString(getContext(), R.string.receipts_error));
        } else {
            ReservationModel booking = bookingsDb.getBooking(receipt.getBookingId());

            // The hotel image URL from the arguments is used only when the stored booking has
            // none.
            if (booking != null && booking.getHotelImageUrl() == null) {
                booking.setHotelImageUrl(getArguments() != null ? getArguments().getString("HotelBedsImageSerializableKey") : null);
            }

            // A booking with a hotel id supplies the hotel lookup; otherwise both booking and
            // hotel come from the "BookingId" and "HotelId" arguments, and either may be null when
            // passed on.
            if (booking != null && booking.getHotelId() != null) {
                Hotel hotel = hotelDb.getHotel(booking.getHotelId());
                presenter.setupView(booking, receipt, hotel);
            } else {
                booking = bookingsDb.getBooking(getArguments() != null ? getArguments().getString("BookingId") : null);
                Hotel hotel = hotelDb.getHotel(getArguments() != null ? getArguments().getString("HotelId") : null);
                presenter.setupView(booking, receipt, hotel);
            }
        }
        String context = receipt != null ? receipt.getContext() : null;

        // The metric is logged only after a payment. Example: context "Checkout" gives
        // "ReceiptForCheckOutWasShown". An unlisted context leaves metricName empty, so nothing is
        // logged.
        if (context != null && !TextUtils.isBlank(context) && getIsFromPayment()) {
            String metricName = "";

            switch (context) {
                case "HotelBeds":
                case "ChannelBooking":
                case "DirectBooking":
                    metricName = "ReceiptForBookAStayWasShown";
                    break;
                case "Checkin":
                    metricName = "ReceiptForCheckInWasShown";
                    break;
                case "Checkout":
                    metricName = "ReceiptForCheckOutWasShown";
                    break;
            }
            if (!TextUtils.isBlank(metricName)) {
                logger.withMetricI(new AGLogger.LeanPlumLeanLoggerTry(metricName, logger));
            }
        }
        return binding.rootView;
    }
    /**
     * A host activity can implement this so the continue button opens its booking list.
     */
    public interface IShowBookingList {
        void showBookingList();
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Pairs with attachView in onCreateView.
        presenter.detachView();
    }
    @Override
    public final void onResume() {
        super.onResume();

        // Sets the support context to Receipt on every resume.
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.Receipt.name());
    }
    @Override
    public final void setupBookAStayReceipt(Receipt receipt, ReservationModel booking, Hotel hotel) {
        String hotelId = getArguments() != null ? getArguments().getString("HotelId") : null;
        Room room = null;
        try {
            // The room is stored under "ROOM" plus the hotel id; for example, hotel id "H1" gives
            // key "ROOMH1", and with no arguments the key becomes "ROOMnull".
            room = (Room) hotelDb.db.getData("ROOM" + hotelId, Room.class);
        } catch (Exception e) {
            // an unreadable room is passed on as null
        }
        // Uses the current user's selected book-a-stay filter, and the local currency from
        // "LocalCurrencyKey", or an empty string without arguments.
        binding.receiptComponentLayout.setupBookAStayReceipt(booking, receipt, room, preferences.getSelectedBookAStayFilter(preferences.getCurrentUser().getUserId()), hotel, getArguments() != null ? getArguments().getString("LocalCurrencyKey") : "");
    }
    @Override
    public final void showError(String error) {
        super.showError(error);
        // Also stops the continue button's loading state.
        hideLoading();
    }
    /**
     * False when there are no arguments or "FromPayment" is unset.
     */
    public final Boolean getIsFromPayment() {
        return getArguments() != null && getArguments().getBoolean("FromPayment");
    }
    @Override
    public final void hideLoading() {
        binding.continueBtn.hideLoading();
    }
    @Override
    public final void setupBookingReceipt(ReservationModel reservation, Receipt receipt, Hotel hotel) {
        // A null receipt leaves the layout unchanged.
        if (receipt != null)
            binding.receiptComponentLayout.setupBookingReceipt(reservation, receipt, hotel);
    }
    public final Bitmap getReceiptBitmap() {
        // The continue button is hidden during capture and shown again afterwards only when opened
        // from payment, matching the rule in onCreateView.
        binding.continueBtn.setVisibility(View.GONE);
        View v1 = binding.receiptComponentLayout;
        if (v1 == null) {
            return null;
        }
        // The bitmap takes the layout's current size, so the layout must already be measured; a
        // zero width or height makes createBitmap throw IllegalArgumentException.
        Bitmap returnedBitmap = Bitmap.createBitmap(v1.getWidth(), v1.getHeight(), Bitmap.Config.ARGB_8888);

        // Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);

        // Get the view's background
        Drawable bgDrawable = v1.getBackground();

        if (bgDrawable != null) {
            // has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        } else {
            // does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        }

        // Draw the view on the canvas
        v1.draw(canvas);

        if (getIsFromPayment()) {
            binding.continueBtn.setVisibility(View.VISIBLE);
        }
        return returnedBitmap;
    }
}

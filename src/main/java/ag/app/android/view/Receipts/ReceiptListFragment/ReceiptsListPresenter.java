package ag.app.android.view.Receipts.ReceiptListFragment;

import ag.app.android.Control.Database.PaymentDb;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.PaymentApi;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Payment.Receipt;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 * Holds the receipt list's calls and data: the receipts of one booking, or all of the user's.
 */
public class ReceiptsListPresenter extends BasePresenter<ReceiptsListView> {
    public final String TAG = "ReceiptsListPresenter";
    @Inject
    public PaymentApi paymentApi;
    @Inject
    public PaymentDb paymentDb;
    @Inject
    public Preferences preferences;
    @Inject
    public Context context;
    public ReservationModel booking;
    public List<Receipt> receipts;

    @Inject
    public ReceiptsListPresenter() {
    }

    /** Newest first, in place; receipts without a date go last. */
    public void sortReceiptsByDateTimeDescending(List<Receipt> list) {
        list.sort(Comparator.comparing(Receipt::getDate, Comparator.nullsFirst(Comparator.naturalOrder())).reversed());
    }
}

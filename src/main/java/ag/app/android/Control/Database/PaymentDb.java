package ag.app.android.Control.Database;

import ag.app.android.Model.Payment.Bill;
import ag.app.android.Model.Payment.Receipt;
import ag.app.android.Model.Payment.ReceiptsWrapper;
import ag.app.android.Model.Payment.SubClasses.PaymentMethod;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Bills, receipts and payment methods, kept offline. Payment methods are stored per bill under
 * "PaymentMethods" plus the bill id, where the card chooser reads them.
 */
@Singleton
public class PaymentDb {
    public static final String BILL = "BILL";
    public static final String PAYMENT_METHODS = "PaymentMethods";

    public final Database db;

    @Inject
    public PaymentDb(Database db) {
        this.db = db;
    }

    public Bill getBill(String billId) {
        return (Bill) db.getData(BILL + billId, Bill.class);
    }

    public void storeBill(String billId, Bill bill) {
        db.putData(BILL + billId, bill);
    }

    public void storePaymentMethods(String billId, List<PaymentMethod> paymentMethods) {
        db.putData(PAYMENT_METHODS + billId, new ArrayList<>(paymentMethods));
    }

    /** The user's receipts as the receipt list last stored them (user id + "AllReceipts"); empty when none are. */
    public List<Receipt> getAllReceipts(String userId) {
        ReceiptsWrapper stored = (ReceiptsWrapper) db.getData(userId + "AllReceipts", ReceiptsWrapper.class);
        return stored != null && stored.getReceipts() != null ? stored.getReceipts() : new ArrayList<>();
    }
}

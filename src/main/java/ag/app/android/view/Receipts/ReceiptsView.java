package ag.app.android.view.Receipts;

import ag.app.android.Model.Payment.Receipt;

/**
 * The receipts screen, which opens one receipt from its list.
 */
public interface ReceiptsView {
    void showDetailedReceiptInfo(Receipt receipt);
}

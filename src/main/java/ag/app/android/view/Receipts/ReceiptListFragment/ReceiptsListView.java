/*
 * The receipt list's calls: a list to show, an empty state, and one receipt to open, plus the
 * error and loading calls it extends.
 */
package ag.app.android.view.Receipts.ReceiptListFragment;

import ag.app.android.Model.Payment.Receipt;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;
import ag.app.android.view.GenericInterfaces.Loading;

import java.util.List;

/**
 * What the presenters of this screen ask of it.
 */
public interface ReceiptsListView extends View, Error, Loading {
    void showReceipts(List<Receipt> receipts);

    void noReceipts();

    void showDetailedReceiptInfo(Receipt receipt);
}

package ag.app.android.Model.Payment;

import java.io.Serializable;
import java.util.List;

/**
 * A list of receipts as the offline store keeps it.
 */
public class ReceiptsWrapper implements Serializable {
    private List<Receipt> Receipts;

    public ReceiptsWrapper() {
    }

    public ReceiptsWrapper(List<Receipt> receipts) {
        Receipts = receipts;
    }

    public List<Receipt> getReceipts() {
        return Receipts;
    }
}

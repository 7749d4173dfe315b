package ag.app.android.Model.Payment;

import java.io.Serializable;

/**
 * Receipts wrapper, as the server sends it and the screens use it.
 */
public class ReceiptsWrapper implements Serializable {
    private String AllReceipts;

    public ReceiptsWrapper() {
    }

    public ReceiptsWrapper(String allReceipts) {
        AllReceipts = allReceipts;
    }

    public String getAllReceipts() {
        return AllReceipts;
    }

    public void setAllReceipts(String allReceipts) {
        AllReceipts = allReceipts;
    }
}

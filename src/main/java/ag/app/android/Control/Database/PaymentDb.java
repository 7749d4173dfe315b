package ag.app.android.Control.Database;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Bills, receipts and payment methods, kept offline.
 */
@Singleton
public class PaymentDb {
    public final Database db;

    @Inject
    public PaymentDb(Database db) {
        this.db = db;
    }
}

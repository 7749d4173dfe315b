/*
 * Builds a PaymentDb from the provided Database; every get call returns a new instance, as this
 * provider caches nothing.
 */
package ag.app.android.Control.Database;

import javax.inject.Provider;

public final class PaymentDb_Factory implements Provider<PaymentDb> {
    public final Provider<Database> dbProvider;

    public PaymentDb_Factory(Provider<Database> dbProvider) {
        this.dbProvider = dbProvider;
    }

    @Override
    public PaymentDb get() {
        return new PaymentDb(dbProvider.get());
    }
}

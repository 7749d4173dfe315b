/*
 * Builds a HotelDb from the provided Database; each get call returns a new instance, as this
 * provider keeps none.
 */
package ag.app.android.Control.Database;

import javax.inject.Provider;

public final class HotelDb_Factory implements Provider<HotelDb> {
    public final Provider<Database> dbProvider;

    public HotelDb_Factory(Provider<Database> dbProvider) {
        this.dbProvider = dbProvider;
    }

    @Override
    public HotelDb get() {
        return new HotelDb(dbProvider.get());
    }
}

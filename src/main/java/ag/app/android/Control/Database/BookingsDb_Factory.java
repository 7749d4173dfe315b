/*
 * Builds a BookingsDb from a provided Database and Gson, asking each provider afresh on every get
 * call; nothing is cached here, so each call returns a new store.
 */
package ag.app.android.Control.Database;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class BookingsDb_Factory implements Provider<BookingsDb> {
    public final Provider<Database> dbProvider;
    public final Provider<Gson> gsonProvider;

    public BookingsDb_Factory(Provider<Database> dbProvider, Provider<Gson> gsonProvider) {
        this.dbProvider = dbProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public BookingsDb get() {
        return new BookingsDb(dbProvider.get(), gsonProvider.get());
    }
}

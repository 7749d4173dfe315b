/*
 * Builds a BookAStayDb from the provided Database; every get call makes a new instance, as nothing
 * is cached here.
 */
package ag.app.android.Control.Database;

import javax.inject.Provider;

public final class BookAStayDb_Factory implements Provider<BookAStayDb> {
    public final Provider<Database> dbProvider;

    public BookAStayDb_Factory(Provider<Database> dbProvider) {
        this.dbProvider = dbProvider;
    }

    @Override
    public BookAStayDb get() {
        return new BookAStayDb(dbProvider.get());
    }
}

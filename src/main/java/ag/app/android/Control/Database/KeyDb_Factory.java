/*
 * Builds a KeyDb from the provided Database; each get call makes a fresh instance, since nothing
 * is cached here.
 */
package ag.app.android.Control.Database;

import javax.inject.Provider;

public final class KeyDb_Factory implements Provider<KeyDb> {
    public final Provider<Database> dbProvider;

    public KeyDb_Factory(Provider<Database> dbProvider) {
        this.dbProvider = dbProvider;
    }

    @Override
    public KeyDb get() {
        return new KeyDb(dbProvider.get());
    }
}

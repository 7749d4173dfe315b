/*
 * Builds a UserDb from the provided Database; each get call makes a new instance, since nothing is
 * cached here.
 */
package ag.app.android.Control.Database;

import javax.inject.Provider;

public final class UserDb_Factory implements Provider<UserDb> {
    public final Provider<Database> dbProvider;

    public UserDb_Factory(Provider<Database> dbProvider) {
        this.dbProvider = dbProvider;
    }

    @Override
    public UserDb get() {
        return new UserDb(dbProvider.get());
    }
}

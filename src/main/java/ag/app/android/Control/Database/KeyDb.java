package ag.app.android.Control.Database;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The mobile-key state of the user's device (endpoint health, lock-maker key chains), kept offline.
 */
@Singleton
public class KeyDb {
    public final Database db;

    @Inject
    public KeyDb(Database db) {
        this.db = db;
    }
}

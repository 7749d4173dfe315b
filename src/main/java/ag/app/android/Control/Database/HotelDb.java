package ag.app.android.Control.Database;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Hotels and what belongs to them (key sites, doors, registration cards, loyalty programmes), kept offline.
 */
@Singleton
public class HotelDb {
    public final Database db;

    @Inject
    public HotelDb(Database db) {
        this.db = db;
    }
}

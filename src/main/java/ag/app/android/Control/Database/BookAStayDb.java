package ag.app.android.Control.Database;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Book-a-stay searches: the filter, hotels, their content and rooms, kept offline.
 */
@Singleton
public class BookAStayDb {
    public final Database db;

    @Inject
    public BookAStayDb(Database db) {
        this.db = db;
    }
}

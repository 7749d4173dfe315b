package ag.app.android.Injection;

/**
 * The offline store (Control.Database.Database) that every *Db class works on.
 */
public class DatabaseModule {
}

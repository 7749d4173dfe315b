package ag.app.android.Injection;

/**
 * The app's logger (Control.Logging.AGLogger).
 */
public class AGLoggerModule {
}

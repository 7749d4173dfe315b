package ag.app.android.Control.Logging;

/**
 * Builds the analytics event a screen logs, when the logger logs it.
 */
public interface LoggerListener {
    LogEvent createLogEvent();
}

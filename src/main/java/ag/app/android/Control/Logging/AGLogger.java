package ag.app.android.Control.Logging;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;

/**
 * The app's logger: messages by level, and metrics (named counts or property maps) as one log line each,
 * under the tag "AeroGuest".
 */
public class AGLogger {
    public static final String TAG = "AeroGuest";

    public final Context context;

    public AGLogger(Context context) {
        this.context = context;
    }

    public void logD(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public void logI(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public void logW(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public void logE(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    /** An error with what came with it, e.g. the server's error body. */
    public void logE(String message, Object detail) {
        Log.e(TAG, message + " " + detail);
    }

    /** Counts, e.g. {"KeyIssued": 1}. */
    public void withMetricI(Map<String, Integer> counts) {
        Log.i(TAG, "metric " + new TreeMap<>(counts));
    }

    /** One named event. */
    public void withMetricI(MetricModel metric) {
        Log.i(TAG, "metric {" + metric.name + "=1}");
    }

    /** Properties that the function builds when the metric is logged. */
    public void withMetricI(Function properties) {
        Log.i(TAG, "metric " + new TreeMap<>(properties.apply()));
    }

    /** A value that a Kotlin lambda builds when the metric is logged. */
    public void withMetricI(kotlin.jvm.functions.Function0<?> metric) {
        Log.i(TAG, "metric " + metric.invoke());
    }

    /** An analytics event that the listener builds when it is logged. */
    public void withMetricI(LoggerListener listener) {
        Log.i(TAG, "metric " + listener.createLogEvent());
    }

    /** Properties that the caller puts into the map it is handed. */
    public void withMetricI(Consumer<Map<String, String>> properties) {
        Map<String, String> metrics = new HashMap<>();
        properties.accept(metrics);
        Log.i(TAG, "metric " + new TreeMap<>(metrics));
    }

    /** A named event that a screen logs through its logger. */
    public static class LeanPlumLeanLoggerTry extends MetricModel {
        public final AGLogger logger;

        public LeanPlumLeanLoggerTry(String name, AGLogger logger) {
            super(name);
            this.logger = logger;
        }
    }
}

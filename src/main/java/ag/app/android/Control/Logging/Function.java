package ag.app.android.Control.Logging;

import java.util.Map;

/**
 * Builds the properties of a metric when it is logged.
 */
public interface Function {
    Map<String, String> apply();
}

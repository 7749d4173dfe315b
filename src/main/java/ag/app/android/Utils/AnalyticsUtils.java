/*
 * Builds an analytics event from a name and a sorted parameter map, then turns it into a
 * MetricModel holding one line of text. All three add methods write into the same map, so a later
 * call with a key already present replaces the earlier value.
 */
package ag.app.android.Utils;

import ag.app.android.Control.Logging.MetricModel;

import android.content.Context;

import java.util.Map;
import java.util.TreeMap;

/**
 * Analytics events the screens log through AGLogger, with their parameters.
 */
public final class AnalyticsUtils {
    public static final String VIEW_LIST = "ViewList";
    public static final String VIEW_LIST_TYPE = "ViewListType";

    private AnalyticsUtils() {
    }

    /** One named event and its parameters: the event's own, the user's and the session's. */
    public static final class AnalyticsEventMetricBuilder {
        private final String name;
        /**
         * A TreeMap keeps the keys sorted, so the built text lists parameters alphabetically
         * whatever order they were added in; a null key throws.
         */
        private final Map<String, Object> parameters = new TreeMap<>();

        public AnalyticsEventMetricBuilder(String name) {
            this.name = name;
        }

        public AnalyticsEventMetricBuilder addParameter(String key, Object value) {
            parameters.put(key, value);
            return this;
        }

        public AnalyticsEventMetricBuilder withFbFirebaseParameter(String key, Object value) {
            return addParameter(key, value);
        }

        public AnalyticsEventMetricBuilder withIterableParameter(String key, Object value) {
            return addParameter(key, value);
        }

        public MetricModel build(Context context) {
            // For example, name "ViewList" with ViewListType=Hotels gives "ViewList
            // {ViewListType=Hotels}"; the context is not used.
            return new MetricModel(name + " " + parameters);
        }
    }
}

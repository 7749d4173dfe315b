/*
 * Events are put together with Builder: setName, then addDimension once per key, then
 * setAwsKinesisStreamName, then build. A LoggerListener returns the built event, and AGLogger
 * writes it as one line through toString.
 */
package ag.app.android.Control.Logging;

import java.util.Map;
import java.util.TreeMap;

/**
 * A logged analytics event: its name, its dimensions and the stream it goes to. Also the keys and event names of
 * the metrics that the claim-a-booking screens log.
 */
public final class LogEvent {
    public static final String EVENT = "Event";
    public static final String VALUE = "Value";
    public static final String GRAB_ALLOW_LOCATION = "GrabAllowLocation";
    public static final String GRAB_USE_LOCATION = "GrabUseLocation";
    public static final String GRAB_ATTEND = "GrabAttend";
    public static final String GRAB_DECLINE = "GrabDecline";

    public final String name;
    public final Map<String, Object> dimensions;
    public final String streamName;

    private LogEvent(String name, Map<String, Object> dimensions, String streamName) {
        this.name = name;
        this.dimensions = dimensions;
        this.streamName = streamName;
    }

    @Override
    public String toString() {
        // The stream name is left out of this text. For example, name "Claim" with Value=1 added
        // before Event="GrabAttend" prints "Claim {Event=GrabAttend, Value=1}".
        return name + " " + dimensions;
    }

    public static final class Builder {
        private String name;
        /**
         * The TreeMap keeps keys sorted, so dimensions print in key order whatever order they were
         * added in. A repeated key keeps its last value, and a null key throws.
         */
        private final Map<String, Object> dimensions = new TreeMap<>();
        private String streamName;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder addDimension(String key, Object value) {
            dimensions.put(key, value);
            return this;
        }

        public Builder setAwsKinesisStreamName(String streamName) {
            this.streamName = streamName;
            return this;
        }

        public LogEvent build() {
            // The event keeps this builder's own map rather than a copy, so an addDimension after
            // build also changes the events already built. A name or stream name that was never
            // set stays null.
            return new LogEvent(name, dimensions, streamName);
        }
    }
}

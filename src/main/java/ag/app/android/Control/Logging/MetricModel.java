package ag.app.android.Control.Logging;

/**
 * A metric that is a single named event.
 */
public class MetricModel {
    public final String name;

    public MetricModel(String name) {
        this.name = name;
    }
}

package ag.app.android.Injection.api;

/**
 * The base URL of StatisticsApi. It must end in "/".
 */
public class StatisticsApiModule {
    public final String baseUrl;

    public StatisticsApiModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}

package ag.app.android.Injection.api;

/**
 * The base URL of V2BookAStayApi. It must end in "/".
 */
public class V2BookAStayApiModule {
    public final String baseUrl;

    public V2BookAStayApiModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}

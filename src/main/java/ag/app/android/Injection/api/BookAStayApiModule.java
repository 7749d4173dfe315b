package ag.app.android.Injection.api;

/**
 * The base URL of BookAStayApi. It must end in "/".
 */
public class BookAStayApiModule {
    public final String baseUrl;

    public BookAStayApiModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}

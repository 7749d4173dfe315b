package ag.app.android.Injection;

/**
 * The HTTP stack every API shares: the response cache, the OkHttpClient with its interceptors, and the
 * Retrofit builder that turns JSON (UpperCamelCase keys) into the models.
 */
public class NetModule {
    public static final long CACHE_SIZE = 10L * 1024 * 1024;
}

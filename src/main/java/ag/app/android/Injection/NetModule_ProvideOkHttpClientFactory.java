/*
 * Assembles the OkHttpClient from three interceptor providers and a cache provider. Each get calls
 * every provider again and returns a new client.
 */
package ag.app.android.Injection;

import ag.app.android.Integration.api.ApiLogger_Factory;
import ag.app.android.Integration.api.AuthInterceptor_Factory;
import ag.app.android.Integration.api.CacheControlInterceptor_Factory;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class NetModule_ProvideOkHttpClientFactory implements Provider<OkHttpClient> {
    public final NetModule module;
    public final AuthInterceptor_Factory authInterceptorProvider;
    public final ApiLogger_Factory apiLoggerProvider;
    public final CacheControlInterceptor_Factory cacheControlInterceptorProvider;
    public final Provider<Cache> cacheProvider;

    public NetModule_ProvideOkHttpClientFactory(NetModule module, AuthInterceptor_Factory authInterceptorProvider,
            ApiLogger_Factory apiLoggerProvider, CacheControlInterceptor_Factory cacheControlInterceptorProvider, Provider<Cache> cacheProvider) {
        this.module = module;
        this.authInterceptorProvider = authInterceptorProvider;
        this.apiLoggerProvider = apiLoggerProvider;
        this.cacheControlInterceptorProvider = cacheControlInterceptorProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public OkHttpClient get() {
        // Application interceptors run in the order they are added. A request passes through auth,
        // then the logger, then cache control before it reaches the network, and the response
        // returns through them in reverse, so reordering changes what each one sees. Connect and
        // read time out after 30 seconds each. The write timeout is not set here, so OkHttp's
        // default applies.
        return new OkHttpClient.Builder()
                .addInterceptor(authInterceptorProvider.get())
                .addInterceptor(apiLoggerProvider.get())
                .addInterceptor(cacheControlInterceptorProvider.get())
                .cache(cacheProvider.get())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }
}

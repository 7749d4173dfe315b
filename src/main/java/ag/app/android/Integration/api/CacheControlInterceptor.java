package ag.app.android.Integration.api;

import ag.app.android.Control.Preferences;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp interceptor that answers GET requests from the HTTP cache while the device is offline (as the
 * connectivity monitor last saw it), so screens still show what was loaded before.
 */
public final class CacheControlInterceptor implements Interceptor {
    public final Preferences preferences;

    @Inject
    public CacheControlInterceptor(Preferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if ("GET".equals(request.method()) && "Disconnected".equals(preferences.getInternetStatus())) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        return chain.proceed(request);
    }
}

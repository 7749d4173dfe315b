/*
 * OkHttp interceptor that tags the current thread's network traffic for Android traffic statistics
 * and logs each request's path through the injected logger. It then passes the request on
 * unchanged.
 */
package ag.app.android.Integration.api;

import ag.app.android.Control.Logging.AGLogger;

import android.net.TrafficStats;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ApiLogger implements Interceptor {
    @Inject
    public AGLogger logger;

    @Inject
    public ApiLogger() {
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Set before proceed so sockets opened for this request on this thread are counted under
        // the tag; the value is used as given.
        TrafficStats.setThreadStatsTag(305397761);
        Request request = chain.request();
        // encodedPath excludes the host and query string, so query values never reach the log.
        this.logger.logI("ApiRequest: " + request.url().encodedPath());
        return chain.proceed(request);
    }
}

package ag.app.android.Integration.api;

import ag.app.android.Control.Preferences;

import android.content.Context;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp interceptor that signs each request with the session token ("Authorization: Bearer ...") and
 * the device id, when the user is signed in.
 */
public final class AuthInterceptor implements Interceptor {
    public final Preferences preferences;
    public final Context context;

    @Inject
    public AuthInterceptor(Preferences preferences, Context context) {
        this.preferences = preferences;
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder().header("DeviceId", preferences.getDevId());
        String token = preferences.getToken();
        if (token != null && !token.isEmpty()) request.header("Authorization", "Bearer " + token);
        return chain.proceed(request.build());
    }
}

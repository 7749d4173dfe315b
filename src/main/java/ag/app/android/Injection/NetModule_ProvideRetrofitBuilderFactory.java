/*
 * Prepares a Retrofit.Builder with the client, a Gson converter and a main-thread callback
 * executor. The base URL is left unset, so each API factory must set it before build().
 */
package ag.app.android.Injection;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetModule_ProvideRetrofitBuilderFactory implements Provider<Retrofit.Builder> {
    public final NetModule module;
    public final Provider<OkHttpClient> clientProvider;

    public NetModule_ProvideRetrofitBuilderFactory(NetModule module, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    @Override
    public Retrofit.Builder get() {
        // A Gson instance is made on every get, and it decides how JSON keys map onto model
        // fields.
        Gson gson = (Gson) new NetModule_ProvideGsonFactory(module).get();
        // Answers reach the screens on the main thread, as Retrofit hands them over on a device.
        Handler mainThread = new Handler(Looper.getMainLooper());
        // Each get returns a new builder, so a baseUrl set by one API factory never reaches
        // another.
        return new Retrofit.Builder().client(clientProvider.get()).addConverterFactory(GsonConverterFactory.create(gson))
                .callbackExecutor(mainThread::post);
    }
}

package ag.app.android.Injection;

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
        Gson gson = (Gson) new NetModule_ProvideGsonFactory(module).get();
        return new Retrofit.Builder().client(clientProvider.get()).addConverterFactory(GsonConverterFactory.create(gson));
    }
}

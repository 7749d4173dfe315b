/*
 * Gives out V7PaymentApi: each get sets module.baseUrl on a builder drawn from builderProvider,
 * builds Retrofit and returns a newly generated proxy.
 */
package ag.app.android.Injection.api;

import ag.app.android.Integration.api.V7PaymentApi;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates a V7PaymentApi proxy on module.baseUrl, with a new Retrofit instance built on every get
 * call.
 */
public final class V7PaymentApiModule_ProvidesV7PaymentApiFactory implements Provider {
    public final V7PaymentApiModule module;
    public final Provider<Retrofit.Builder> builderProvider;

    public V7PaymentApiModule_ProvidesV7PaymentApiFactory(V7PaymentApiModule module, Provider<Retrofit.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    public Object get() {
        // An unparseable URL, or a path not closed by "/", makes Retrofit throw
        // IllegalArgumentException before any request runs.
        V7PaymentApi api = this.builderProvider.get().baseUrl(this.module.baseUrl).build().create(V7PaymentApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}

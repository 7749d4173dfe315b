/*
 * Produces a V6PaymentApi client per get from the module's base URL and a builder from
 * builderProvider; Retrofit supplies the interface implementation and nothing is kept.
 */
package ag.app.android.Injection.api;

import ag.app.android.Integration.api.V6PaymentApi;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates a V6PaymentApi proxy on module.baseUrl, with a new Retrofit instance built on every get
 * call.
 */
public final class V6PaymentApiModule_ProvidesV6PaymentApiFactory implements Provider {
    public final V6PaymentApiModule module;
    /**
     * Settings already on the builder it returns, like the HTTP client and converters, shape every
     * proxy made here.
     */
    public final Provider<Retrofit.Builder> builderProvider;

    public V6PaymentApiModule_ProvidesV6PaymentApiFactory(V6PaymentApiModule module, Provider<Retrofit.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    public Object get() {
        V6PaymentApi api = this.builderProvider.get().baseUrl(this.module.baseUrl).build().create(V6PaymentApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}

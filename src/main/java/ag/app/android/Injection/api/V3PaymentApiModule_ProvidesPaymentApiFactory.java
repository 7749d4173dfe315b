/*
 * Provides V3PaymentApi by pointing a builder from builderProvider at the module's base URL and
 * letting Retrofit generate the interface proxy; each get repeats this.
 */
package ag.app.android.Injection.api;

import ag.app.android.Integration.api.V3PaymentApi;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates a V3PaymentApi proxy on module.baseUrl, with a new Retrofit instance built on every get
 * call.
 */
public final class V3PaymentApiModule_ProvidesPaymentApiFactory implements Provider {
    public final V3PaymentApiModule module;
    /**
     * Any client, converters or call adapters set on the builder it returns end up in the proxy.
     */
    public final Provider<Retrofit.Builder> builderProvider;

    public V3PaymentApiModule_ProvidesPaymentApiFactory(V3PaymentApiModule module, Provider<Retrofit.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    public Object get() {
        V3PaymentApi api = this.builderProvider.get().baseUrl(this.module.baseUrl).build().create(V3PaymentApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}

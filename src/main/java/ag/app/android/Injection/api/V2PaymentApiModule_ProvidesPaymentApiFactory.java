/*
 * Gives the injector a V2PaymentApi: get asks builderProvider for a builder, sets module.baseUrl
 * on it, builds Retrofit and returns the created proxy without storing it.
 */
package ag.app.android.Injection.api;

import ag.app.android.Integration.api.V2PaymentApi;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates a V2PaymentApi proxy on module.baseUrl, with a new Retrofit instance built on every get
 * call.
 */
public final class V2PaymentApiModule_ProvidesPaymentApiFactory implements Provider {
    public final V2PaymentApiModule module;
    /**
     * Its builder's other settings, such as the HTTP client and converters, carry into every proxy
     * built here.
     */
    public final Provider<Retrofit.Builder> builderProvider;

    public V2PaymentApiModule_ProvidesPaymentApiFactory(V2PaymentApiModule module, Provider<Retrofit.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    public Object get() {
        V2PaymentApi api = this.builderProvider.get().baseUrl(this.module.baseUrl).build().create(V2PaymentApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}

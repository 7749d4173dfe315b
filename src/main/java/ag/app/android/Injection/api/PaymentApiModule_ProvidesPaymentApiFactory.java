/*
 * Supplies the PaymentApi by building Retrofit against the module's baseUrl and creating a proxy
 * for the interface. Each call repeats the whole build, and the caller must cast the returned
 * Object since the Provider is raw.
 */
package ag.app.android.Injection.api;

import ag.app.android.Integration.api.PaymentApi;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PaymentApiModule_ProvidesPaymentApiFactory implements Provider {
    public final PaymentApiModule module;
    public final Provider<Retrofit.Builder> builderProvider;

    public PaymentApiModule_ProvidesPaymentApiFactory(PaymentApiModule module, Provider<Retrofit.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    public Object get() {
        PaymentApi api = this.builderProvider.get().baseUrl(this.module.baseUrl).build().create(PaymentApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}

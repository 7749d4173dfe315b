/*
 * Supplies V3BookingApi: each get combines a builder from builderProvider with module.baseUrl,
 * builds Retrofit and returns its proxy, so two callers never share one instance.
 */
package ag.app.android.Injection.api;

import ag.app.android.Integration.api.V3BookingApi;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates a V3BookingApi proxy on module.baseUrl, with a new Retrofit instance built on every get
 * call.
 */
public final class V3BookingApiModule_ProvidesBookingApiFactory implements Provider {
    public final V3BookingApiModule module;
    public final Provider<Retrofit.Builder> builderProvider;

    public V3BookingApiModule_ProvidesBookingApiFactory(V3BookingApiModule module, Provider<Retrofit.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    public Object get() {
        V3BookingApi api = this.builderProvider.get().baseUrl(this.module.baseUrl).build().create(V3BookingApi.class);
        // The null check backs the non-null provision contract; a null proxy throws
        // NullPointerException with this message.
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}

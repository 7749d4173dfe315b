/*
 * Serves VerifyHotelApi to the injector: get takes a builder from builderProvider, applies the
 * module's base URL, builds Retrofit and returns the interface proxy it generates, storing
 * nothing.
 */
package ag.app.android.Injection.api;

import ag.app.android.Integration.api.VerifyHotelApi;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates a VerifyHotelApi proxy on module.baseUrl, with a new Retrofit instance built on every get
 * call.
 */
public final class VerifyHotelApiModule_ProvidesVerifyHotelApiFactory implements Provider {
    public final VerifyHotelApiModule module;
    public final Provider<Retrofit.Builder> builderProvider;

    public VerifyHotelApiModule_ProvidesVerifyHotelApiFactory(VerifyHotelApiModule module, Provider<Retrofit.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    public Object get() {
        VerifyHotelApi api = this.builderProvider.get().baseUrl(this.module.baseUrl).build().create(VerifyHotelApi.class);
        // Upholds the non-null provision contract; a null proxy throws NullPointerException with
        // this message rather than being returned.
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}

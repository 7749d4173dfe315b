/*
 * Creates the HotelApi on each get by building Retrofit from a provided builder and the module's
 * baseUrl. That URL is read from the module on every call rather than captured in the constructor,
 * and requireNonNull guards the result.
 */
package ag.app.android.Injection.api;

import ag.app.android.Integration.api.HotelApi;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HotelApiModule_ProvidesHotelApiFactory implements Provider {
    public final HotelApiModule module;
    public final Provider<Retrofit.Builder> builderProvider;

    public HotelApiModule_ProvidesHotelApiFactory(HotelApiModule module, Provider<Retrofit.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    public Object get() {
        HotelApi api = this.builderProvider.get().baseUrl(this.module.baseUrl).build().create(HotelApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}

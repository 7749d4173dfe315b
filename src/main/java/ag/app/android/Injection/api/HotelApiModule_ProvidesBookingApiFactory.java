/*
 * Creates the BookingApi from the HotelApiModule's baseUrl: a builder from builderProvider gets
 * that URL, is built into a Retrofit instance, and create returns a proxy of the interface. A
 * fresh pair is made on each get.
 */
package ag.app.android.Injection.api;

import ag.app.android.Integration.api.BookingApi;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HotelApiModule_ProvidesBookingApiFactory implements Provider {
    public final HotelApiModule module;
    public final Provider<Retrofit.Builder> builderProvider;

    public HotelApiModule_ProvidesBookingApiFactory(HotelApiModule module, Provider<Retrofit.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    public Object get() {
        BookingApi api = this.builderProvider.get().baseUrl(this.module.baseUrl).build().create(BookingApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}

/*
 * Supplies the LoyaltyApi: each get sets the module's baseUrl on a builder from builderProvider,
 * builds a Retrofit instance and creates the interface's proxy. The base URL must end in "/" when
 * it has a path, or Retrofit throws.
 */
package ag.app.android.Injection.api;

import ag.app.android.Integration.api.LoyaltyApi;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoyaltyApiModule_LoyaltyApiFactory implements Provider {
    public final LoyaltyApiModule module;
    public final Provider<Retrofit.Builder> builderProvider;

    public LoyaltyApiModule_LoyaltyApiFactory(LoyaltyApiModule module, Provider<Retrofit.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    public Object get() {
        LoyaltyApi api = this.builderProvider.get().baseUrl(this.module.baseUrl).build().create(LoyaltyApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}

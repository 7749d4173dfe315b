/*
 * Supplies a V2SecurityApi, the interface type create is given here, built on the
 * SecurityApiModule's baseUrl. Each get builds a new Retrofit from a provided builder and creates
 * a new proxy, and the result goes back as Object through the raw Provider.
 */
package ag.app.android.Injection.api;

import ag.app.android.Integration.api.V2SecurityApi;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SecurityApiModule_ProvidesSecurityApiFactory implements Provider {
    public final SecurityApiModule module;
    public final Provider<Retrofit.Builder> builderProvider;

    public SecurityApiModule_ProvidesSecurityApiFactory(SecurityApiModule module, Provider<Retrofit.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    public Object get() {
        V2SecurityApi api = this.builderProvider.get().baseUrl(this.module.baseUrl).build().create(V2SecurityApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}

/*
 * Supplies the API interface named in create as a Retrofit proxy. Each get takes a builder from
 * builderProvider, sets the module's baseUrl, builds a new Retrofit and creates a new proxy, with
 * nothing cached. Retrofit throws if that URL has a path not ending in "/".
 */
package ag.app.android.Injection.api;

import ag.app.android.Integration.api.ApexxFintechApi;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApexxFintechApiModule_ProvidesApexxFintechApiFactory implements Provider {
    public final ApexxFintechApiModule module;
    public final Provider<Retrofit.Builder> builderProvider;

    public ApexxFintechApiModule_ProvidesApexxFintechApiFactory(ApexxFintechApiModule module, Provider<Retrofit.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    public Object get() {
        ApexxFintechApi api = this.builderProvider.get().baseUrl(this.module.baseUrl).build().create(ApexxFintechApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}

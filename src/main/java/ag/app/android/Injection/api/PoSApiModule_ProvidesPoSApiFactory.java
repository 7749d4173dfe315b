/*
 * Supplies the PoSApi: a Retrofit.Builder from builderProvider receives the module's baseUrl, is
 * built, and create returns a proxy whose methods issue the declared requests. Nothing is cached
 * between get calls, and requireNonNull enforces a non-null result.
 */
package ag.app.android.Injection.api;

import ag.app.android.Integration.api.PoSApi;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PoSApiModule_ProvidesPoSApiFactory implements Provider {
    public final PoSApiModule module;
    public final Provider<Retrofit.Builder> builderProvider;

    public PoSApiModule_ProvidesPoSApiFactory(PoSApiModule module, Provider<Retrofit.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    public Object get() {
        PoSApi api = this.builderProvider.get().baseUrl(this.module.baseUrl).build().create(PoSApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}

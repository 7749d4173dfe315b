/*
 * Turns the module's base URL and a Retrofit.Builder from builderProvider into a V3ServiceApi
 * proxy, rebuilding everything on each get and caching nothing.
 */
package ag.app.android.Injection.api;

import ag.app.android.Integration.api.V3ServiceApi;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates a V3ServiceApi proxy on module.baseUrl, with a new Retrofit instance built on every get
 * call.
 */
public final class V3ServiceApiModule_ProvidesV3ServiceApiFactory implements Provider {
    public final V3ServiceApiModule module;
    public final Provider<Retrofit.Builder> builderProvider;

    public V3ServiceApiModule_ProvidesV3ServiceApiFactory(V3ServiceApiModule module, Provider<Retrofit.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    public Object get() {
        V3ServiceApi api = this.builderProvider.get().baseUrl(this.module.baseUrl).build().create(V3ServiceApi.class);
        // Keeps the non-null provision rule: a null proxy becomes a NullPointerException with this
        // message instead of reaching callers.
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}

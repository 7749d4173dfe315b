/*
 * Yields a V3SecurityApi client on each get: module.baseUrl goes onto a builder from
 * builderProvider, Retrofit is built, and its generated proxy is returned unstored.
 */
package ag.app.android.Injection.api;

import ag.app.android.Integration.api.V3SecurityApi;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates a V3SecurityApi proxy on module.baseUrl, with a new Retrofit instance built on every get
 * call.
 */
public final class V3SecurityApiModule_ProvidesV3SecurityApiFactory implements Provider {
    public final V3SecurityApiModule module;
    public final Provider<Retrofit.Builder> builderProvider;

    public V3SecurityApiModule_ProvidesV3SecurityApiFactory(V3SecurityApiModule module, Provider<Retrofit.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    public Object get() {
        // A malformed URL, or one whose path doesn't end in "/", makes Retrofit throw
        // IllegalArgumentException on this line.
        V3SecurityApi api = this.builderProvider.get().baseUrl(this.module.baseUrl).build().create(V3SecurityApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}

/*
 * Serves SupportApi on demand: get takes a builder from builderProvider, aims it at module.baseUrl
 * and returns Retrofit's generated proxy, caching nothing between calls.
 */
package ag.app.android.Injection.api;

import ag.app.android.Integration.api.SupportApi;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates a SupportApi proxy on module.baseUrl, with a new Retrofit instance built on every get
 * call.
 */
public final class SupportApiModule_ProvidesSupportApiFactory implements Provider {
    public final SupportApiModule module;
    public final Provider<Retrofit.Builder> builderProvider;

    public SupportApiModule_ProvidesSupportApiFactory(SupportApiModule module, Provider<Retrofit.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    public Object get() {
        // Retrofit throws IllegalArgumentException here when the URL won't parse or its path lacks
        // the closing "/", so a bad module value surfaces on the first get.
        SupportApi api = this.builderProvider.get().baseUrl(this.module.baseUrl).build().create(SupportApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}

/*
 * Supplies the StatisticsApi: the module's baseUrl goes onto a builder from builderProvider,
 * Retrofit is built, and create yields the proxy. Every get repeats this with no caching, and a
 * base URL with a path must end in "/" or Retrofit throws.
 */
package ag.app.android.Injection.api;

import ag.app.android.Integration.api.StatisticsApi;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class StatisticsApiModule_ProvidesStatisticsApiFactory implements Provider {
    public final StatisticsApiModule module;
    public final Provider<Retrofit.Builder> builderProvider;

    public StatisticsApiModule_ProvidesStatisticsApiFactory(StatisticsApiModule module, Provider<Retrofit.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    public Object get() {
        StatisticsApi api = this.builderProvider.get().baseUrl(this.module.baseUrl).build().create(StatisticsApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}

/*
 * Supplies the RequestApi by setting the module's baseUrl on a builder from builderProvider,
 * building Retrofit and creating the interface proxy. A new Retrofit and proxy come from each get,
 * and requireNonNull rejects a null one.
 */
package ag.app.android.Injection.api;

import ag.app.android.Integration.api.RequestApi;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RequestApiModule_ProvidesRequestApiFactory implements Provider {
    public final RequestApiModule module;
    public final Provider<Retrofit.Builder> builderProvider;

    public RequestApiModule_ProvidesRequestApiFactory(RequestApiModule module, Provider<Retrofit.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    public Object get() {
        RequestApi api = this.builderProvider.get().baseUrl(this.module.baseUrl).build().create(RequestApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}

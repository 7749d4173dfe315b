/*
 * Supplies the RegistrationCardApi. get reads baseUrl from the module on each call, sets it on a
 * builder from builderProvider, builds Retrofit and creates the proxy. An unparseable URL makes
 * baseUrl throw IllegalArgumentException before anything is returned, and requireNonNull then
 * guards the result.
 */
package ag.app.android.Injection.api;

import ag.app.android.Integration.api.RegistrationCardApi;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RegistrationCardApiModule_RegistrationCardApiFactory implements Provider {
    public final RegistrationCardApiModule module;
    public final Provider<Retrofit.Builder> builderProvider;

    public RegistrationCardApiModule_RegistrationCardApiFactory(RegistrationCardApiModule module, Provider<Retrofit.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    public Object get() {
        RegistrationCardApi api = this.builderProvider.get().baseUrl(this.module.baseUrl).build().create(RegistrationCardApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}

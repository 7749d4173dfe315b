/*
 * Builds a KeychainApi proxy per get: builder from builderProvider, module baseUrl, build, then
 * create. create throws IllegalArgumentException if given a class that is not an interface, and
 * requireNonNull turns a null result into a NullPointerException with its message.
 */
package ag.app.android.Injection.api;

import ag.app.android.Integration.api.KeychainApi;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class KeychainApiModule_ProvidesKeychainApiFactory implements Provider {
    public final KeychainApiModule module;
    public final Provider<Retrofit.Builder> builderProvider;

    public KeychainApiModule_ProvidesKeychainApiFactory(KeychainApiModule module, Provider<Retrofit.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    public Object get() {
        KeychainApi api = this.builderProvider.get().baseUrl(this.module.baseUrl).build().create(KeychainApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}

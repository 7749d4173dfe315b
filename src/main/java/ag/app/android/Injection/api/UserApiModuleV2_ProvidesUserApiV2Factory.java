/*
 * Hands the injector a V2UserApi: the module fixes the address, builderProvider supplies the rest
 * of the Retrofit setup, and get joins them fresh on each call.
 */
package ag.app.android.Injection.api;

import ag.app.android.Integration.api.V2UserApi;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates a V2UserApi proxy on module.baseUrl, with a new Retrofit instance built on every get
 * call.
 */
public final class UserApiModuleV2_ProvidesUserApiV2Factory implements Provider {
    public final UserApiModuleV2 module;
    /**
     * Every setting on the builder it returns, such as the HTTP client or converters, passes into
     * each proxy built here.
     */
    public final Provider<Retrofit.Builder> builderProvider;

    public UserApiModuleV2_ProvidesUserApiV2Factory(UserApiModuleV2 module, Provider<Retrofit.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    public Object get() {
        V2UserApi api = this.builderProvider.get().baseUrl(this.module.baseUrl).build().create(V2UserApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}

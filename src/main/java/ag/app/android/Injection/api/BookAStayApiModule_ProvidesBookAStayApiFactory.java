/*
 * Returns a BookAStayApi built by Retrofit: get takes a builder from builderProvider, applies the
 * module's baseUrl, builds, and asks Retrofit for a proxy of the interface. Nothing is cached, so
 * every call yields a new Retrofit and proxy, and a null result fails requireNonNull.
 */
package ag.app.android.Injection.api;

import ag.app.android.Integration.api.BookAStayApi;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BookAStayApiModule_ProvidesBookAStayApiFactory implements Provider {
    public final BookAStayApiModule module;
    public final Provider<Retrofit.Builder> builderProvider;

    public BookAStayApiModule_ProvidesBookAStayApiFactory(BookAStayApiModule module, Provider<Retrofit.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    public Object get() {
        BookAStayApi api = this.builderProvider.get().baseUrl(this.module.baseUrl).build().create(BookAStayApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}

/*
 * Supplies the OkHttp response cache in an "http" folder under the app's cache directory, capped
 * at NetModule.CACHE_SIZE, that is 10 * 1024 * 1024 = 10,485,760 bytes.
 */
package ag.app.android.Injection;

import android.content.Context;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetModule_ProvideOkHttpCacheFactory implements Provider<Cache> {
    public final NetModule module;
    public final Provider<Context> applicationProvider;

    public NetModule_ProvideOkHttpCacheFactory(NetModule module, Provider<Context> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Cache get() {
        return new Cache(new File(applicationProvider.get().getCacheDir(), "http"), NetModule.CACHE_SIZE);
    }
}

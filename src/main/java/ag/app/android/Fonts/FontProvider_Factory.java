/*
 * Supplies a new FontProvider on each get call, filling its context from the given context
 * provider.
 */
package ag.app.android.Fonts;

import android.content.Context;

import javax.inject.Provider;

public final class FontProvider_Factory implements Provider<FontProvider> {
    public final Provider<Context> contextProvider;

    public FontProvider_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public FontProvider get() {
        FontProvider fontProvider = new FontProvider();
        // The context goes in as a field after construction, not through a constructor.
        fontProvider.context = contextProvider.get();
        return fontProvider;
    }
}

/*
 * Two static helpers: one fills a map with four weight entries, the other registers an algorithm
 * on a provider and returns two strings joined.
 */
package ag.app.android.Fonts;

import java.util.HashMap;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class FontHelpers {
    /**
     * Each value comes before its key, with the map between the first pair; a repeated key keeps
     * the last value put.
     */
    public static final void putWeights(
            int lightValue, HashMap weights,
            String Light, int regularValue, String Regular,
            int mediumValue, String Medium, int semiBoldValue,
            String SemiBold) {
        weights.put(Light, lightValue);
        weights.put(Regular, regularValue);
        weights.put(Medium, mediumValue);
        weights.put(SemiBold, semiBoldValue);
    }

    /**
     * The registration and the returned string are independent; type is joined to nameSpaceType
     * only after the provider call.
     */
    public static final String addAlgorithmAndJoin(ConfigurableProvider provider, String paddingClass, String keyAlgorithmName, String type, String nameSpaceType) {
        provider.addAlgorithm(paddingClass, keyAlgorithmName);
        return type + nameSpaceType;
    }
}

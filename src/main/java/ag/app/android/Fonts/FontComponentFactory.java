/*
 * Pairs a Firebase component factory with two string helpers: newBuilder joins two strings in a
 * new StringBuilder, and addAlgorithm appends a third to such a builder and registers the result
 * as a provider algorithm class.
 */
package ag.app.android.Fonts;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class FontComponentFactory implements ComponentFactory {
    public static final FontComponentFactory INSTANCE = new FontComponentFactory();

    public static final StringBuilder newBuilder(String name, String type) {
        return (new StringBuilder()).append(name).append(type);
    }

    /**
     * The builder is changed before registration, so reusing it afterwards keeps the appended oid.
     */
    public static final void addAlgorithm(StringBuilder builder, String oid, ConfigurableProvider provider, String type) {
        builder.append(oid);
        String className = builder.toString();
        provider.addAlgorithm(type, className);
    }

    @Override
    public Object create(ComponentContainer container) {
        // Delegates creation to AbtRegistrar, passing the container unchanged.
        return AbtRegistrar.$r8$lambda$3USTY8KnDrWGbMR1g4fhgVI5TdM(container);
    }
}

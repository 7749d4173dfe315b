/*
 * Supplies a Gson whose field names map to upper camel case JSON keys, so a field hotelName reads
 * and writes "HotelName". Each get builds a new instance, and requireNonNull throws
 * NullPointerException with the given message on null.
 */
package ag.app.android.Injection;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Objects;

import javax.inject.Provider;

public final class NetModule_ProvideGsonFactory implements Provider {
    public final NetModule module;

    public NetModule_ProvideGsonFactory(NetModule module) {
        this.module = module;
    }

    public Object get() {
        GsonBuilder builder = new GsonBuilder();
        builder.setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE);
        Gson gson = builder.create();
        Objects.requireNonNull(gson, "Cannot return null from a non-@Nullable @Provides method");
        return gson;
    }
}

package org.spongycastle.jcajce.provider.digest;

/** Shared tail of the app's error messages: the builder's text followed by the exception's message. */
public final class SHA1$Mappings$$ExternalSyntheticOutline0 {
    public static String m(Exception e, StringBuilder builder) {
        builder.append(e.getMessage());
        return builder.toString();
    }
}

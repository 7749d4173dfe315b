/*
 * Builds a log tag made of a fixed prefix plus the class's simple name. A name longer than 17
 * characters, for example one of 20, is cut to its first 16.
 */
package com.oblevex.justinmobile.obscured;

/** Builds log tags for classes of the SDK. */
public class LogTags {

    public static String tagFor(Class<?> claz) {
        String simpleName = claz.getSimpleName();
        if (simpleName.length() > 17) {
            return new StringBuilder()
                    .append("SALTO_")
                    .append(simpleName.substring(0, 16))
                    .toString();
        } else {
            return new StringBuilder().append("SALTO_").append(simpleName).toString();
        }
    }

    private LogTags() {
        // no-arg constructor
    }

}

/*
 * Stand-in for a part of the bundled indoor-maps SDK that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 */
package com.mapspeople.micommon;

public class MITextProperty {
    public final String language;
    public final String key;
    public final String value;

    public MITextProperty(String language, String key, String value) {
        this.language = language;
        this.key = key;
        this.value = value;
    }
}

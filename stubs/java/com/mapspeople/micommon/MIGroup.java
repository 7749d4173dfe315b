/*
 * Stand-in for a part of the bundled indoor-maps SDK that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 */
package com.mapspeople.micommon;

import java.util.ArrayList;
import java.util.EnumSet;

public class MIGroup {
    public final int id;
    public final ArrayList<String> aliases;
    public final ArrayList<MITextProperty> properties;
    public final EnumSet<MILocationStatus> status;

    public MIGroup(int id, ArrayList<String> aliases, ArrayList<MITextProperty> properties, EnumSet<MILocationStatus> status) {
        this.id = id;
        this.aliases = aliases;
        this.properties = properties;
        this.status = status;
    }
}

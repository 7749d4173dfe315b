/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

import java.util.ArrayList;
import java.util.List;

public class Venue {
    public int internalId;
    public String id;
    public String name;
    public final VenueInfo venueInfo = new VenueInfo();
    public final List<MapStyle> mapStyles = new ArrayList<>();

    public String getId() { return id; }
    public String getName() { return name; }
    public VenueInfo getVenueInfo() { return venueInfo; }
    public List<MapStyle> getMapStyles() { return mapStyles; }

    public static class VenueInfo {
        public String[] aliases = new String[0];

        public String[] getAliases() { return aliases; }
    }
}

/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

import java.util.ArrayList;
import java.util.List;

public class VenueCollection {
    public List<Venue> venues = new ArrayList<>();
    private Venue currentVenue;

    public Venue getDefaultVenue() { return venues.isEmpty() ? null : venues.get(0); }
    public Venue getCurrentVenue() { return currentVenue != null ? currentVenue : getDefaultVenue(); }

    public Venue selectVenue(String venueId) {
        for (Venue venue : venues) if (venue.getId() != null && venue.getId().equals(venueId)) currentVenue = venue;
        return currentVenue;
    }
}

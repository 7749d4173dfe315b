/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsEvent {
    public final LogDomain domain;
    public final Event event;
    public final Map<String, String> parameters = new HashMap<>();
    public final Map<String, Object> properties = new HashMap<>();

    private AnalyticsEvent(LogDomain domain, Event event) { this.domain = domain; this.event = event; }

    public static AnalyticsEvent create(LogDomain domain, Event event) { return new AnalyticsEvent(domain, event); }
    public void addParameter(String name, String value) { parameters.put(name, value); }
    public void addProperty(String name, Object value) { properties.put(name, value); }
}

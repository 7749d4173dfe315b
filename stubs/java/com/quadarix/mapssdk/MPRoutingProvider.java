/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

/** Holds the routing data and the graphs that routes are found on. */
public class MPRoutingProvider {
    private static RoutingData routingData;
    private static GraphCollection graphCollection;

    public static void setRoutingData(RoutingData data) { routingData = data; }
    public static void setGraphCollection(GraphCollection collection) { graphCollection = collection; }
    public static boolean hasRoutingData() { return routingData != null; }
    public static boolean hasGraphCollection() { return graphCollection != null; }
}

/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

/** How a session connects: normally with a pin code, or to negotiate or bond first (no pin needed). */
public enum ConnectionType {
    Normal, Negotiate, Bonding, PreBondModel, PreBondIos
}

/*
 * Stand-in for a part of the bundled indoor-maps SDK that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 */
package com.mapspeople.micommon;

/** A source of locations for the SDK's native location engine. */
public interface MILocationSource {
}

// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

/** An event that moves one of the SDK's state machines along a transition. */
public interface StateMachineEvent {
}

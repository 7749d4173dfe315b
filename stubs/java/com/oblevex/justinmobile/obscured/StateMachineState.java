// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

/** A state of one of the SDK's state machines, which transitions start from and end in. */
public interface StateMachineState {
}

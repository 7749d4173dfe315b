// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

/** How a state machine runs: whether it logs each transition it takes. */
public class StateMachineSettings {
    public boolean logTransitions = true;
}

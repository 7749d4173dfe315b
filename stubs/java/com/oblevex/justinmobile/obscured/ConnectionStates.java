// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

/** The phases of a connection to a lock, and the events that move it. */
public final class ConnectionStates {
    private ConnectionStates() {
    }

    public enum Phase implements StateMachineState {
        IDLE, CONNECTED, READY
    }

    public enum Event implements StateMachineEvent {
        connected, servicesDiscovered, answered, disconnect
    }
}

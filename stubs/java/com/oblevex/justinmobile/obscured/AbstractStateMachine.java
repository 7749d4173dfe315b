// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

/** The context that a state machine moves: its current state. */
public abstract class AbstractStateMachine {
    StateMachine<?> machine;
    private volatile StateMachineState state;

    public StateMachineState getState() {
        return state;
    }

    public void setState(StateMachineState state) {
        this.state = state;
    }

    /** Takes the transition the event names from the current state; false, leaving the state, when there is none. */
    public synchronized boolean processEvent(StateMachineEvent event) {
        StateTransition transition = machine == null ? null : machine.find(event, state);
        if (transition == null) {
            return false;
        }
        if (machine.settings.logTransitions) {
            android.util.Log.d(LogTags.tagFor(AbstractStateMachine.class), transition.toString());
        }
        state = transition.stateTo;
        return true;
    }
}

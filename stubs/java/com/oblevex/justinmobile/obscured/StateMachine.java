// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

import java.util.List;

/** A state machine: the transitions a context may take between its states, from an initial state. */
public class StateMachine<C extends AbstractStateMachine> {
    public final StateMachineState initialState;
    public final List<StateTransition> transitions;
    public StateMachineSettings settings = new StateMachineSettings();

    public StateMachine(StateMachineState initialState, List<StateTransition> transitions) {
        this.initialState = initialState;
        this.transitions = transitions;
    }

    /** Runs the context on this machine: from the initial state, or else from the state the context is in. */
    public void start(boolean enterInitialState, C context) {
        context.machine = this;
        if (enterInitialState) {
            context.setState(initialState);
        }
    }

    /** The transition the event takes from the state, or null. */
    public StateTransition find(StateMachineEvent event, StateMachineState from) {
        for (StateTransition transition : transitions) {
            if (transition.event == event && transition.stateFrom == from) {
                return transition;
            }
        }
        return null;
    }
}

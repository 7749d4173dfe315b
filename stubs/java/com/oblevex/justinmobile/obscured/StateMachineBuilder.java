// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

import java.util.ArrayList;
import java.util.List;

/** Builds a state machine from transitions chained with StateTransition.chainStates. */
public class StateMachineBuilder<C extends AbstractStateMachine> {
    private final StateMachineState initialState;

    public StateMachineBuilder(StateMachineState initialState) {
        this.initialState = initialState;
    }

    /** The machine of the transitions made on this thread since the last build; the given ones leave the initial state. */
    public StateMachine<C> build(StateTransition... first) {
        for (StateTransition transition : first) {
            transition.stateFrom = initialState;
        }
        List<StateTransition> made = StateTransition.pendingTransitions.get();
        StateTransition.pendingTransitions.remove();
        return new StateMachine<>(initialState, made == null ? new ArrayList<>() : made);
    }

    /** Makes the transition an event takes. */
    public static class TransitionBuilder {
        private final StateMachineEvent event;

        public TransitionBuilder(StateMachineEvent event) {
            this.event = event;
        }

        public StateTransition to(StateMachineState state) {
            return new StateTransition(event, state, false);
        }
    }
}

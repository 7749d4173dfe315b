package com.oblevex.justinmobile.obscured;

import java.util.ArrayList;
import java.util.List;

/**
 * A state machine transition from one state to another, triggered by an event.
 */
public final class StateTransition {
    /**
     * Every new transition adds itself to the list of the creating thread. Nothing here clears
     * that list.
     */
    public static ThreadLocal<List<StateTransition>> pendingTransitions = new ThreadLocal<>();
    public StateMachineEvent event;
    public StateMachineState stateFrom;
    public boolean external;
    public StateMachineState stateTo;

    public StateTransition(StateMachineEvent eventtype, StateMachineState statetype, boolean flag) {
        event = eventtype;
        stateTo = statetype;
        external = flag;
        List<StateTransition> temp = pendingTransitions.get();
        if(temp == null) {
            temp = new ArrayList<>();
            pendingTransitions.set(temp);
        }

        temp.add(this);
    }

    /**
     * Marks this transition as one that leaves its chain for a state whose transitions are defined elsewhere.
     *
     * @return this transition
     */
    public final StateTransition end() {
        external = true;
        return this;
    }

    /**
     * Sets the target state of this transition as the source state of the given transitions.
     *
     * @param from the transitions that start where this one ends
     * @return this transition
     */
    public final StateTransition chainStates(StateTransition... from) {
        for (StateTransition temp : from) {
            temp.stateFrom = stateTo;
        }
        return this;
    }

    /**
     * Only event and stateFrom take part, so two transitions on the same event from the same state
     * are equal whatever their target. stateFrom must be set, for example by chainStates, or
     * equals and hashCode throw NullPointerException.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        StateTransition transition = (StateTransition) o;

        if (!event.equals(transition.event)) {
            return false;
        }
        if (!stateFrom.equals(transition.stateFrom)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return ((31 * event.hashCode()) + stateFrom.hashCode());
    }

    @Override
    public final String toString() {
        return "Transition{" +
                "event=" + event +
                ", stateFrom=" + stateFrom +
                ", stateTo=" + stateTo +
                '}';
    }
}

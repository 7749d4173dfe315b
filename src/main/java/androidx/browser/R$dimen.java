/*
 * Holds flow and equality helpers and a MembersInjector whose injection does nothing.
 */
package androidx.browser;

import dagger.MembersInjector;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.ChannelAsFlow;
import kotlinx.coroutines.flow.DistinctFlowImpl;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt__DistinctKt;
import kotlinx.coroutines.flow.StateFlow;

public final class R$dimen implements MembersInjector {
    /**
     * A StateFlow already skips equal consecutive values, and a DistinctFlowImpl built with the
     * same default key selector and equivalence would repeat the same work, so both are returned
     * unchanged; any other flow is wrapped.
     */
    public static final Flow distinctUntilChanged(Flow flow) {
        Function1 defaultKeySelector = FlowKt__DistinctKt.defaultKeySelector;
        if (!(flow instanceof StateFlow)) {
            Function1 keySelector = FlowKt__DistinctKt.defaultKeySelector;
            Function2 areEquivalent = FlowKt__DistinctKt.defaultAreEquivalent;
            if (!(flow instanceof DistinctFlowImpl) || ((DistinctFlowImpl) flow).keySelector != keySelector || ((DistinctFlowImpl) flow).areEquivalent != areEquivalent) {
                return new DistinctFlowImpl(flow);
            }
        }
        return flow;
    }

    public static final Flow receiveAsFlow(ReceiveChannel receiveChannel) {
        // false means collecting does not consume the channel, so several collectors can share it,
        // with each element reaching one of them.
        return new ChannelAsFlow(receiveChannel, false);
    }

    /**
     * Null-safe equality: zza(null, null) is true through the reference check, zza(null, "a") is
     * false, and in every other case first.equals decides.
     */
    public static boolean zza(Object first, Object second) {
        if (first == second) {
            return true;
        }
        if (first == null) {
            return false;
        }
        return first.equals(second);
    }

    @Override
    public void injectMembers(Object instance) {
    }
}

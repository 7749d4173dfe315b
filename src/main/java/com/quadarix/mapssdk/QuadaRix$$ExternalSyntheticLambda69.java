/*
 * Runnable whose action is picked by the id fixed at construction; the two shared instances cover
 * ids 0 and 1.
 */
package com.quadarix.mapssdk;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final /* synthetic */ class QuadaRix$$ExternalSyntheticLambda69 implements Runnable {
    public static final /* synthetic */ QuadaRix$$ExternalSyntheticLambda69 INSTANCE = new QuadaRix$$ExternalSyntheticLambda69(0);
    public static final /* synthetic */ QuadaRix$$ExternalSyntheticLambda69 INSTANCE$1 = new QuadaRix$$ExternalSyntheticLambda69(1);
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ QuadaRix$$ExternalSyntheticLambda69(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                QuadaRix.$r8$lambda$3xQOHYLlt5K7NtCJIw9j8L7njLE();
                return;
            default:
                // Reading this static field makes the JVM initialize
                // AlarmManagerSchedulerBroadcastReceiver if it has not been initialized yet.
                int i = AlarmManagerSchedulerBroadcastReceiver.$r8$clinit;
                return;
        }
    }
}

package com.quadarix.mapssdk;

import ag.app.android.view.Components.ChooseRoomItem;

public final /* synthetic */ class QuadaRix$$ExternalSyntheticLambda56 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ QuadaRix$$ExternalSyntheticLambda56(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final void run() {
        // The class id picks the action. Id 0 hands f$0 to QuadaRix as a listener. Any other id
        // casts f$0 to ChooseRoomItem and re-enables its outer card.
        switch (this.$r8$classId) {
            case 0:
                QuadaRix.$r8$lambda$RxIiB6Q3nyJacSgC8Cn1ggNtIYg((OnResultReadyListener) this.f$0);
                return;
            default:
                ((ChooseRoomItem) this.f$0).binding.outerCardView.setEnabled(true);
                return;
        }
    }
}

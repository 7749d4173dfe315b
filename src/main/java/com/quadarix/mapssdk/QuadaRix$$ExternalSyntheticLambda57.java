package com.quadarix.mapssdk;

import ag.app.android.view.Grab.GrabHotelFragment.GrabHotelsAdapter;

public final /* synthetic */ class QuadaRix$$ExternalSyntheticLambda57 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ QuadaRix$$ExternalSyntheticLambda57(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final void run() {
        // The class id picks the action. Id 0 hands f$0 to QuadaRix. Any other id casts f$0 to
        // a HotelViewHolder and hides its loading state.
        switch (this.$r8$classId) {
            case 0:
                QuadaRix.$r8$lambda$cFL8arNJYILamuJj6zpXqnquiYc((QuadaRix) this.f$0);
                return;
            default:
                ((GrabHotelsAdapter.HotelViewHolder) this.f$0).grabHotelItem.showLoading(false);
                return;
        }
    }
}

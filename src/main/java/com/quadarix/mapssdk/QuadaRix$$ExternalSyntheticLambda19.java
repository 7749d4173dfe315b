package com.quadarix.mapssdk;

import com.quadarix.mapssdk.errors.MIError;

import java.util.List;

public final /* synthetic */ class QuadaRix$$ExternalSyntheticLambda19 implements OnResultReadyListener {
    public final /* synthetic */ QuadaRix f$0;
    public final /* synthetic */ List f$1;

    public /* synthetic */ QuadaRix$$ExternalSyntheticLambda19(QuadaRix quadaRix, List list) {
        this.f$0 = quadaRix;
        this.f$1 = list;
    }

    @Override
    public final void onResultReady(MIError mIError) {
        // Passes the captured list on to QuadaRix with the error. The third argument is always
        // null from this listener.
        QuadaRix.$r8$lambda$JOM6dJe2ba1XgHFt_w7rPmFEucE(this.f$0, this.f$1, null, mIError);
    }
}

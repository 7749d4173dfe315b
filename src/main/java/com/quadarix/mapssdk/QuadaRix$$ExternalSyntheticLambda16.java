package com.quadarix.mapssdk;

import com.quadarix.mapssdk.errors.MIError;

/**
 * Passes the result on to QuadaRix with the flag always set to true and the error unchanged.
 */
public final /* synthetic */ class QuadaRix$$ExternalSyntheticLambda16 implements OnResultReadyListener {
    public final /* synthetic */ QuadaRix f$0;

    public /* synthetic */ QuadaRix$$ExternalSyntheticLambda16(QuadaRix quadaRix) {
        this.f$0 = quadaRix;
    }

    @Override
    public final void onResultReady(MIError mIError) {
        QuadaRix.$r8$lambda$j6ZxtwgN4E8N8nF3_1UOke_PiMs(this.f$0, true, mIError);
    }
}

package com.quadarix.mapssdk;

import com.quadarix.mapssdk.errors.MIError;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public final /* synthetic */ class QuadaRix$$ExternalSyntheticLambda21 implements OnResultReadyListener {
    public final /* synthetic */ QuadaRix f$0;
    public final /* synthetic */ CountDownLatch f$1;
    public final /* synthetic */ List f$2;

    public /* synthetic */ QuadaRix$$ExternalSyntheticLambda21(QuadaRix quadaRix, CountDownLatch countDownLatch, List list) {
        this.f$0 = quadaRix;
        this.f$1 = countDownLatch;
        this.f$2 = list;
    }

    @Override
    public final void onResultReady(MIError mIError) {
        // Passes the captured latch and list on to QuadaRix together with the error. These
        // three references are all the state this listener holds.
        QuadaRix.$r8$lambda$2j_43hyQnUHmDb5Hm0B_d1havE4(this.f$0, this.f$1, this.f$2, mIError);
    }
}

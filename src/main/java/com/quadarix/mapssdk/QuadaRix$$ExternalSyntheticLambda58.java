package com.quadarix.mapssdk;

import retrofit2.Callback;
import retrofit2.DefaultCallAdapterFactory$ExecutorCallbackCall$1;

public final /* synthetic */ class QuadaRix$$ExternalSyntheticLambda58 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Object f$2;

    public /* synthetic */ QuadaRix$$ExternalSyntheticLambda58(Object obj, Object obj2, Object obj3, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
    }

    @Override
    public final void run() {
        // Id 0 expects a QuadaRix, an MPLocationSource array and a listener. Any other id
        // expects the Retrofit callback wrapper, a Callback and a Throwable, and reports that
        // failure to the Callback. An object of the wrong type for its id throws
        // ClassCastException.
        switch (this.$r8$classId) {
            case 0:
                QuadaRix.$r8$lambda$tJ_NVjsYW8y44WaWTItMBgC65Ds((QuadaRix) this.f$0, (MPLocationSource[]) this.f$1, (OnResultReadyListener) this.f$2);
                return;
            default:
                DefaultCallAdapterFactory$ExecutorCallbackCall$1 defaultCallAdapterFactory$ExecutorCallbackCall$1 = (DefaultCallAdapterFactory$ExecutorCallbackCall$1) this.f$0;
                ((Callback) this.f$1).onFailure(defaultCallAdapterFactory$ExecutorCallbackCall$1.this$0, (Throwable) this.f$2);
                return;
        }
    }
}

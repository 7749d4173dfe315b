package ag.app.android.Service.Key.AssaAbloy;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;

import android.util.Log;

/** The door-unlock session of an activated key is only recorded; its answer changes nothing. */
class DoorUnlockCallback extends ApiCallback<Boolean> {
    @Override
    public void onSuccess(Boolean result) {
    }

    @Override
    public void onError(ApiError apiError) {
        Log.e(KeyChainService.TAG, "door unlock session not recorded", apiError);
    }
}

package ag.app.android.Integration.api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Call;

/**
 * An ApiCallback that tries a call again, up to 3 times a second apart, when the network fails; the
 * last failure goes to onError.
 */
public abstract class ApiCallbackWithRetry<T> extends ApiCallback<T> {
    public static final int MAX_RETRIES = 3;
    public final String TAG = getClass().getSimpleName();
    public int retryCount = 0;

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (retryCount++ < MAX_RETRIES) {
            new Handler(Looper.getMainLooper()).postDelayed(new ApiCallbackWithRetry$$ExternalSyntheticLambda0(this, call), 1000);
        } else {
            super.onFailure(call, t);
        }
    }
}

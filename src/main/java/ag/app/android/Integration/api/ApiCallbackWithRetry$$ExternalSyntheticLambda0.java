/*
 * Runnable that logs a retry message built from the callback's tag and counter against a fixed
 * limit of three, then starts the retry on that same callback.
 */
package ag.app.android.Integration.api;

import android.util.Log;

import retrofit2.Call;

// Re-enqueues a fresh copy of the failed call with the same callback.
public final class ApiCallbackWithRetry$$ExternalSyntheticLambda0 implements Runnable {
    public final ApiCallbackWithRetry retry;
    public final Call call;

    @Override
    public final void run() {
        Log.v(this.retry.TAG, "Retrying... (" + this.retry.retryCount + " out of " + 3 + ")");
        // A Retrofit Call runs only once, so it is cloned first; the callback then receives the
        // outcome of the new attempt.
        this.call.clone().enqueue(this.retry);
    }

    public ApiCallbackWithRetry$$ExternalSyntheticLambda0(ApiCallbackWithRetry retry, Call call) {
        this.retry = retry;
        this.call = call;
    }
}

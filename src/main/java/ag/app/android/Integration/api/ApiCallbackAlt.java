package ag.app.android.Integration.api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A callback for calls whose caller only tells success from failure: every failed response, with or
 * without a server error body, and every network failure go to onError.
 */
public abstract class ApiCallbackAlt<T> implements Callback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(ApiError apiError);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(response.body());
        } else {
            onError(new ApiError(response.code(), response.message(), ApiCallback.errorBody(response)));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onError(new ApiError(t));
    }
}

package ag.app.android.Integration.api;

import ag.app.android.Model.Response.ServerErrorResponse;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's Retrofit callback. A successful response goes to onSuccess with its body; a failed one with
 * the server's error body (a message or description) to onCustomServerError; any other failed
 * response, and a network failure, to onError.
 */
public abstract class ApiCallback<T> implements Callback<T> {
    // ServerErrorResponse is an exception: only its own fields come from the body
    static final Gson GSON = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes field) {
                    return field.getDeclaringClass() == Throwable.class;
                }

                @Override
                public boolean shouldSkipClass(Class<?> type) {
                    return false;
                }
            }).create();

    public abstract void onSuccess(T result);

    public abstract void onError(ApiError apiError);

    public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(response.body());
            return;
        }
        String body = errorBody(response);
        if (onErrorBody(body)) {
            return;
        }
        ServerErrorResponse serverError = parseServerError(body);
        if (serverError != null) {
            if (serverError.code == 0) serverError.code = response.code();
            onCustomServerError(serverError);
        } else {
            onError(new ApiError(response.code(), response.message(), body));
        }
    }

    /** A subclass that recognises a failed response's body handles it here and returns true. */
    boolean onErrorBody(String body) {
        return false;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onError(new ApiError(t));
    }

    static String errorBody(Response<?> response) {
        ResponseBody errorBody = response.errorBody();
        if (errorBody == null) return null;
        try {
            return errorBody.string();
        } catch (Exception e) {
            return null;
        }
    }

    /** The server's error body, or null when the body is not one (no message and no description). */
    static ServerErrorResponse parseServerError(String body) {
        ServerErrorResponse error = parseBody(body, ServerErrorResponse.class);
        return error == null || (error.message == null && error.description == null) ? null : error;
    }

    /** A failed response's body read as the given type, or null when it is empty or not JSON of it. */
    static <E> E parseBody(String body, Class<E> type) {
        if (body == null || body.isEmpty()) return null;
        try {
            return GSON.fromJson(body, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}

package ag.app.android.view.Introduction.TermsAndConditions;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.V2UserApi;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Fetches the app's terms of service or privacy policy for a terms screen. A custom screen shows
 * the text of its own arguments, and the terms of service when it has none.
 */
public final class TermsAndConditionsPresenter extends BasePresenter<TermsAndConditionsView> {
    /** What a terms screen shows; its name is the screen's TermsContextKey argument. */
    public enum ContentType {
        TERMS("TOS"), POLICIES("AGPrivacyPolicy"), CUSTOM("TOS");

        public final String contentKey;

        ContentType(String contentKey) {
            this.contentKey = contentKey;
        }
    }

    @Inject
    public V2UserApi v2UserApi;
    @Inject
    public Context context;

    @Inject
    public TermsAndConditionsPresenter() {
    }

    /** Fetches the text of the named content type, in any case; a name that is no type fetches nothing. */
    public void getAppropriateContent(String contentType) {
        final String key;
        try {
            key = ContentType.valueOf(contentType.toUpperCase(Locale.ROOT)).contentKey;
        } catch (IllegalArgumentException | NullPointerException e) {
            return;
        }
        v2UserApi.getContent(key).enqueue(new ApiCallback<String>() {
            @Override
            public void onSuccess(String text) {
                if (isViewAttached()) getView().showText(text);
            }

            @Override
            public void onError(ApiError apiError) {
                Log.e("TermsAndConditions", "No " + key + ": " + apiError.getMessage());
                if (isViewAttached()) Toast.makeText(context, apiError.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                Log.e("TermsAndConditions", "No " + key + ": " + serverErrorResponse.getDescription());
                if (isViewAttached()) Toast.makeText(context, serverErrorResponse.getDescription(), Toast.LENGTH_LONG).show();
            }
        });
    }
}

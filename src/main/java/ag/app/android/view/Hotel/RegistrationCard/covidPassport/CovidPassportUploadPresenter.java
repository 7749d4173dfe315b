/*
 * Sends a booking's COVID pass under the signed-in user's id, either read from a picture file or
 * already in base64. Only after the server accepts it is the pass saved onto the stored user.
 * Failures hide the loader and show a message, and no view callback runs once the view is
 * detached.
 */
package ag.app.android.view.Hotel.RegistrationCard.covidPassport;

import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.V2UserApi;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import java.io.File;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Uploads the guest's COVID pass (base64) for a booking and keeps it on the signed-in user.
 */
public class CovidPassportUploadPresenter extends BasePresenter<CovidPassportUploadView> {
    @Inject
    public V2UserApi v2UserApi;
    @Inject
    public Preferences preferences;
    @Inject
    public Context context;

    @Inject
    public CovidPassportUploadPresenter() {
    }

    /** A picked picture file. */
    public void uploadCovidImage1(String bookingId, String path) {
        // The file is converted to base64 before the upload is queued.
        uploadCovidImage(bookingId, Utils.imageFileToBase64(new File(path)));
    }

    /** A pass already in base64. */
    public void uploadCovidImage(String bookingId, final String covidPass) {
        // The user read here is the one updated and saved on success.
        final User user = preferences.getCurrentUser();
        v2UserApi.uploadCovidPass(user.getUserId(), bookingId, covidPass).enqueue(new ApiCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody body) {
                // The stored pass is the base64 text that was sent, not anything from the response
                // body.
                user.setCovidPass(covidPass);
                preferences.setCurrentUser(user);
                if (isViewAttached()) getView().onUploadSuccess();
            }

            @Override
            public void onError(ApiError apiError) {
                if (!isViewAttached()) return;
                getView().hideLoading();
                // Other failures get a generic message from resources, while server-declared
                // errors below show the server's own description.
                getView().showError(Utils.getString(context, R.string.rateHotelDialog_error));
            }

            @Override
            public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                if (!isViewAttached()) return;
                getView().hideLoading();
                getView().showError(serverErrorResponse.getDescription());
            }
        });
    }
}

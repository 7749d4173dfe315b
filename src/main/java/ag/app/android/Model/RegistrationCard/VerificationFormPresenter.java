/*
 * Sends a VerifyRequest of identity images to the server for one user's booking. It passes the
 * result to the attached VerificationView: onImageUploaded on success, showError otherwise.
 */
package ag.app.android.Model.RegistrationCard;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Integration.api.VerifyHotelApi;
import ag.app.android.mvp.BasePresenter;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Uploads identity images to a booking's registration card.
 */
public class VerificationFormPresenter extends BasePresenter<VerificationView> {
    @Inject
    public VerifyHotelApi verifyHotelApi;

    @Inject
    public VerificationFormPresenter() {
    }

    public void uploadImage(String userId, String bookingId, VerifyRequest request) {
        // The call is queued, so this returns at once and the callback runs later. The response
        // body is not read.
        verifyHotelApi.uploadImageToRegistrationCard(userId, bookingId, request).enqueue(new ApiCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody body) {
                // The view may have detached while the upload ran, so each result is dropped
                // unless a view is still attached.
                if (isViewAttached()) getView().onImageUploaded();
            }

            @Override
            public void onError(ApiError error) {
                if (isViewAttached()) getView().showError(error.getMessage());
            }

            @Override
            public void onCustomServerError(ServerErrorResponse response) {
                if (isViewAttached()) getView().showError(response.getDescription());
            }
        });
    }
}

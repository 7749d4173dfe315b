/*
 * Drives sign-up through three calls that the screen makes in order. signUp checks the number with
 * the V2 API and, only when that check succeeds, chains into sendCode on the V3 API. confirmCode
 * later exchanges the number and code for sessions. The loading state that signUp shows is hidden
 * here in sendCode; on the refusal path that is left to SignUpCallback.
 */
package ag.app.android.view.UserManagement.SignUp;

import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.V2UserApi;
import ag.app.android.Integration.api.V3UserApi;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.Login.Sessions;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * Signing up: the number must be free (a refusal is answered by SignUpCallback), then an SMS code goes to it, and
 * the right code gives the session the new account is made in.
 */
public class SignUpPresenter extends BasePresenter<SignUpView> {
    /**
     * These fields are public and are not set in this class, so whoever builds the presenter must
     * fill them before calling signUp or confirmCode; preferences receives the session token.
     */
    public Context context;
    public Preferences preferences;
    public V2UserApi userApi;
    public V3UserApi v3UserApi;

    public void signUp(String phoneNumber) {
        if (isViewAttached()) getView().showLoading();
        // Built once before the request, so both failure branches hand off to the same
        // SignUpCallback bound to this presenter.
        SignUpCallback refused = new SignUpCallback(this);
        userApi.checkPhoneNumber(phoneNumber).enqueue(new ApiCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody result) {
                // Only a successful availability check moves on to sending the code, using the
                // phoneNumber captured from signUp.
                sendCode(phoneNumber);
            }

            @Override
            public void onError(ApiError apiError) {
                refused.onError(apiError);
            }

            @Override
            public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                refused.onCustomServerError(serverErrorResponse);
            }
        });
    }

    /** The code screen shows at once; a code that cannot be sent is reported by SignUpCallback. */
    public void sendCode(String phoneNumber) {
        // enqueue returns at once, so the code screen below appears before the server answers, and
        // a failed send is reported afterwards on top of it.
        v3UserApi.sendConfirmationCode(phoneNumber).enqueue(new SignUpCallback(this));
        if (isViewAttached()) {
            getView().hideLoading();
            getView().showConfirmationCode();
        }
    }

    public void confirmCode(String phoneNumber, String code) {
        userApi.confirmPhoneNumber(phoneNumber, code).enqueue(new ApiCallback<List<Sessions>>() {
            @Override
            public void onSuccess(List<Sessions> sessions) {
                String token = Utils.getToken(sessions);
                if (!isViewAttached()) return;
                // A response without a usable token is treated like a wrong code, and nothing is
                // stored.
                if (TextUtils.isBlank(token)) {
                    getView().codeRefused();
                    return;
                }
                // Stored before codeConfirmed, so the token is already in preferences when the
                // view reacts.
                preferences.setToken(token);
                getView().codeConfirmed();
            }

            @Override
            public void onError(ApiError apiError) {
                // Transport errors and server-reported errors both end in codeRefused, and the
                // screen cannot tell them apart.
                if (isViewAttached()) getView().codeRefused();
            }

            @Override
            public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                if (isViewAttached()) getView().codeRefused();
            }
        });
    }
}

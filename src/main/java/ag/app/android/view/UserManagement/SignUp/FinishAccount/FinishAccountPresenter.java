/*
 * createUser asks the server whether the number may be used, and only then requests the SMS code
 * through SendConfirmationCodeCallback and switches the view to code entry. termsAndConditions and
 * privacyPolicy are not set here: TermsAndConditionsCallback and PrivacyPolicyCallback fill them
 * in, and they stay null until those replies arrive. A refused number hides loading and shows a
 * reason instead.
 */
package ag.app.android.view.UserManagement.SignUp.FinishAccount;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.V2SecurityApi;
import ag.app.android.Integration.api.V2UserApi;
import ag.app.android.Integration.api.V2VerifyUserApi;
import ag.app.android.Integration.api.V3UserApi;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.PolicyDocument;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import okhttp3.ResponseBody;

/**
 * Finishing an account begun with a social-media account: the latest terms and privacy policy (their versions go
 * with the new account), the number checked free, then the SMS code sent to it.
 */
public class FinishAccountPresenter extends BasePresenter<FinishAccountView> {
    public V2UserApi userApi;
    public V3UserApi v3UserApi;
    public V2SecurityApi securityApi;
    public V2VerifyUserApi v2VGUserApi;
    public AGLogger logger;
    public Context context;
    public Preferences preferences;
    public PolicyDocument termsAndConditions;
    public PolicyDocument privacyPolicy;

    public void createUser(String phoneNumber, String firstName, String lastName, String email, String countryCode) {
        if (isViewAttached()) getView().showLoading();
        userApi.checkPhoneNumber(phoneNumber).enqueue(new ApiCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody result) {
                // The code screen is shown right away, without waiting for the code's own reply,
                // which the callback reports later.
                v3UserApi.sendConfirmationCode(phoneNumber).enqueue(new SendConfirmationCodeCallback(FinishAccountPresenter.this));
                if (isViewAttached()) getView().showConfirmPhoneNumber();
            }

            @Override
            public void onError(ApiError apiError) {
                logger.logE("Finish account: the number was refused: " + apiError.getMessage());
                if (isViewAttached()) {
                    getView().hideLoading();
                    // Code 409 is passed on as "Unavailable", the value the view takes as a number
                    // that already has an account; any other failure counts as the code not sent.
                    if (apiError.code == 409) getView().focusNumberResult("Unavailable");
                    else getView().confirmationNotSent();
                }
            }

            @Override
            public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                // A server error shows its own description and leaves the form as it was.
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().showError(serverErrorResponse.getDescription());
                }
            }
        });
    }
}

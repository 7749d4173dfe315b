/*
 * Stores the fetched privacy policy on the shared presenter, where account creation reads its
 * version; a failure is only logged.
 */
package ag.app.android.view.UserManagement.SignUp.FinishAccount;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.User.PolicyDocument;

/**
 * Keeps the latest document's version for the new account; without it the account accepts version 0.
 */
public final class PrivacyPolicyCallback extends ApiCallback<PolicyDocument> {
    private final FinishAccountPresenter presenter;

    public PrivacyPolicyCallback(FinishAccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(PolicyDocument document) {
        presenter.privacyPolicy = document;
    }

    @Override
    public void onError(ApiError apiError) {
        // The presenter's earlier value, null if no reply ever set it, is left unchanged.
        presenter.logger.logE("Finish account: no PrivacyPolicy: " + apiError.getMessage());
    }
}

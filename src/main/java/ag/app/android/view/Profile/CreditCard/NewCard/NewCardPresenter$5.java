/*
 * Answers one card update request for the presenter. Success logs the method's card id and hides
 * the attached view's loading. A failure goes to the presenter's handlers: the error code for an
 * API error, the server's description for a refused request.
 */
package ag.app.android.view.Profile.CreditCard.NewCard;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Payment.SubClasses.PaymentMethod;
import ag.app.android.Model.Response.ServerErrorResponse;

// The card update's answer: the screen stops loading, or shows why the update failed.
public final class NewCardPresenter$5 extends ApiCallback<Void> {
    public final NewCardPresenter presenter;
    public final boolean flag;
    public final PaymentMethod method;

    public NewCardPresenter$5(NewCardPresenter presenter, boolean flag, PaymentMethod method) {
        this.presenter = presenter;
        this.flag = flag;
        this.method = method;
    }

    @Override
    public final void onSuccess(Void result) {
        this.presenter.logger.logI("Updated card " + this.method.getCardId());
        if (this.presenter.isViewAttached()) this.presenter.getView().hideLoading();
    }

    @Override
    public final void onError(ApiError apiError) {
        // Only the error's code is handed on; its message text is not used here.
        this.presenter.handleErrorCode(apiError.code);
    }

    @Override
    public final void onCustomServerError(ServerErrorResponse serverErrorResponse) {
        this.presenter.showError(serverErrorResponse.getDescription());
    }
}

/*
 * Handles the reply to a phone number validation for sharing a booking. Each of the three outcomes
 * first clears the presenter's isRunning flag and then reports to the view, either as a flag and a
 * text through handleNumberResult or as an error through showError.
 */
package ag.app.android.view.HomeScreen.Connect;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.PhoneNumberValidation;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import com.adyen.checkout.await.Connectivity;

public final class ShareBookingPresenter$10 extends ApiCallback {
    public final ShareBookingPresenter presenter;

    public ShareBookingPresenter$10(ShareBookingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onCustomServerError(ServerErrorResponse serverErrorResponse) {
        this.presenter.isRunning = false;
        ShareBookingPresenter.showError(this.presenter, serverErrorResponse.getDescription());
    }

    @Override
    public final void onError(ApiError apiError) {
        this.presenter.isRunning = false;
        // Connectivity is checked first, so a lost connection reads as a network problem and not
        // as a bad number; when online, any other call failure is shown as an invalid number.
        if (!Connectivity.isConnected(this.presenter.context)) {
            ShareBookingPresenter.showError(this.presenter,
                    Utils.getString(this.presenter.context, R.string.common_networkNotReachable));
            return;
        }
        if (this.presenter.isViewAttached()) {
            this.presenter.getView().handleNumberResult(false,
                    Utils.getString(this.presenter.context, R.string.common_invalidPhoneNumber));
        }
    }

    @Override
    public final void onSuccess(Object o) {
        PhoneNumberValidation phoneNumberValidation = (PhoneNumberValidation) o;
        this.presenter.isRunning = false;
        // An invalid reply passes false with the cleaned number and a valid one passes true with
        // its E.164 form; nothing is reported without an attached view.
        if (!phoneNumberValidation.isValid()) {
            if (this.presenter.isViewAttached()) {
                this.presenter.getView().handleNumberResult(false, phoneNumberValidation.getCleanedNumber());
            }
        } else if (this.presenter.isViewAttached()) {
            this.presenter.getView().handleNumberResult(true, phoneNumberValidation.getE164Number());
        }
    }
}

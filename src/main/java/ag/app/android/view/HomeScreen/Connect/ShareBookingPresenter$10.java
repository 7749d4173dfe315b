package ag.app.android.view.HomeScreen.Connect;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.PhoneNumberValidation;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import com.adyen.checkout.await.Connectivity;

/**
 * Handles the result of a phone number validation. Every outcome clears isRunning before
 * reporting, so another validation can start.
 */
public final class ShareBookingPresenter$10 extends ApiCallback {
    public final ShareBookingPresenter this$0;

    public ShareBookingPresenter$10(ShareBookingPresenter presenter) {
        this.this$0 = presenter;
    }

    @Override
    public final void onCustomServerError(ServerErrorResponse serverErrorResponse) {
        this.this$0.isRunning = false;
        ShareBookingPresenter._access$700(this.this$0, serverErrorResponse.getDescription());
    }

    @Override
    public final void onError(ApiError apiError) {
        this.this$0.isRunning = false;
        // When offline, the network message is shown. Any other transport error is shown as an
        // invalid number, not as its real cause.
        if (!Connectivity.isConnected(this.this$0.context)) {
            ShareBookingPresenter._access$700(this.this$0,
                    Utils.getString(this.this$0.context, R.string.common_networkNotReachable));
            return;
        }
        if (this.this$0.isViewAttached()) {
            this.this$0.getView().handleNumberResult(false,
                    Utils.getString(this.this$0.context, R.string.common_invalidPhoneNumber));
        }
    }

    @Override
    public final void onSuccess(Object o) {
        PhoneNumberValidation phoneNumberValidation = (PhoneNumberValidation) o;
        this.this$0.isRunning = false;
        // An invalid result passes back the cleaned number, while a valid one passes the E.164
        // form.
        if (!phoneNumberValidation.isValid()) {
            if (this.this$0.isViewAttached()) {
                this.this$0.getView().handleNumberResult(false, phoneNumberValidation.getCleanedNumber());
            }
        } else if (this.this$0.isViewAttached()) {
            this.this$0.getView().handleNumberResult(true, phoneNumberValidation.getE164Number());
        }
    }
}

/*
 * Handles the reply to a booking request. On success it stores the bill's getThreeDSServerJwt
 * value in shared preferences under "BookingSessionToken". After 1500 ms it then asks the payment
 * API for the bill by id and hands the reply to GetBillCallback. Server errors show the server's
 * description. Other failures show a network message when offline, or a payment failure message
 * otherwise. Each branch does nothing while the presenter's view is detached.
 */
package ag.app.android.view.HotelBeds.HotelInfoFragment;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Payment.Bill;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adyen.checkout.await.Connectivity;

public final class BillSessionCallback extends ApiCallback<Bill> {
    public final HotelInfoPresenter presenter;

    public BillSessionCallback(HotelInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCustomServerError(@NonNull ServerErrorResponse errorResponse) {
        if (this.presenter.isViewAttached()) {
            this.presenter.getView().showError(errorResponse.getDescription());
        }

    }

    @Override
    public void onError(@NonNull ApiError error) {
        if (this.presenter.isViewAttached()) {
            if (!Connectivity.isConnected(this.presenter.context)) {
                this.presenter.getView().showError(Utils.getString(this.presenter.context, R.string.common_networkNotReachable));
            } else {
                this.presenter.getView().showError(Utils.getString(this.presenter.context, R.string.payment_fail));
            }

        }
    }

    @Override
    public void onSuccess(@Nullable Bill bill) {
        if (this.presenter.isViewAttached()) {
            // apply() writes the token in the background, but the in-memory preferences hold it at
            // once, before the bill fetch is scheduled.
            this.presenter.preferences.sharedPreferences.edit().putString("BookingSessionToken", bill.getThreeDSServerJwt()).apply();
            // Fetch the bill after a short delay
            (new Handler()).postDelayed(() -> {
                final String billId = bill.getId();
                this.presenter.v2PaymentApi.getBill(billId, null).enqueue(new GetBillCallback(this.presenter, billId));
            }, 1500L);
        }

    }
}

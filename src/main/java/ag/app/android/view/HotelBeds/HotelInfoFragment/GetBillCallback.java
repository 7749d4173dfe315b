/*
 * Receives a fetched bill and shows it as the payment step, hiding the button's loading state
 * first. A 404 is retried after 1500 ms with a new callback for the same bill id. Attempts are
 * counted in the presenter's shared retries field, which bookRoom resets to zero. Past that limit,
 * or on any other failure, it shows the same offline or payment failure messages as
 * BillSessionCallback. Server errors show the server's description.
 */
package ag.app.android.view.HotelBeds.HotelInfoFragment;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Payment.Bill;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adyen.checkout.await.Connectivity;

public final class GetBillCallback extends ApiCallback<Bill> {
    public final HotelInfoPresenter presenter;
    public final String billId;

    public GetBillCallback(HotelInfoPresenter presenter, String billId) {
        this.presenter = presenter;
        this.billId = billId;
    }

    @Override
    public void onCustomServerError(@NonNull ServerErrorResponse errorResponse) {
        if (this.presenter.isViewAttached()) {
            this.presenter.getView().showError(errorResponse.getDescription());
        }

    }

    @Override
    public void onError(@NonNull ApiError error) {
        // Retry fetching the bill on 404, at most three times
        if (error.code == 404 && this.presenter.retries <= 2) {
            // Worked count: retries 0, 1 and 2 each allow another attempt, and a fourth 404
            // arrives with retries at 3 and falls through to the error message. The retry is
            // scheduled even while the view is detached; only the error branch checks for it.
            HotelInfoPresenter retryingPresenter = this.presenter;
            ++retryingPresenter.retries;
            // Each attempt gets a fresh callback carrying the same bill id. It is sent 1500 ms
            // later, without holding up the main thread that runs this callback meanwhile.
            new Handler(Looper.getMainLooper()).postDelayed(() -> this.presenter.v2PaymentApi.getBill(this.billId, null).enqueue(new GetBillCallback(this.presenter, this.billId)), 1500L);
        } else if (this.presenter.isViewAttached()) {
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
            this.presenter.getView().hideButtonLoading();
            this.presenter.getView().showPayment(bill);
        }

    }
}

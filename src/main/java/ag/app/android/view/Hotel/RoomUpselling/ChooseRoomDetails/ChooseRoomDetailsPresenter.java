/*
 * Holds the services for the room-details screen and turns two responses into view calls. Both
 * inner callbacks check isViewAttached first, so nothing reaches a detached view. The bill
 * callback acts only on failure: it logs and shows the generic try-again message. The auto-charge
 * callback always gives continueFlow a boolean. A null payload, a server error and a network error
 * all count as false, so the choose button is unlocked in every case.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomDetails;

import ag.app.android.Control.Database.PaymentDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.HotelApi;
import ag.app.android.Integration.api.PaymentApi;
import ag.app.android.Integration.api.V2PaymentApi;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import javax.inject.Inject;

public final class ChooseRoomDetailsPresenter extends BasePresenter<ChooseRoomDetailsView> {
    @Inject
    public AGLogger logger;

    @Inject
    public Context context;

    @Inject
    public HotelApi hotelApi;

    @Inject public PaymentApi paymentApi;

    @Inject public V2PaymentApi v2PaymentApi;

    @Inject
    public PaymentDb paymentDb;

    /**
     * Public and injectable, but the fragment also builds it with new and sets each field itself.
     */
    @Inject
    public ChooseRoomDetailsPresenter() {
    }

    /**
     * Handles only failures; both kinds log the reason and show the same localized message.
     */
    class OnSwipeBillRetrievedCallback extends ApiCallback {
        @Override
        public void onSuccess(Object data) {
        }

        @Override
        public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
            if (ChooseRoomDetailsPresenter.this.isViewAttached()){
                logger.logE("failed to retrieve final bill: " + serverErrorResponse.getCode());
                ChooseRoomDetailsPresenter.this.getView().showError(context.getString(R.string.common_tryAgainLater));
            }
        }

        @Override
        public void onError(ApiError apiError) {
            if (ChooseRoomDetailsPresenter.this.isViewAttached()) {
                logger.logE("failed to retrieve final bill: " + apiError.getMessage());
                ChooseRoomDetailsPresenter.this.getView().showError(context.getString(R.string.common_tryAgainLater));
            }
        }
    }

    public class AutoChargeCallback extends ApiCallback {

        public AutoChargeCallback(){
            super();
        }

        @Override
        public void onSuccess(Object data) {
            // The payload is expected to be a Boolean.
            Boolean isAutoChargeEnabled = (Boolean) data;

            // For example, a payload of true calls continueFlow(true), and a null payload calls
            // continueFlow(false).
            if (ChooseRoomDetailsPresenter.this.isViewAttached() && isAutoChargeEnabled != null){
                ChooseRoomDetailsPresenter.this.getView().continueFlow(isAutoChargeEnabled);
            } else if (ChooseRoomDetailsPresenter.this.isViewAttached()){
                ChooseRoomDetailsPresenter.this.getView().continueFlow(false);
            }
        }

        /**
         * A failed lookup still continues with false rather than blocking the choose button.
         */
        @Override
        public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
            if (ChooseRoomDetailsPresenter.this.isViewAttached()) {
                ChooseRoomDetailsPresenter.this.getView().continueFlow(false);
            }
        }

        @Override
        public void onError(ApiError apiError) {
            if (ChooseRoomDetailsPresenter.this.isViewAttached()) {
                ChooseRoomDetailsPresenter.this.getView().continueFlow(false);
            }
        }
    }
}

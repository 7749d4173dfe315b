/*
 * Runs one of two click actions, picked by an integer given at construction. Id 0 treats the
 * target as a ReceiptLayout and dials the phone number shown in its binding. Any other id treats
 * the target as a MinibarFragment, builds a minibar purchase request from the fragment's booking,
 * price, items and transaction code, and posts it through the fragment's presenter.
 */
package ag.app.android.view.Components;

import ag.app.android.Model.PoS.MinibarPurchaseRequest;
import ag.app.android.Utils.AppSwitchUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.view.Hotel.CheckOut.minibar.MiniBarPresenter;
import ag.app.android.view.Hotel.CheckOut.minibar.MiniBarPurchaseCallback;
import ag.app.android.view.Hotel.CheckOut.minibar.MinibarFragment;

import android.view.View;

public final class ReceiptClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick. The target must be the type that branch casts to, or onClick
     * throws ClassCastException.
     */
    private final int classId;
    private final Object target;

    public ReceiptClickListener(Object obj, int id) {
        classId = id;
        target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (classId) {
            case 0: {
                ReceiptLayout receiptLayout = (ReceiptLayout) target;

                String phoneNumber = receiptLayout.binding.phoneNumber.getText().toString();

                // Blank phone text makes the click do nothing.
                if (!TextUtils.isBlank(phoneNumber)) {
                    AppSwitchUtils.callPhoneNumber(receiptLayout.getContext(), phoneNumber);
                }
                break;
            }
            default: {
                MinibarFragment fragment = (MinibarFragment) target;

                MinibarPurchaseRequest purchaseRequest = new MinibarPurchaseRequest(fragment.booking.getHotelId(),
                        fragment.booking.getReservationNumber(), fragment.booking.getPMSBookingNumber(),
                        fragment.price, fragment.itemsToBeBought, fragment.minibarTransactionCode);

                MiniBarPresenter presenter = fragment.presenter;
                presenter.logger.logI("Posting Minibaritems for " + purchaseRequest.getReservationNumber());
                // The call is enqueued with a MiniBarPurchaseCallback that holds the presenter and
                // the same request, and the loading state is shown straight after.
                presenter.poSApi.purchaseMinibarItems(purchaseRequest).enqueue(new MiniBarPurchaseCallback(presenter, purchaseRequest));
                fragment.showLoading();
                break;
            }
        }
    }
}

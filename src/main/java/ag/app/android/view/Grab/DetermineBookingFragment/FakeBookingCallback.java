/*
 * Handles the answer to the presenter's createFakeBooking request and applies the same per-booking
 * rules as a claim. Any unclaimed entry with a non-blank error shows the generic error, and
 * otherwise the success message is shown. The metric is logged before the view check, so it counts
 * answers that arrive after the view has detached.
 */
package ag.app.android.view.Grab.DetermineBookingFragment;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Hotel.Booking.Grab.BookingClaimResponse;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Utils.TextUtils;

import java.util.HashMap;
import java.util.List;

public final class FakeBookingCallback extends ApiCallback {
    private final DetermineBookingFragmentPresenter presenter;

    public FakeBookingCallback(DetermineBookingFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        final List<BookingClaimResponse> claimResponses = (List<BookingClaimResponse>) data;
        presenter.logger.withMetricI(new HashMap<String, Integer>() {{
            put("GrabFakeClaimBookingSuccessful", 1);
        }});
        if (!presenter.isViewAttached()) {
            return;
        }
        // Unclaimed entries with a blank error are passed over. An empty list therefore shows
        // success.
        for (BookingClaimResponse response : claimResponses) {
            if (!response.getSuccessfullyClaimed() && !TextUtils.isBlank(response.getOccurredError())) {

                try {
                    // All four ClaimErrors constants end in the generic error. A new constant
                    // without a case here would not return, and the loop would continue toward
                    // success.
                    switch (DetermineBookingFragmentPresenter.ClaimErrors.valueOf(response.getOccurredError())) {
                        case InvalidDateFormat:
                        case BookingAlreadyClaimed:
                        case Unknown:
                        case UnknownReservationNumber:
                            presenter.getView().showGenericGrabError();
                            return;

                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    presenter.getView().showGenericGrabError();
                    return;
                }
            }
        }
        presenter.getView().showGrabedSuccess();
    }

    @Override
    public void onError(ApiError apiError) {
        // 404 and 429 change nothing on screen, and any other code shows the generic error if the
        // view is attached. The failure is logged in every case.
        switch (apiError.code) {
            case 404:
            case 429:
                break;
            default:
                if (presenter.isViewAttached()) {
                    presenter.getView().showGenericGrabError();
                }
        }
        presenter.logger.logE("Failed to create fake booking: " + apiError.getMessage());
    }

    @Override
    public void onCustomServerError(ServerErrorResponse errorResponse) {
        // Only logged, with no view update.
        presenter.logger.logE("Failed to create fake booking: " + errorResponse.getMessage());
    }
}

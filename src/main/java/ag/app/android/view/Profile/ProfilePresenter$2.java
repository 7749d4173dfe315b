/*
 * Handles the answer to the profile picture upload for its ProfilePresenter. On success only the
 * picture address from the answer is copied into the stored user, and the user is saved back. Both
 * failure kinds show an error, but only while the screen is attached.
 */
package ag.app.android.view.Profile;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

/**
 * Callback for the profile picture's upload: the stored user takes the picture's new address.
 */
public final class ProfilePresenter$2 extends ApiCallback<User> {
    public final ProfilePresenter presenter;

    public ProfilePresenter$2(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(User updated) {
        // The stored user keeps all its other fields, so nothing else in it is overwritten by the
        // upload's answer.
        User stored = presenter.preferences.getCurrentUser();
        if (updated != null) stored.setProfileUrl(updated.getProfileUrl());
        // Runs even when the answer is null, so the stored user is then saved unchanged.
        presenter.preferences.setCurrentUser(stored);
    }

    @Override
    public void onError(ApiError apiError) {
        // A fixed string resource is shown here, not the text carried by apiError.
        if (presenter.isViewAttached()) presenter.getView().showError(Utils.getString(presenter.context, R.string.rateHotelDialog_error));
    }

    @Override
    public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
        if (presenter.isViewAttached()) presenter.getView().showError(serverErrorResponse.getDescription());
    }
}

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
    public final ProfilePresenter this$0;

    public ProfilePresenter$2(ProfilePresenter presenter) {
        this.this$0 = presenter;
    }

    @Override
    public void onSuccess(User updated) {
        User stored = this$0.preferences.getCurrentUser();
        if (updated != null) stored.setProfileUrl(updated.getProfileUrl());
        this$0.preferences.setCurrentUser(stored);
    }

    @Override
    public void onError(ApiError apiError) {
        if (this$0.isViewAttached()) this$0.getView().showError(Utils.getString(this$0.context, R.string.rateHotelDialog_error));
    }

    @Override
    public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
        if (this$0.isViewAttached()) this$0.getView().showError(serverErrorResponse.getDescription());
    }
}

/*
 * Callback for the Facebook link request. On success it passes the captured names and email to the
 * presenter's updatePreferenceUser with the "Facebook" label. On either kind of error it logs the
 * message and hides loading if a view is still attached.
 */
package ag.app.android.view.Profile.SocialMedia;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;

public final class SocialMediaLinkingPresenter$1 extends ApiCallback<Void> {

    public final SocialMediaLinkingPresenter presenter;
    public final String firstName;
    public final String lastName;
    /**
     * These values are captured at construction and used unchanged when the response arrives.
     */
    public final String email;

    @Override
    public void onSuccess(Void response) {
        presenter.updatePreferenceUser(firstName, lastName, email, "Facebook");
    }

    @Override
    public void onError(ApiError error) {
        presenter.logger.logE("failed to link account with facebook: " + error.getMessage());
        // The view may have detached while the request was running, so it is touched only when
        // isViewAttached() is true.
        if (presenter.isViewAttached()) {
            presenter.getView().hideLoading();
        }
    }

    @Override
    public void onCustomServerError(ServerErrorResponse errorResponse) {
        presenter.logger.logE("failed to link account with facebook: " + errorResponse.getMessage());
        if (presenter.isViewAttached()) {
            presenter.getView().hideLoading();
        }
    }

    public SocialMediaLinkingPresenter$1(SocialMediaLinkingPresenter socialmedialinkingpresenter, String s, String s1, String s2) {
        super();
        presenter = socialmedialinkingpresenter;
        firstName = s;
        lastName = s1;
        email = s2;
    }
}

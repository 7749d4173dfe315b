/*
 * Callback for the request that saves the user's details. On success it writes the captured names
 * and email into the captured User, stores it as the current user in preferences, and shows a
 * success message with the social media context. On either error it logs the message and hides
 * loading.
 */
package ag.app.android.view.Profile.SocialMedia;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import okhttp3.ResponseBody;

public final class SocialMediaLinkingPresenter$3 extends ApiCallback<ResponseBody> {

    public final SocialMediaLinkingPresenter presenter;
    public final User user;
    public final String firstName;
    public final String lastName;
    public final String email;
    /**
     * Label passed unchanged to showSuccess with the success message.
     */
    public final String socialMediaContext;

    @Override
    public void onSuccess(ResponseBody response) {
        // The stored user is updated whenever a user was given; the view is told only when
        // it is attached.
        if (user != null) {
            // The User is changed in place before it is saved, so any other holder of the same
            // instance also sees the new values.
            user.setFirstName(firstName);
            user.setLastName(lastName);
            user.setEmail(email);
            presenter.preferences.setCurrentUser(user);
        }
        if (presenter.isViewAttached()) {
            if (user != null) {
                String message = Utils.getString(presenter.context, R.string.profile_socialmedia_success);
                presenter.getView().showSuccess(message, socialMediaContext);
            } else {
                presenter.getView().hideLoading();
            }
        }
    }

    @Override
    public void onError(ApiError error) {
        // The two error paths differ only in which message they log.
        presenter.logger.logE("failed to updated user with info: " + error.getMessage());
        if (presenter.isViewAttached()) {
            presenter.getView().hideLoading();
        }
    }

    @Override
    public void onCustomServerError(ServerErrorResponse errorResponse) {
        presenter.logger.logE("failed to updated user with info: " + errorResponse.getMessage());
        if (presenter.isViewAttached()) {
            presenter.getView().hideLoading();
        }
    }

    public SocialMediaLinkingPresenter$3(SocialMediaLinkingPresenter socialmedialinkingpresenter, User user1, String s, String s1, String s2, String s3) {
        super();
        presenter = socialmedialinkingpresenter;
        user = user1;
        firstName = s;
        lastName = s1;
        email = s2;
        socialMediaContext = s3;
    }
}

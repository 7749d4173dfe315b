/*
 * Callback for the LinkedIn link request. On success it reads first name, last name and email from
 * the captured LinkedInProfile and passes them to updatePreferenceUser with the "LinkedIn" label.
 * Errors are logged and hide loading only while a view is attached.
 */
package ag.app.android.view.Profile.SocialMedia;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.LinkedIn.LinkedInProfile;

public final class SocialMediaLinkingPresenter$2 extends ApiCallback<Void> {

    public final SocialMediaLinkingPresenter presenter;
    public final LinkedInProfile profile;

    @Override
    public void onSuccess(Void response) {
        // The profile getters are read when the response arrives, not at construction, so any
        // change to the profile object in between is used.
        presenter.updatePreferenceUser(profile.getFirstName(), profile.getLastName(), profile.getEmail(), "LinkedIn");
    }

    @Override
    public void onError(ApiError error) {
        presenter.logger.logE("failed to link account with linkedIn: " + error.getMessage());
        // Only an attached view has its loading indicator hidden, since the request may outlive
        // the screen.
        if (presenter.isViewAttached()) {
            presenter.getView().hideLoading();
        }
    }

    @Override
    public void onCustomServerError(ServerErrorResponse errorResponse) {
        presenter.logger.logE("failed to link account with linkedIn: " + errorResponse.getMessage());
        if (presenter.isViewAttached()) {
            presenter.getView().hideLoading();
        }
    }

    public SocialMediaLinkingPresenter$2(SocialMediaLinkingPresenter socialmedialinkingpresenter, LinkedInProfile linkedinprofile) {
        super();
        presenter = socialmedialinkingpresenter;
        profile = linkedinprofile;
    }
}

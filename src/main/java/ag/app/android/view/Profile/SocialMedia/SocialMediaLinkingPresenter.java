package ag.app.android.view.Profile.SocialMedia;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.V2UserApi;
import ag.app.android.Model.User.LinkedIn.LinkedInProfile;
import ag.app.android.Model.User.UpdateUserRequest;
import ag.app.android.Model.User.User;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

/**
 * Links the user's Facebook or LinkedIn account to their profile, then takes the names (and e-mail) the account
 * gives into the user.
 */
public final class SocialMediaLinkingPresenter extends BasePresenter<SocialMediaLinkingView> {
    public V2UserApi v2UserApi;
    public Preferences preferences;
    public AGLogger logger;
    public Context context;

    /** Links the Facebook account with this id. */
    public final void linkAccount(String firstName, String lastName, String email, String facebookUserId) {
        v2UserApi.linkSocialMedia(preferences.getCurrentUser().getUserId(), "Facebook", facebookUserId)
                .enqueue(new SocialMediaLinkingPresenter$1(this, firstName, lastName, email));
    }

    /** Links the LinkedIn account of this profile. */
    public final void linkAccount(LinkedInProfile profile) {
        v2UserApi.linkSocialMedia(preferences.getCurrentUser().getUserId(), "LinkedIn", profile.getId())
                .enqueue(new SocialMediaLinkingPresenter$2(this, profile));
    }

    /** Saves the account's names as the user's (a user with no address sends no country); socialMediaContext goes back to the screen with the success. */
    public final void updatePreferenceUser(String firstName, String lastName, String email, String socialMediaContext) {
        User user = preferences.getCurrentUser();
        v2UserApi.updateUser(new UpdateUserRequest(user.getUserId(), firstName, lastName, user.getBirthDate(), user.getAddress(),
                        user.getPassport(), user.getAddress() != null ? user.getAddress().getCountry() : null, user.getNationality(), user.getGender(), user.getTitle()))
                .enqueue(new SocialMediaLinkingPresenter$3(this, user, firstName, lastName, email, socialMediaContext));
    }
}

package ag.app.android.view.UserManagement.SignUp.SocialMedia;

import ag.app.android.mvp.View;

/**
 * What the presenters of this screen ask of it.
 */
public interface SocialMediaView extends View {
    void showFinishAccount();

    void showTripsList();
}

package ag.app.android.view.Profile.SocialMedia;

import ag.app.android.mvp.View;

/**
 * What the linked-accounts presenter asks of its screen.
 */
public interface SocialMediaLinkingView extends View {
    void hideLoading();

    /** A link is made; type names the account kind ("Facebook" or "LinkedIn"). */
    void showSuccess(String message, String type);
}

package ag.app.android.view.Profile.Email;

import ag.app.android.mvp.View;

/**
 * What the e-mail presenter asks of its screen.
 */
public interface EmailView extends View {
    void showError(String error);

    void showSuccess(String success);

    void showLoading();

    void hideLoading();

    /** The address is gone; the message names it. */
    void emailDeleted(String successMessage);
}

package ag.app.android.view.Profile.Information;

import ag.app.android.Model.User.User;

/**
 * A form of the profile's information screen: the user as the form has it, whether it differs from
 * the stored one, and the end of a save.
 */
public interface UserUpdatedListener {
    User getUser();

    boolean hasChanges();

    void stopLoading();
}

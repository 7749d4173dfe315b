package ag.app.android.view.Profile;

import ag.app.android.Model.User.User;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;

import android.graphics.Bitmap;

/**
 * What the presenters of this screen ask of it.
 */
public interface ProfileView extends View, Error {
    void initView(User user);

    void setImage(String imageUrl);

    void setImage(Bitmap bitmap);
}

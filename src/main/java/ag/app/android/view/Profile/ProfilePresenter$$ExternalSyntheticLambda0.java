/*
 * Runnable that reads an image file into a base64 string and shows the decoded bitmap on the
 * presenter's view if a view is attached. It then uploads the same string as the current user's
 * profile picture. A decode failure is only logged and does not stop the upload, whose response
 * goes to a ProfilePresenter$2 callback.
 */
package ag.app.android.view.Profile;

import ag.app.android.Utils.Utils;

import android.graphics.Bitmap;

import java.io.File;

public final class ProfilePresenter$$ExternalSyntheticLambda0 implements Runnable {
    public final ProfilePresenter presenter;
    public final File file;

    @Override
    public final void run() {
        String base64Image = Utils.imageFileToBase64(this.file);
        try {
            Bitmap bitmap = Utils.base64DecodeBitmap(base64Image);
            // The image is set only while a view is attached, so nothing is pushed to a view that
            // has been detached.
            if (this.presenter.isViewAttached()) {
                this.presenter.getView().setImage(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.presenter.v2UserApi.uploadProfilePicture(this.presenter.user.getUserId(), base64Image)
                .enqueue(new ProfilePresenter$2(this.presenter));
    }

    public ProfilePresenter$$ExternalSyntheticLambda0(ProfilePresenter profilePresenter, File file) {
        this.presenter = profilePresenter;
        this.file = file;
    }
}

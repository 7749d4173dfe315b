/*
 * Robolectric test that a camera photo chosen through the profile image's selection sheet is
 * uploaded as the guest's profile picture. It then checks that the app's stored user ends up with
 * the same profile URL as the server.
 */
package ag.app.android.view.Profile;

import static org.robolectric.Shadows.shadowOf;

import ag.app.android.StandInTestServer;
import ag.app.android.view.Navigation.NavigationDrawerActivity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class UploadImageSelectionSheetFragmentTest extends StandInTestServer {
    @Test
    public void aPhotoFromTheCameraBecomesTheProfilePicture() {
        // Granted before the click, so the camera option starts the camera without asking for
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        NavigationDrawerActivity main = signInToMainScreen(server);
        ProfileFragment profile = profileTab(main);
        profile.binding.profileImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is taken as the profile's first child fragment after the click.
        UploadImageSelectionSheetFragment sheet = (UploadImageSelectionSheetFragment) profile.getChildFragmentManager().getFragments().get(0);
        sheet.binding.uploadFromCamera.binding.agButton.performClick();

        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.MAGENTA);
        // The photo is returned as the captured request's result, in the "data" extra where camera
        // apps put a small bitmap.
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));

        // ProfilePicture appears once the upload is stored.
        waitFor(() -> storedUser().has("ProfilePicture"));
        // Waits until the locally stored user carries the same URL as the server.
        waitFor(() -> storedUser().get("ProfileUrl").getAsString().equals(profile.presenter.preferences.getCurrentUser().getProfileUrl()));
    }

    private static JsonObject storedUser() {
        return onServer("Users", "Id", "1001");
    }
}

/*
 * Stand-in for EasyImage (pl.aprilapps.easyphotopicker), which no registry here serves. Only the members
 * the app calls: it opens the camera for a fragment, and turns the camera's or the gallery's result
 * (the app starts the gallery itself with request code 4972) into files in the cache directory. The
 * camera hands back its preview-sized picture, which is what is saved.
 */
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class EasyImage {
    private static final int REQ_CAMERA = 4971;
    private static final int REQ_GALLERY = 4972;
    private static final String KEY_TYPE = "pl.aprilapps.easyphotopicker.type";
    private static final String KEY_LAST_PHOTO = "pl.aprilapps.easyphotopicker.last_photo";

    public enum ImageSource {
        GALLERY,
        CAMERA_IMAGE
    }

    public interface Callbacks {
        void onImagePickerError(Exception error, ImageSource source, int type);

        void onImagesPicked(List<File> imageFiles, ImageSource source, int type);

        void onCanceled(ImageSource source, int type);
    }

    public static void openCameraForImage(Fragment fragment) {
        Context context = fragment.requireContext();
        File photo = new File(folder(context), "camera_" + System.currentTimeMillis() + ".jpg");
        // The type is written as 0 on every capture and nothing else writes it, so every callback
        // here gets type 0; EasyImage hands back the type its caller passed.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(KEY_LAST_PHOTO, photo.getAbsolutePath()).putInt(KEY_TYPE, 0).commit();
        fragment.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQ_CAMERA);
    }

    /** The camera's file of the last capture, or null when none was written. */
    public static File lastlyTakenButCanceledPhoto(Context context) {
        String path = PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_LAST_PHOTO, null);
        File file = path == null ? null : new File(path);
        return file != null && file.exists() ? file : null;
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, Callbacks callbacks) {
        if (requestCode != REQ_CAMERA && requestCode != REQ_GALLERY) return;
        ImageSource source = requestCode == REQ_CAMERA ? ImageSource.CAMERA_IMAGE : ImageSource.GALLERY;
        int type = PreferenceManager.getDefaultSharedPreferences(activity).getInt(KEY_TYPE, 0);
        // A camera result without data counts as cancelled here, because the picture comes only
        // from the data extra; EasyImage reads it from the file it had the camera write, so it
        // needs no data.
        if (resultCode != Activity.RESULT_OK || data == null) {
            callbacks.onCanceled(source, type);
            return;
        }
        try {
            List<File> files = new ArrayList<>();
            if (source == ImageSource.CAMERA_IMAGE) {
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                File photo = new File(PreferenceManager.getDefaultSharedPreferences(activity).getString(KEY_LAST_PHOTO, ""));
                try (OutputStream out = new FileOutputStream(photo)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                files.add(photo);
            } else {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) files.add(copy(activity, clip.getItemAt(i).getUri()));
                } else {
                    files.add(copy(activity, data.getData()));
                }
            }
            callbacks.onImagesPicked(files, source, type);
        } catch (Exception e) {
            callbacks.onImagePickerError(e, source, type);
        }
    }

    private static File copy(Context context, Uri uri) throws Exception {
        File file = new File(folder(context), "picked_" + System.nanoTime() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return file;
    }

    private static File folder(Context context) {
        File dir = new File(context.getCacheDir(), "EasyImage");
        dir.mkdirs();
        return dir;
    }
}

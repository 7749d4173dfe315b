package com.otaliastudios.cameraview;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

import java.io.ByteArrayOutputStream;

import android.graphics.Bitmap;

/** The camera of a test: hands a camera view's listeners the picture the test supplies, as the device does. */
public final class CameraPictures {
    private CameraPictures() {
    }

    public static void take(CameraView camera, Bitmap picture) {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        PictureResult.Stub stub = new PictureResult.Stub();
        stub.isSnapshot = true;
        stub.data = jpeg.toByteArray();
        stub.size = new Size(picture.getWidth(), picture.getHeight());
        stub.facing = Facing.BACK;
        stub.format = PictureFormat.JPEG;
        for (CameraListener listener : camera.mListeners) listener.onPictureTaken(new PictureResult(stub));
    }
}

package ag.app.android.Control.Dialog;

import java.io.File;
import java.util.List;

/**
 * A screen that asks the photo picker for an image and takes the picked files.
 */
public interface PhotoChallengeDialogListener {
    void imageSelectedCallback(List<File> files);
}

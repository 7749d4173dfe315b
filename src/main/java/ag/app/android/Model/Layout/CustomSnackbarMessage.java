package ag.app.android.Model.Layout;

import android.content.Intent;
import android.text.SpannableString;

/**
 * A snackbar for BaseActivity to show: a typed one (ErrorSnackBar, SuccessSnackBar,
 * InformationSnackBar) or one with its own background colour and image. The intent, when set, is
 * started on a tap.
 */
public class CustomSnackbarMessage {
    public String message;
    public SpannableString spannableMessage;
    public String snackbarType;
    public int imageId;
    public int backgroundColor;
    public int textColor;
    public Intent intent;

    public CustomSnackbarMessage() {
    }

    public CustomSnackbarMessage(String message, int imageId, int backgroundColor, int textColor) {
        this.message = message;
        this.imageId = imageId;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    public void setSnackbarType(String snackbarType) {
        this.snackbarType = snackbarType;
    }

    public void setSpannableMessage(SpannableString spannableMessage) {
        this.spannableMessage = spannableMessage;
    }
}

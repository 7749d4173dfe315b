/*
 * Holds one screenshot bitmap and shows it in an image view, so the bitmap can later be read back
 * as a Base64 string. setImage stores and displays a bitmap, and removeScreenshot drops it and
 * shows a placeholder. getImage encodes whatever is stored at the moment of the call.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.ScreenShotItemLayoutBinding;
import ag.app.android.Utils.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;


import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public class ScreenShotItem extends LinearLayout {
    public final ScreenShotItemLayoutBinding binding;
    /**
     * The stored screenshot, or null when none is set; getImage reports that case as null.
     */
    public Bitmap image;

    public ScreenShotItem(Context context) {
        this(context, null);
    }

    public ScreenShotItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater systemService = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = systemService.inflate(R.layout.screen_shot_item_layout, this, false);
        addView(view);
        ImageView screenShotImage = (ImageView) ViewBindings.findChildViewById(view, R.id.screen_shot_image);

        if (screenShotImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.screen_shot_image)));
        }
        // The inflated root must be a RelativeLayout, or this cast throws a ClassCastException.
        binding = new ScreenShotItemLayoutBinding((RelativeLayout) view, screenShotImage);

        Objects.requireNonNull(((AeroGuestApplication) context.getApplicationContext()).component);
    }

    /**
     * Encodes on every call rather than keeping the result, so each call pays for encoding the
     * whole bitmap.
     */
    public String getImage() {
        if (image != null)
            return Utils.base64EncodeBitmap(image);
        else
            return null;
    }

    public void setImage(Bitmap screenshot) {
        image = screenshot;
        binding.screenShotImage.setImageBitmap(screenshot);
    }

    /**
     * Shows the placeholder and clears the image field.
     */
    public final void removeScreenshot() {
        // After this, getImage returns null until setImage is called again.
        image = null;
        binding.screenShotImage.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_no_image));
    }
}

/*
 * Shows four round step indicators for a scan in progress, filling them green from the left as
 * steps complete and grey otherwise. The constructor inflates the layout and checks that four card
 * views and four images exist, but keeps only the images in its binding. setLoadProgress decides
 * how many indicators are lit and calls setImageState once per image. setImageState paints a fresh
 * round drawable in the matching colour.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.NfcPassportScanningProgressBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.amulyakhare.textdrawable.TextDrawable;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public class ScanningProgress extends LinearLayout {
    public final NfcPassportScanningProgressBinding binding;

    public ScanningProgress(Context context) {
        this(context, null);
    }

    public ScanningProgress(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflated without attaching, then added as this layout's only child.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.nfc_passport_scanning_progress, this, false);
        addView(view);

        CardView cardView1 = (CardView) ViewBindings.findChildViewById(view, R.id.cardview_1);
        CardView cardView2 = (CardView) ViewBindings.findChildViewById(view, R.id.cardview_2);
        CardView cardView3 = (CardView) ViewBindings.findChildViewById(view, R.id.cardview_3);
        CardView cardView4 = (CardView) ViewBindings.findChildViewById(view, R.id.cardview_4);
        ImageView image1 = (ImageView) ViewBindings.findChildViewById(view, R.id.image_1);
        ImageView image2 = (ImageView) ViewBindings.findChildViewById(view, R.id.image_2);
        ImageView image3 = (ImageView) ViewBindings.findChildViewById(view, R.id.image_3);
        ImageView image4 = (ImageView) ViewBindings.findChildViewById(view, R.id.image_4);

        // The first required view that could not be found, or 0 when all are present
        int missingId = 0;
        // Only the first missing view in this order is reported. The card views must exist even
        // though the binding holds just the images.
        if (cardView1 == null)
            missingId = R.id.cardview_1;
        else if (cardView2 == null)
            missingId = R.id.cardview_2;
        else if (cardView3 == null)
            missingId = R.id.cardview_3;
        else if (cardView4 == null)
            missingId = R.id.cardview_4;
        else if (image1 == null)
            missingId = R.id.image_1;
        else if (image2 == null)
            missingId = R.id.image_2;
        else if (image3 == null)
            missingId = R.id.image_3;
        else if (image4 == null)
            missingId = R.id.image_4;
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }

        binding = new NfcPassportScanningProgressBinding(image1, image2, image3, image4);

        // Throws a NullPointerException if the application's component is null. A
        // ClassCastException follows if the application is not an AeroGuestApplication. Nothing is
        // kept from the component.
        Objects.requireNonNull(((AeroGuestApplication) context.getApplicationContext()).component);
    }


    /**
     * i is the number of completed steps, from 0 to 4: the first i images turn green and the rest
     * grey. For example, 3 lights image1 to image3 and leaves image4 grey. Any other value, such
     * as -1 or 5, leaves all four images as they were.
     */
    public void setLoadProgress(int i) {
        switch (i) {
            case 0:
                setImageState(false, binding.image1);
                setImageState(false, binding.image2);
                setImageState(false, binding.image3);
                setImageState(false, binding.image4);
                break;
            case 1:
                setImageState(true, binding.image1);
                setImageState(false, binding.image2);
                setImageState(false, binding.image3);
                setImageState(false, binding.image4);
                break;
            case 2:
                setImageState(true, binding.image1);
                setImageState(true, binding.image2);
                setImageState(false, binding.image3);
                setImageState(false, binding.image4);
                break;
            case 3:
                setImageState(true, binding.image1);
                setImageState(true, binding.image2);
                setImageState(true, binding.image3);
                setImageState(false, binding.image4);
                break;
            case 4:
                setImageState(true, binding.image1);
                setImageState(true, binding.image2);
                setImageState(true, binding.image3);
                setImageState(true, binding.image4);
                break;
            default:
                break;
        }
    }

    /**
     * b selects the colour: true paints a green circle, false a medium grey one. The drawable has
     * empty text, so only the coloured circle shows. A new drawable is built on every call.
     */
    public final void setImageState(boolean b, ImageView view) {
        if (b) {
            TextDrawable drawable = TextDrawable.builder().buildRound("", (Utils.getColor(getContext(), R.color.AG_Green)));
            view.setImageDrawable(drawable);
        } else {
            TextDrawable drawable = TextDrawable.builder().buildRound("", (Utils.getColor(getContext(), R.color.AG_MediumGrey)));
            view.setImageDrawable(drawable);
        }
    }
}

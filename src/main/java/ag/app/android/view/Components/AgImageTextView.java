/*
 * An image and a line of text in one inflated layout, both hidden until a setter gives them
 * content. The constructor inflates the layout, applies the regular font through the application's
 * font provider, then hides both children. setAgImageView and setAgTextView each reveal only their
 * own child, so a caller can show either one or both.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.AgImageTextViewItemBinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

public class AgImageTextView extends LinearLayout {

    public final AgImageTextViewItemBinding binding;

    /**
     * Filled in by the constructor from the application component, not by an injector; it stays
     * null in the editor preview.
     */
    @Inject
    public FontProvider fontProvider;

    public AgImageTextView(Context context) {
        this(context, null);
    }

    public AgImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.ag_image_text_view_item, this, false);
        addView(view);

        // id tracks the current lookup so the exception below names the missing child.
        int id = R.id.ag_image_view;
        ImageView agImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ag_image_view);
        if (agImageView != null) {
            id = R.id.ag_text_view;
            TextView agTextView = (TextView) ViewBindings.findChildViewById(view, R.id.ag_text_view);
            if (agTextView != null) {
                binding = new AgImageTextViewItemBinding(agImageView, agTextView);

                // The return comes before the font and GONE calls, so the preview shows both
                // children visible and unstyled.
                if (isInEditMode()) return;

                fontProvider = ((AeroGuestApplication)context.getApplicationContext()).component.fontProvider.get();
                fontProvider.setPoppinsRegular(binding.agTextView);

                binding.agImageView.setVisibility(View.GONE);
                binding.agTextView.setVisibility(View.GONE);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public void setAgImageView(Drawable drawable) {
        binding.agImageView.setVisibility(View.VISIBLE);
        binding.agImageView.setImageDrawable(drawable);
    }

    public void setAgTextView(String text) {
        binding.agTextView.setVisibility(View.VISIBLE);
        binding.agTextView.setText(text);
    }

    public void setAgTextViewColor(int color) {
        binding.agTextView.setTextColor(color);
    }

    public void setAgTextViewSize(float size) {
        // setTextSize(float) takes scaled pixels, so 14f means 14sp.
        binding.agTextView.setTextSize(size);
    }

    public void setAgTextViewFont(String fontId) {
        // fontId is a font name as the provider expects it, for example "Poppins-Bold".
        fontProvider.setFont(binding.agTextView, fontId);
    }
}

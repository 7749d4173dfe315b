/*
 * A linear-layout component that inflates a layout with a feature image, a feature text and a
 * room-count text. It binds those views and sets their fonts during construction, and callers then
 * fill it through the three setters. The image is loaded from a URL with Glide, while both texts
 * are set directly.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.aeroguest.databinding.LargeRoomFeatureBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

/**
 * A Reusable component created to display X room features on the screen
 */
public class LargeRoomFeature extends LinearLayout {

    /**
     * Assigned only when all three views are found; otherwise the constructor throws.
     */
    public final LargeRoomFeatureBinding binding;

    @Inject
    public FontProvider fontProvider;

    public LargeRoomFeature(Context context) {
        // For creation from code: delegates with null attributes.
        this(context, null);
    }

    public LargeRoomFeature(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated unattached and then added, so the inflated root is this layout's
        // only child.
        View root = inflater.inflate(R.layout.large_room_feature, this, false);
        addView(root);

        // Look up the bound views, remembering the id of the first one that is missing
        int missingId = R.id.feature_image;
        ImageView featureImage = (ImageView) ViewBindings.findChildViewById(root, R.id.feature_image);
        if (featureImage != null) {
            missingId = R.id.feature_text;
            TextView featureText = (TextView) ViewBindings.findChildViewById(root, R.id.feature_text);
            if (featureText != null) {
                missingId = R.id.room_count;
                TextView roomCount = (TextView) ViewBindings.findChildViewById(root, R.id.room_count);
                if (roomCount != null) {
                    LinearLayout rootLayout = (LinearLayout) root;
                    binding = new LargeRoomFeatureBinding(featureImage, featureText, roomCount);

                    // The font provider is read directly from the application's component, so the
                    // two font calls below can run inside the constructor.
                    DaggerIApplicationsComponent$IApplicationsComponentImpl component = ((AeroGuestApplication) context.getApplicationContext()).component;
                    fontProvider = component.fontProvider.get();

                    fontProvider.setFont(binding.featureText, "Poppins-Bold");
                    fontProvider.setFont(binding.roomCount, "Poppins-Regular");
                    return;
                }
            }
        }
        // The message names the first id whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    public void setImage(String imageUrl) {
        // A blank URL sets the image to GONE so it takes no space; this method never sets it back
        // to VISIBLE.
        if (TextUtils.isBlank(imageUrl)) {
            this.binding.featureImage.setVisibility(GONE);
        } else {
            // Glide loads the image asynchronously, tied to this view's context, and shows it in
            // the image view when it is ready.
            Glide.with(this.getContext()).load(imageUrl).into(this.binding.featureImage);
        }
    }

    public void setCountText(String countText) {
        // Null is passed straight to setText here, unlike the null-skipping setters of the icon
        // component.
        this.binding.roomCount.setText(countText);
    }

    public void setText(String text) {
        this.binding.featureText.setText(text);
    }
}

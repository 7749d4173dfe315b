/*
 * Custom view that inflates the hotel benefit card, binds its description, image, subtitle, title
 * and progress views, applies the app fonts, and fills them from a Benefit. The constructor must
 * finish binding before setupView runs, because setupView writes every field through binding. The
 * image request hides the progress spinner once Glide reports either success or failure.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Hotel.Benefit;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.HotelBenefitsBinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

public class HotelBenefits extends LinearLayout {


    /**
     * Final, so it is assigned exactly once, in the constructor; if any child is missing, the
     * constructor throws instead.
     */
    public final HotelBenefitsBinding binding;
    /**
     * Filled by hand in the constructor from the application component, because inflating this
     * view from XML does not run injection on it.
     */
    @Inject
    public FontProvider fontProvider;

    public HotelBenefits(Context context) {
        this(context, null);
    }

    public HotelBenefits(Context context, AttributeSet attrs) {
        super(context, attrs);
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false so that inflate returns the layout root itself, which the lookups
        // below search; addView then makes that root this view's single child.
        final View root = inflater.inflate(R.layout.hotel_benefits, this, false);
        addView(root);

        // Bind the child views, reporting the first one that is missing
        int missingId = R.id.benefits_description;
        final TextView benefitsDescription = (TextView) ViewBindings.findChildViewById(root, R.id.benefits_description);
        if (benefitsDescription != null) {
            missingId = R.id.benefits_image;
            final ImageView benefitsImage = (ImageView) ViewBindings.findChildViewById(root, R.id.benefits_image);
            if (benefitsImage != null) {
                // The root is cast rather than looked up, so the top element of hotel_benefits
                // must be a LinearLayout or this throws ClassCastException.
                final LinearLayout benefitsLayout = (LinearLayout) root;
                missingId = R.id.benefits_subtitle;
                final TextView benefitsSubtitle = (TextView) ViewBindings.findChildViewById(root, R.id.benefits_subtitle);
                if (benefitsSubtitle != null) {
                    missingId = R.id.benefits_title;
                    final TextView benefitsTitle = (TextView) ViewBindings.findChildViewById(root, R.id.benefits_title);
                    if (benefitsTitle != null) {
                        missingId = R.id.image_progress;
                        final ProgressBar imageProgress = (ProgressBar) ViewBindings.findChildViewById(root, R.id.image_progress);
                        if (imageProgress != null) {
                            binding = new HotelBenefitsBinding(benefitsDescription, benefitsImage, benefitsLayout,
                                    benefitsSubtitle, benefitsTitle, imageProgress);

                            // The cast requires the application class to be AeroGuestApplication.
                            final AeroGuestApplication application = (AeroGuestApplication) context.getApplicationContext();
                            fontProvider = application.component.fontProvider.get();
                            fontProvider.setFont(binding.benefitsSubtitle, "Poppins-Regular");
                            fontProvider.setFont(binding.benefitsTitle, "Poppins-Bold");
                            fontProvider.setFont(binding.benefitsDescription, "Poppins-Regular");
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds that view's id, and its
        // full resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    public void setupView(Benefit benefit) {

        // A null subtitle shows as empty text, since TextView.setText treats null as an empty
        // string.
        binding.benefitsSubtitle.setText(benefit.getSubTitle());
        // Glide.with(this) ties the request to this view's lifecycle. Both callbacks hide the
        // spinner, so it disappears whether the image loads or fails; returning false lets Glide
        // still set the image or error on the target.
        Glide.with(this).load(benefit.getImageUrl())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        binding.imageProgress.setVisibility(GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        binding.imageProgress.setVisibility(GONE);
                        return false;
                    }
                })
                .into(binding.benefitsImage);

        binding.benefitsTitle.setText(benefit.getTitle());
        binding.benefitsDescription.setText(benefit.getDescription());

        if (benefit.getActionUrl() != null && ! benefit.getActionUrl().equals("")) {
            binding.benefitsLayout.setOnClickListener(v -> {
            });
        }
    }
}

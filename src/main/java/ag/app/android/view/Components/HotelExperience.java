/*
 * Custom view for one hotel experience card. The constructor inflates hotel_experience, binds its
 * image, spinner and four text views, sets fonts, and takes the font provider and hotel database
 * from the application component. setupView loads the image with Glide and fills whichever text
 * values the Experience provides. Tapping the card stores the experience in the hotel database
 * under a key built from its ID, then opens ExperienceUniverseFragment in a bottom sheet with that
 * ID as argument, so the click handler uses the database handle fetched in the constructor.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.Hotel.Experience;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.HotelExperienceBinding;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Hotel.HotelUniverse.ExperienceUniverseFragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.adyen.checkout.sepa.UiHelpers;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

public class HotelExperience extends LinearLayout {

    /**
     * Set once in the constructor after every child lookup succeeds; all later methods reach the
     * views through it.
     */
    public final HotelExperienceBinding binding;

    @Inject
    public FontProvider fontProvider;
    /**
     * Assigned in the constructor from the component's hotelDbProvider; the click handler in
     * setupView writes through it.
     */
    @Inject
    public HotelDb hotelDb;

    public HotelExperience(Context context) {
        this(context, null);
    }

    public HotelExperience(Context context, AttributeSet attrs) {
        super(context, attrs);
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false so that inflate returns the root itself for the lookups below;
        // addView then attaches it as this view's only child.
        final View root = inflater.inflate(R.layout.hotel_experience, this, false);
        addView(root);

        // Bind the child views, reporting the first one that is missing
        int missingId = R.id.experience_description;
        final TextView experienceDescription = (TextView) ViewBindings.findChildViewById(root, R.id.experience_description);
        if (experienceDescription != null) {
            missingId = R.id.experience_image;
            final ImageView experienceImage = (ImageView) ViewBindings.findChildViewById(root, R.id.experience_image);
            if (experienceImage != null) {
                // The cast requires the top element of hotel_experience to be a LinearLayout.
                final LinearLayout experienceLayout = (LinearLayout) root;
                missingId = R.id.experience_location;
                final TextView experienceLocation = (TextView) ViewBindings.findChildViewById(root, R.id.experience_location);
                if (experienceLocation != null) {
                    missingId = R.id.experience_time;
                    final TextView experienceTime = (TextView) ViewBindings.findChildViewById(root, R.id.experience_time);
                    if (experienceTime != null) {
                        missingId = R.id.experience_title;
                        final TextView experienceTitle = (TextView) ViewBindings.findChildViewById(root, R.id.experience_title);
                        if (experienceTitle != null) {
                            missingId = R.id.image_progress;
                            final ProgressBar imageProgress = (ProgressBar) ViewBindings.findChildViewById(root, R.id.image_progress);
                            if (imageProgress != null) {
                                binding = new HotelExperienceBinding(experienceDescription, experienceImage,
                                        experienceLayout, experienceLocation, experienceTime, experienceTitle,
                                        imageProgress);

                                final AeroGuestApplication application = (AeroGuestApplication) context.getApplicationContext();
                                // Both dependencies come from the same application component, and
                                // the cast above requires the application class to be
                                // AeroGuestApplication.
                                final DaggerIApplicationsComponent$IApplicationsComponentImpl component = application.component;
                                fontProvider = component.fontProvider.get();
                                hotelDb = component.hotelDbProvider.get();

                                fontProvider.setFont(binding.experienceTime, "Poppins-Regular");
                                fontProvider.setFont(binding.experienceTitle, "Poppins-Bold");
                                fontProvider.setFont(binding.experienceLocation, "Poppins-Regular");
                                fontProvider.setFont(binding.experienceDescription, "Poppins-Regular");
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds that view's id, and its
        // resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    public void setupView(final Experience experience, BaseActivity activity) {

        // The request is bound to the activity's lifecycle rather than to this view. Both
        // callbacks hide the spinner on success or failure and return false, so Glide still
        // updates the image view.
        RequestManager manager = Glide.with(activity);
        manager.load(experience.getImage())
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
                .into(binding.experienceImage);

        // Each text is written only when its value is non-null, so a missing value leaves whatever
        // the layout or an earlier setupView call put there.
        if (experience.getDate() != null) {
            binding.experienceTime.setText(experience.getDate());
        }
        if (experience.getLocation() != null) {
            binding.experienceLocation.setText(experience.getLocation());
        }
        if (experience.getName() != null) {
            binding.experienceTitle.setText(experience.getName());
        }
        if (experience.getExperienceDetails() != null) {
            binding.experienceDescription.setText(experience.getExperienceDetails());
        }

        binding.experienceLayout.setOnClickListener(v -> {

            // It is disabled and then re-enabled within this same handler, so the layout stays
            // disabled only while the handler runs.
            binding.experienceLayout.setEnabled(false);

            // Store the experience in the database under its ID
            hotelDb.db.putData("EXPERIENCE" + experience.getId(), experience);
            // Launch the universe fragment
            final Bundle args = new Bundle();
            // The fragment receives only the ID string, which is the same value used as the suffix
            // of the database key above.
            args.putString("EXPERIENCE_ID", experience.getId());
            final ExperienceUniverseFragment fragment = new ExperienceUniverseFragment();
            fragment.setArguments(args);
            // Uses the activity's support fragment manager, which is why setupView takes the
            // hosting BaseActivity and not just this view's context.
            UiHelpers.showBottomSheetFragment(fragment, activity.getSupportFragmentManager());

            binding.experienceLayout.setEnabled(true);
        });
    }
}

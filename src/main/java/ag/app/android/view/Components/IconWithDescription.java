/*
 * A constraint-layout component that inflates a layout holding an icon image, a grey-out line
 * image and a description text. It binds those three views, then fills the icon and the text from
 * XML attributes during construction. The font provider is taken from the application's dependency
 * component inside the constructor, so it is ready before the description font is set. Afterwards
 * callers can change the icon by drawable or by amenity type name, and can change the description
 * text.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.BookAStay.HotelFacility;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.AgIconWithDescriptionComponentBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

public class IconWithDescription extends ConstraintLayout {

    /**
     * Assigned only on the constructor's success path, so every instance that finishes
     * construction has all three views bound.
     */
    public final AgIconWithDescriptionComponentBinding binding;

    @Inject
    public FontProvider fontProvider;

    public IconWithDescription(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with attachToRoot false and then added by hand, so the inflated
        // root becomes this layout's single child.
        View root = inflater.inflate(R.layout.ag_icon_with_description_component, this, false);
        addView(root);

        // Look up the bound views, remembering the id of the first one that is missing
        int missingId = R.id.icon_description;
        TextView iconDescription = (TextView) ViewBindings.findChildViewById(root, R.id.icon_description);
        if (iconDescription != null) {
            missingId = R.id.icon_greyout_line;
            ImageView iconGreyoutLine = (ImageView) ViewBindings.findChildViewById(root, R.id.icon_greyout_line);
            if (iconGreyoutLine != null) {
                missingId = R.id.icon_image_view;
                ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(root, R.id.icon_image_view);
                if (iconImageView != null) {
                    ConstraintLayout rootLayout = (ConstraintLayout) root;
                    binding = new AgIconWithDescriptionComponentBinding(iconDescription, iconGreyoutLine, iconImageView);

                    // The application context must be the application class cast here, or
                    // construction fails with a ClassCastException.
                    final DaggerIApplicationsComponent$IApplicationsComponentImpl component = ((AeroGuestApplication) context.getApplicationContext()).component;
                    fontProvider = component.fontProvider.get();
                    final Context contextP = component.providesContextProvider.get();
                    // Passing 0 for both the default style attribute and the default style
                    // resource means only the XML attributes and the theme supply values.
                    TypedArray a = context.obtainStyledAttributes(attrs,
                            ag.app.android.aeroguest.R.styleable.IconWithDescription, 0, 0
                    );

                    // Both setters ignore null, so a missing attribute leaves the image or text
                    // from the inflated layout in place.
                    setImage(a.getDrawable(ag.app.android.aeroguest.R.styleable.IconWithDescription_iconImage));
                    setIconDescription(a.getString(ag.app.android.aeroguest.R.styleable.IconWithDescription_iconDescription));
                    fontProvider.setFont(binding.iconDescription, "Poppins-Regular");

                    // The typed array must be recycled after the last read and must not be read
                    // after this call.
                    a.recycle();
                    return;
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the grey-out line is absent,
        // missingId has already moved past the description, so the message names
        // icon_greyout_line.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * @param image The image to be shown; null leaves the current image unchanged
     */
    public void setImage(Drawable image) {
        if (image != null) {
            binding.iconImageView.setImageDrawable(image);
        }
    }

    /**
     * Null keeps the current text, but an empty string clears it.
     */
    public void setIconDescription(String description) {
        if (description != null) {
            binding.iconDescription.setText(description);
        }
    }

    public void setImage(String amenityType) {
        // valueOf needs the exact constant name: an unknown name throws IllegalArgumentException,
        // and null throws NullPointerException.
        HotelFacility.AmenityTypes types = HotelFacility.AmenityTypes.valueOf(amenityType);
        // Any constant without a case here leaves the current image unchanged.
        switch (types) {
            case HotelBar:
                binding.iconImageView.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_hotel_bar));
                break;
            case Restaurant:
                binding.iconImageView.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_restaurant));
                break;
            case Breakfast:
                binding.iconImageView.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_breakfast));
                break;
            // Both pet sizes share one icon.
            case SmallPets:
            case LargePets:
                binding.iconImageView.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_pets));
                break;
            case Parking:
                binding.iconImageView.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_parking));
                break;
            case Pool:
                binding.iconImageView.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_pool));
                break;
            case AC:
                binding.iconImageView.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_ac));
                break;
            case WiFi:
                binding.iconImageView.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_wi_fi_icon));
                break;
        }
    }
}

/*
 * A LinearLayout that inflates one star layout and shows a rating either as star icons or as text.
 * The constructor builds the view binding from required children, then, outside the layout editor,
 * gets a FontProvider from the application's component and reads the StarRating XML attributes for
 * font weight and colors. Numeric ratings go through setStarsVisible, which switches between two
 * star groups: up to six single stars inside stars1To4, or exactly five inside black5StarLayout.
 * Non-numeric text hides the stars and fills both description views. The selected and deselected
 * colors are read once in the constructor and reused by setSelected(boolean, int) to tint the
 * stars.
 */
package ag.app.android.view.Components.Hotelbeds;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.BlackStarLayoutBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

public class StarRating extends LinearLayout {

    /**
     * Holds the children of the inflated layout; every method below reaches the stars and
     * descriptions through it, so it is assigned before the edit-mode return.
     */
    public final BlackStarLayoutBinding binding;

    /**
     * Colors read from XML attributes and passed to setStarColor by setSelected(boolean, int);
     * they stay null when the attribute is absent or in the layout editor, and setStarColor keeps
     * its purple default whenever parsing throws.
     */
    public String deselectedColor;
    public String selectedColor;

    @Inject
    public FontProvider fontProvider;

    /**
     * Records the last value passed to either setSelected overload.
     */
    public boolean isChecked = false;

    public StarRating(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater layoutinfalter = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false and then added by hand, so the layout's root
        // ConstraintLayout becomes a child of this view.
        View view = layoutinfalter.inflate(R.layout.black_star_layout, this, false);
        addView(view);

        // Every lookup goes through findRequiredView, so a layout without any of these IDs makes
        // construction throw instead of leaving a null in the binding.
        ImageView black5Star1 = (ImageView) findRequiredView(view, R.id.black_5_star_1);
        ImageView black5Star2 = (ImageView) findRequiredView(view, R.id.black_5_star_2);
        ImageView black5Star3 = (ImageView) findRequiredView(view, R.id.black_5_star_3);
        ImageView black5Star4 = (ImageView) findRequiredView(view, R.id.black_5_star_4);
        ImageView black5Star5 = (ImageView) findRequiredView(view, R.id.black_5_star_5);
        ConstraintLayout black5StarLayout = (ConstraintLayout) findRequiredView(view, R.id.black_5_star_layout);
        ImageView blackStar1 = (ImageView) findRequiredView(view, R.id.black_star_1);
        ImageView blackStar2 = (ImageView) findRequiredView(view, R.id.black_star_2);
        ImageView blackStar3 = (ImageView) findRequiredView(view, R.id.black_star_3);
        ImageView blackStar4 = (ImageView) findRequiredView(view, R.id.black_star_4);
        ImageView blackStar5 = (ImageView) findRequiredView(view, R.id.black_star_5);
        ImageView blackStar6 = (ImageView) findRequiredView(view, R.id.black_star_6);
        // The space view is looked up only to require that it exists; the result is discarded.
        findRequiredView(view, R.id.space);
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        TextView starRatingDescription = (TextView) findRequiredView(view, R.id.star_rating_description);
        TextView starRatingDescription2 = (TextView) findRequiredView(view, R.id.star_rating_description_2);
        ConstraintLayout stars1To4 = (ConstraintLayout) findRequiredView(view, R.id.stars_1_to_4);

        binding = new BlackStarLayoutBinding(black5Star1, black5Star2, black5Star3, black5Star4, black5Star5,
                black5StarLayout, blackStar1, blackStar2, blackStar3, blackStar4, blackStar5, blackStar6,
                starRatingDescription, starRatingDescription2, stars1To4);

        // In the layout editor the binding is built but no fonts or colors are applied, and
        // fontProvider stays null.
        if (isInEditMode()) {
            return;
        }

        // The cast requires the application context to be an AeroGuestApplication; anything else
        // throws ClassCastException here.
        DaggerIApplicationsComponent$IApplicationsComponentImpl iApplicationsComponent = ((AeroGuestApplication) context.getApplicationContext()).component;

        fontProvider = iApplicationsComponent.fontProvider.get();

        Context iContext = iApplicationsComponent.providesContextProvider.get();
        // Read with no default style; the TypedArray is recycled only after setFonts, once every
        // attribute has been read.
        TypedArray a = context.obtainStyledAttributes(attrs, ag.app.android.aeroguest.R.styleable.StarRating, 0, 0);


        // Description text is bold unless boldStars is set to false.
        boolean bold = a.getBoolean(ag.app.android.aeroguest.R.styleable.StarRating_boldStars, true);

        selectedColor = a.getString(ag.app.android.aeroguest.R.styleable.StarRating_selectedColor);
        deselectedColor = a.getString(ag.app.android.aeroguest.R.styleable.StarRating_deselectedColor);
        // Only starColor is applied now; the other two colors wait for a setSelected(boolean, int)
        // call.
        setStarColor(a.getString(ag.app.android.aeroguest.R.styleable.StarRating_starColor));


        setFonts(bold);

        a.recycle();
    }

    // Looks up a child of the inflated layout and fails if the layout does not contain it.
    private static View findRequiredView(View root, int id) {
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    /**
     * Applies one weight to both description views; called once from the constructor after
     * fontProvider has been set.
     */
    private void setFonts(boolean bold) {
        if (bold) {
            fontProvider.setPoppinsBold(binding.starRatingDescription);
            fontProvider.setPoppinsBold(binding.starRatingDescription2);

        } else {
            fontProvider.setPoppinsRegular(binding.starRatingDescription);
            fontProvider.setPoppinsRegular(binding.starRatingDescription2);
        }
    }

    /**
     * Both descriptions are hidden first so an earlier text rating does not stay on screen. Values
     * 1 to 4 and 6 show that many stars in stars1To4, 5 uses black5StarLayout instead, and any
     * other number, such as 0 or 7, hides all six single stars and the five-star group while
     * leaving stars1To4 as it was.
     */
    private void setStarsVisible(int stars) {
        binding.starRatingDescription.setVisibility(View.GONE);
        binding.starRatingDescription2.setVisibility(View.GONE);

        switch (stars) {
            case 1:
                binding.blackStar1.setVisibility(View.VISIBLE);
                binding.blackStar2.setVisibility(View.GONE);
                binding.blackStar3.setVisibility(View.GONE);
                binding.blackStar4.setVisibility(View.GONE);
                binding.blackStar5.setVisibility(View.GONE);
                binding.blackStar6.setVisibility(View.GONE);
                binding.black5StarLayout.setVisibility(View.GONE);
                binding.stars1To4.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.blackStar1.setVisibility(View.VISIBLE);
                binding.blackStar2.setVisibility(View.VISIBLE);
                binding.blackStar3.setVisibility(View.GONE);
                binding.blackStar4.setVisibility(View.GONE);
                binding.blackStar5.setVisibility(View.GONE);
                binding.blackStar6.setVisibility(View.GONE);
                binding.black5StarLayout.setVisibility(View.GONE);
                binding.stars1To4.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.blackStar1.setVisibility(View.VISIBLE);
                binding.blackStar2.setVisibility(View.VISIBLE);
                binding.blackStar3.setVisibility(View.VISIBLE);
                binding.blackStar4.setVisibility(View.GONE);
                binding.blackStar5.setVisibility(View.GONE);
                binding.blackStar6.setVisibility(View.GONE);
                binding.black5StarLayout.setVisibility(View.GONE);
                binding.stars1To4.setVisibility(View.VISIBLE);
                break;
            case 4:
                binding.blackStar1.setVisibility(View.VISIBLE);
                binding.blackStar2.setVisibility(View.VISIBLE);
                binding.blackStar3.setVisibility(View.VISIBLE);
                binding.blackStar4.setVisibility(View.VISIBLE);
                binding.blackStar5.setVisibility(View.GONE);
                binding.blackStar6.setVisibility(View.GONE);
                binding.black5StarLayout.setVisibility(View.GONE);
                binding.stars1To4.setVisibility(View.VISIBLE);
                break;
            // The group layouts change here, and black5Star1 to black5Star5 are shown again in
            // case a text rating hid them.
            case 5:
                binding.stars1To4.setVisibility(View.GONE);
                binding.black5StarLayout.setVisibility(View.VISIBLE);
                binding.black5Star1.setVisibility(View.VISIBLE);
                binding.black5Star2.setVisibility(View.VISIBLE);
                binding.black5Star3.setVisibility(View.VISIBLE);
                binding.black5Star4.setVisibility(View.VISIBLE);
                binding.black5Star5.setVisibility(View.VISIBLE);
                break;
            // Six stars use the single-star row with all six icons, not the five-star group.
            case 6:
                binding.black5StarLayout.setVisibility(View.GONE);
                binding.blackStar1.setVisibility(View.VISIBLE);
                binding.blackStar2.setVisibility(View.VISIBLE);
                binding.blackStar3.setVisibility(View.VISIBLE);
                binding.blackStar4.setVisibility(View.VISIBLE);
                binding.blackStar5.setVisibility(View.VISIBLE);
                binding.blackStar6.setVisibility(View.VISIBLE);
                binding.stars1To4.setVisibility(View.VISIBLE);
                break;
            default:
                binding.blackStar1.setVisibility(View.GONE);
                binding.blackStar2.setVisibility(View.GONE);
                binding.blackStar3.setVisibility(View.GONE);
                binding.blackStar4.setVisibility(View.GONE);
                binding.blackStar5.setVisibility(View.GONE);
                binding.blackStar6.setVisibility(View.GONE);
                binding.black5StarLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Blank input changes nothing. Digits with an optional leading minus, such as "4" or "-1", go
     * to setStarsVisible, where "-1" falls to the default branch; anything else, such as "3.5", is
     * shown as text. A digit string too large for an int, such as "3000000000", passes the pattern
     * but makes Integer.parseInt throw NumberFormatException.
     */
    public final void initializeRating(String rating) {
        if (!ag.app.android.Utils.TextUtils.isBlank(rating)) {
            if (rating.matches("-?\\d+")) {
                setStarsVisible(Integer.parseInt(rating));
            } else {
                // For text, the five-star group stays visible with all five icons hidden,
                // stars1To4 is hidden, and both descriptions show the same string.
                binding.black5StarLayout.setVisibility(View.VISIBLE);
                binding.black5Star1.setVisibility(View.GONE);
                binding.black5Star2.setVisibility(View.GONE);
                binding.black5Star3.setVisibility(View.GONE);
                binding.black5Star4.setVisibility(View.GONE);
                binding.black5Star5.setVisibility(View.GONE);
                binding.stars1To4.setVisibility(View.GONE);
                binding.starRatingDescription.setVisibility(View.VISIBLE);
                binding.starRatingDescription2.setVisibility(View.VISIBLE);
                binding.starRatingDescription.setText(rating);
                binding.starRatingDescription2.setText(rating);
            }
        }
    }


    /**
     * Turns the component into a text chip: every star view is hidden, stars1To4 is shown, and
     * both descriptions get the text. Unselected uses black text on a grey-bordered transparent
     * background; selected uses white text on the primary rounded background. Unlike the int
     * overload, star colors are left unchanged.
     */
    public void setSelected(boolean selected, String text) {
        isChecked = selected;

        binding.black5StarLayout.setVisibility(View.GONE);
        binding.blackStar1.setVisibility(View.GONE);
        binding.blackStar2.setVisibility(View.GONE);
        binding.blackStar3.setVisibility(View.GONE);
        binding.blackStar4.setVisibility(View.GONE);
        binding.blackStar5.setVisibility(View.GONE);
        binding.blackStar6.setVisibility(View.GONE);
        binding.stars1To4.setVisibility(View.VISIBLE);
        binding.starRatingDescription.setVisibility(View.VISIBLE);
        binding.starRatingDescription2.setVisibility(View.VISIBLE);

        binding.starRatingDescription.setText(text);
        binding.starRatingDescription2.setText(text);

        if (!selected) {
            this.setTextColor(Utils.getColor(getContext(), R.color.black));
            setBackground(Utils.getDrawable(getContext(), R.drawable.button_transparent_grey_border));
            binding.starRatingDescription.setText(text);
        } else {
            this.setTextColor(Utils.getColor(getContext(), R.color.AG_PureWhite));
            setBackground(Utils.getDrawable(getContext(), R.drawable.rounded_corners_primary_8dp));
        }
    }

    /**
     * Starts from AG_Purple and replaces it only when Color.parseColor accepts the string:
     * "#FF0000" tints red, while a string it rejects throws inside the try and leaves purple. The
     * exception is printed, not rethrown. The same tint then goes to all eleven star icons across
     * both groups.
     */
    public void setStarColor(String color) {
        int finalColor = Utils.getColor(getContext(), R.color.AG_Purple);

        try {
            finalColor = Color.parseColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.blackStar1.setColorFilter(finalColor);
        binding.blackStar2.setColorFilter(finalColor);
        binding.blackStar3.setColorFilter(finalColor);
        binding.blackStar4.setColorFilter(finalColor);
        binding.blackStar5.setColorFilter(finalColor);
        binding.blackStar6.setColorFilter(finalColor);

        binding.black5Star1.setColorFilter(finalColor);
        binding.black5Star2.setColorFilter(finalColor);
        binding.black5Star3.setColorFilter(finalColor);
        binding.black5Star4.setColorFilter(finalColor);
        binding.black5Star5.setColorFilter(finalColor);
    }

    /**
     * Colors both descriptions, whereas setSelected(boolean, int) colors only
     * starRatingDescription.
     */
    public void setTextColor(int color) {
        binding.starRatingDescription.setTextColor(color);
        binding.starRatingDescription2.setTextColor(color);
    }

    /**
     * setStarsVisible runs first and hides both descriptions, so the text color set below lands on
     * a hidden view and shows only if a later call makes the text visible. The star tint comes
     * from deselectedColor or selectedColor, and the background is swapped to match.
     */
    public void setSelected(boolean selected, int stars) {
        isChecked = selected;

        setStarsVisible(stars);

        if (!selected) {
            setStarColor(deselectedColor);
            setBackground(Utils.getDrawable(getContext(), R.drawable.button_transparent_grey_border));
            binding.starRatingDescription.setTextColor(Utils.getColor(getContext(), R.color.black));
        } else {
            setStarColor(selectedColor);
            setBackground(Utils.getDrawable(getContext(), R.drawable.rounded_corners_primary_8dp));
            binding.starRatingDescription.setTextColor(Utils.getColor(getContext(), R.color.AG_PureWhite));
        }
    }

    /**
     * Returns whatever starRatingDescription last held, from initializeRating or
     * setSelected(boolean, String), even while it is hidden; starRatingDescription2 is not read.
     */
    public String getText() {
        return binding.starRatingDescription.getText().toString();
    }

    /**
     * Sets the background of the StarRating passed in, which need not be this one; the call
     * resolves to View.setBackground(Drawable).
     */
    public void setBackground(StarRating rating, Drawable drawable) {
        rating.setBackground(drawable);
    }
}

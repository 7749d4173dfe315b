/*
 * A menu row that shows a header and a description, with getters and setters for both texts. The
 * constructor inflates the menu_item layout, adds it as this view's only child and binds it. It
 * then applies a bold font to the header and a regular font to the description, except in the
 * layout editor.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.MenuItemBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import javax.inject.Inject;

public class UnderlinedMenuItem extends ConstraintLayout {

    public final MenuItemBinding binding;

    @Inject
    public FontProvider fontProvider;


//--------------------------
// INITIALIZATION
//--------------------------

    public UnderlinedMenuItem(Context context) {
        this(context, null);
    }

    public UnderlinedMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflated with attachToRoot false and added by hand, so the binding is built from the
        // inflated root itself.
        View rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.menu_item
                , this, false);
        addView(rootView);
        binding = MenuItemBinding.bind(rootView);

        // In the layout editor the fonts are skipped and fontProvider stays null.
        if (isInEditMode()) {
            return;
        }

        AeroGuestApplication agApp = (AeroGuestApplication) context.getApplicationContext();
        fontProvider = agApp.component.fontProvider.get();

        fontProvider.setPoppinsBold(binding.header);
        fontProvider.setPoppinsRegular(binding.description);


    }

    /**
     * Each getter returns the text currently on screen as a String, whatever the layout or the
     * last setter put there.
     */
    public String getDescriptionText() { return binding.description.getText().toString();}
    public String getHeaderText() { return binding.header.getText().toString();}

    public void setDescriptionText(String description) {
        binding.description.setText(description);
    }

    public void setHeaderText(String header) {
        binding.header.setText(header);
    }

}

/*
 * A row with a text label and a right arrow, inflated from text_left_arrow_right and configured
 * from XML. The attribute constructor inflates the layout and checks that both views exist. It
 * then applies the textButtonArrowText attribute and the Poppins-Regular font. The setters only
 * change the label.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.TextLeftArrowRightBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

public class TextButtonWithArrow extends LinearLayout {

    @Inject
    public FontProvider fontProvider;

    public TextLeftArrowRightBinding binding;

    /**
     * Inflates nothing and leaves binding unset, so the accessors and setters need the attribute
     * constructor.
     */
    public TextButtonWithArrow(Context context) {
        super(context);
    }

    public TextButtonWithArrow(Context context, AttributeSet attrs) {
        super(context, attrs);

        View root = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.text_left_arrow_right, this, false);
        addView(root);

        int missingId = R.id.mainText;
        TextView mainText = (TextView) ViewBindings.findChildViewById(root, R.id.mainText);
        if (mainText != null) {
            missingId = R.id.right_arrow;
            // The arrow only has to be present; the binding keeps just the label.
            if (ViewBindings.findChildViewById(root, R.id.right_arrow) != null) {
                binding = new TextLeftArrowRightBinding(mainText);

                // In a layout editor preview the view stops here, so neither the XML text nor the
                // font is applied.
                if (isInEditMode()) return;

                // Filled by hand from the application component's provider.
                fontProvider = ((AeroGuestApplication) context.getApplicationContext()).component.fontProvider.get();

                //get parameters sent in from XML
                TypedArray attributes = context.obtainStyledAttributes(attrs,
                        R.styleable.TextButtonWithArrow, 0, 0);
                // Null when the attribute is not set.
                setTextView(attributes.getString(R.styleable.TextButtonWithArrow_textButtonArrowText));
                // Recycling returns the TypedArray to the framework, so it must not be read after
                // this line.
                attributes.recycle();

                fontProvider.setFont(binding.mainText, "Poppins-Regular");
                return;
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    public TextView getTextView() {
        return binding.mainText;
    }

    public void setTextColor(int textColor) {
        binding.mainText.setTextColor(textColor);
    }

    public void setTextView(String text) {
        binding.mainText.setText(text);
    }
}

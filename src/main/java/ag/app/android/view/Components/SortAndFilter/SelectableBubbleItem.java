/*
 * A toggleable labelled option whose label, initial checked state, selected and deselected
 * background drawables and value are read from XML attributes. After the constructor applies the
 * initial state, selecting swaps the background drawable and text color between white-on-selected
 * and black-on-deselected. One overload also tints the background, and showError tints it red.
 * Callers read the choice back through isChecked and the item value.
 */
package ag.app.android.view.Components.SortAndFilter;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.SortAndFilterSortByItemBinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.constraintlayout.widget.ConstraintLayout;

import javax.inject.Inject;

public class SelectableBubbleItem extends ConstraintLayout {

    @Inject
    public FontProvider fontProvider;
    public final SortAndFilterSortByItemBinding binding;

    /**
     * Holds the state from the last setSelected call. It is public, so writing it directly does
     * not update the visuals.
     */
    public boolean isChecked;
    public String itemValue;
    /**
     * An absent drawable attribute reads as null, and applying null then clears the inner layout's
     * background.
     */
    public Drawable selectedDrawable;
    public Drawable deSelectedDrawable;

    public SelectableBubbleItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.sort_and_filter_sort_by_item, this, false);
        addView(view);
        binding = SortAndFilterSortByItemBinding.bind(view);

        // The preview stops before attributes are read, so it shows no label and no selection
        // styling.
        if (isInEditMode()) {
            return;
        }

        ((AeroGuestApplication) context.getApplicationContext()).getComponent().inject(SelectableBubbleItem.this);
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, ag.app.android.aeroguest.R.styleable.SelectableBubbleItem, 0, 0);
        String text = typedArray.getString(ag.app.android.aeroguest.R.styleable.SelectableBubbleItem_bubbleText);
        isChecked = typedArray.getBoolean(ag.app.android.aeroguest.R.styleable.SelectableBubbleItem_isChecked, false);
        selectedDrawable = typedArray.getDrawable(ag.app.android.aeroguest.R.styleable.SelectableBubbleItem_selectedDrawable);
        deSelectedDrawable = typedArray.getDrawable(ag.app.android.aeroguest.R.styleable.SelectableBubbleItem_deSelectedDrawable);
        itemValue = typedArray.getString(ag.app.android.aeroguest.R.styleable.SelectableBubbleItem_itemValue);

        setText(text);

        fontProvider.setPoppinsMedium(binding.sortByText);
        // Recycled only after every attribute has been read, since the TypedArray cannot be used
        // afterwards.
        typedArray.recycle();

        // Applies the XML checked state through the single-argument override, which leaves the
        // tint untouched.
        setSelected(isChecked);
    }

    /**
     * With a null tint string this behaves like setSelected(boolean). When unchecked, a non-null
     * tint string selects a black tint regardless of its value. isChecked is assigned first, so it
     * keeps the new value even if parsing the color throws; the exception is then caught and
     * printed.
     */
    public void setSelected(boolean isChecked, String tintColorString) {
        try {
            this.isChecked = isChecked;

            if (!isChecked) {
                if (tintColorString != null) {
                    binding.sortByItemLayout.setBackgroundTintList(
                            ColorStateList.valueOf(Utils.getColor(getContext(), R.color.AG_Black)));
                }

                binding.sortByItemLayout.setBackground(deSelectedDrawable);
                binding.sortByText.setTextColor(Utils.getColor(getContext(), R.color.AG_Black));
            } else {
                if (tintColorString != null) {
                    binding.sortByItemLayout.setBackgroundTintList(
                            ColorStateList.valueOf(Color.parseColor(tintColorString)));
                }

                binding.sortByItemLayout.setBackground(selectedDrawable);
                binding.sortByText.setTextColor(Utils.getColor(getContext(), R.color.AG_PureWhite));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does not call super, so the framework's own selected state is not changed. Any tint applied
     * earlier by the other overload or by showError stays in place.
     */
    @Override
    public void setSelected(boolean isChecked) {
        this.isChecked = isChecked;

        if (!isChecked) {
            binding.sortByItemLayout.setBackground(deSelectedDrawable);
            binding.sortByText.setTextColor(Utils.getColor(getContext(), R.color.AG_Black));
        } else {
            binding.sortByItemLayout.setBackground(selectedDrawable);
            binding.sortByText.setTextColor(Utils.getColor(getContext(), R.color.AG_PureWhite));
        }
    }

    public String getItemValue() {
        return itemValue;
    }

    public String getSortBy() {
        // Returns the currently displayed label, not the item value.
        return binding.sortByText.getText().toString();
    }

    @Override
    public void setBackground(Drawable drawable) {
        binding.sortByItemLayout.setBackground(drawable);
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public void setText(String text) {
        binding.sortByText.setText(text);
    }

    public void setTextColor(@ColorInt int color) {
        binding.sortByText.setTextColor(color);
    }

    public final void showError() {
        // Only tints the background. The next tinted setSelected call replaces this tint, while
        // the plain overload keeps it.
        binding.sortByItemLayout.setBackgroundTintList(ColorStateList.valueOf(Utils.getColor(getContext(), R.color.AG_Red)));
    }
}

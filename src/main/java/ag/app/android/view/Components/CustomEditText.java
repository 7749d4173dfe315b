/*
 * Wraps a single EditText inflated from custom_edit_text and configures it from XML attributes:
 * numeric input type, one of two input filters, IME action and hint, plus a fixed font. Input type
 * and filters are set only in the constructor. The remaining methods pass color, text, focus
 * order, IME action and text watchers straight through to that EditText.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.CustomEditTextBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

public class CustomEditText extends LinearLayout
{
	@Inject
	public FontProvider fontProvider;

	public CustomEditTextBinding binding;

	/**
	 * Only the attribute constructor inflates the layout and sets binding; this one adds no child
	 * views.
	 */
	public CustomEditText(Context context)
	{
		super(context);
	}

	public CustomEditText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rootView = inflater.inflate(R.layout.custom_edit_text, this, false);
		addView(rootView);

		EditText editText = (EditText) ViewBindings.findChildViewById(rootView, R.id.edit_text);
		if (editText == null)
		{
			String missingId = rootView.getResources().getResourceName(R.id.edit_text);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}
		binding = new CustomEditTextBinding(editText);

		// In edit mode the constructor ends before the attributes are read, so the XML settings
		// take effect only at run time.
		if (isInEditMode()) return;
		AeroGuestApplication application = (AeroGuestApplication) context.getApplicationContext();
		fontProvider = application.component.fontProvider.get();

		// The attributes' defaults are false, IME_ACTION_NEXT and no hint.
		TypedArray styledAttributes = context.obtainStyledAttributes(attrs, ag.app.android.aeroguest.R.styleable.CustomEditText, 0, 0);
		boolean numericInput = styledAttributes.getBoolean(ag.app.android.aeroguest.R.styleable.CustomEditText_numericInput, false);
		boolean setFilterOne = styledAttributes.getBoolean(ag.app.android.aeroguest.R.styleable.CustomEditText_setFilterOne, false);
		boolean setFilterTwo = styledAttributes.getBoolean(ag.app.android.aeroguest.R.styleable.CustomEditText_setFilterTwo, false);
		int imeOption = styledAttributes.getInt(ag.app.android.aeroguest.R.styleable.CustomEditText_imeOption, EditorInfo.IME_ACTION_NEXT);
		String setHint = styledAttributes.getString(ag.app.android.aeroguest.R.styleable.CustomEditText_setHint);

		if (numericInput)
		{
			// When numericInput is true, input is limited to numbers that may carry a sign and a
			// decimal point.
			binding.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		}

		if (setFilterOne)
		{
			InputFilter[] filters = new InputFilter[1];
			// Returning "" drops the inserted text, and null accepts it unchanged. The field's text
			// as it would read with the chunk in place is checked, so a second period is refused
			// even when typed on its own.
			filters[0] = (CharSequence source, int start, int end, Spanned dest, int dstart, int dend) -> {
				if (source != null && Utils.containsMoreThanOnePeriod(new StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())))
				{
					return "";
				}
				return null;
			};
			binding.editText.setFilters(filters);
		}

		if (setFilterTwo)
		{
			// Drops any inserted chunk for which Utils.blockCharacterSet returns true with the
			// listed digits, period and comma; null keeps the chunk as typed.
			InputFilter[] filters = new InputFilter[1];
			filters[0] = (source, start, end, dest, dstart, dend) -> {
				if (source != null && Utils.blockCharacterSet("0123456789.,", source))
				{
					return "";
				}
				return null;
			};
			// setFilters replaces the whole array, so when setFilterOne and setFilterTwo are both true
			// only this filter remains.
			binding.editText.setFilters(filters);
		}

		// Applies the attribute value, or IME_ACTION_NEXT by default; a later setImeOption call
		// overrides it.
		setImeOption(imeOption);
		fontProvider.setFont(binding.editText, "Poppins-Regular");
		setHint(setHint);
		binding.editText.setSelectAllOnFocus(false);
		// Recycled after every attribute has been read. The edit-mode return comes before the
		// array is obtained, so no path leaves one unrecycled.
		styledAttributes.recycle();
	}

	public void setTextColor(int color)
	{
		binding.editText.setTextColor(color);
	}

	/**
	 * Accepts what Color.parseColor understands, such as "#RRGGBB", "#AARRGGBB" or a color name.
	 * On a parse failure the stack trace is printed and the current color stays.
	 */
	public void setTextColor(String color)
	{
		try
		{
			binding.editText.setTextColor(Color.parseColor(color));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void setHint(String hint)
	{
		binding.editText.setHint(hint);
	}

	public void setImeOption(int imeOption)
	{
		binding.editText.setImeOptions(imeOption);
	}

	/**
	 * Returns the current content as a plain String, which is empty when nothing has been typed.
	 */
	public String getText()
	{
		return binding.editText.getText().toString();
	}

	public void setNextFocusDown(@IdRes int id)
	{
		binding.editText.setNextFocusDownId(id);
	}

	public void setNextFocusLeft(@IdRes int id)
	{
		binding.editText.setNextFocusLeftId(id);
	}

	public void setNextFocusRight(@IdRes int id)
	{
		binding.editText.setNextFocusRightId(id);
	}

	public void setNextFocusUp(@IdRes int id)
	{
		binding.editText.setNextFocusUpId(id);
	}

	/**
	 * Adds rather than replaces: each call registers one more watcher, and the earlier ones keep
	 * firing.
	 */
	public void setOnTextChangedListener( TextWatcher watcher)
	{
		binding.editText.addTextChangedListener(watcher);
	}

	public void setText(String text)
	{
		binding.editText.setText(text);
	}
}

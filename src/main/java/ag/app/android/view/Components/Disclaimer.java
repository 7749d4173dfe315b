/*
 * Shows a disclaimer text inside a card, taking the text from the disclaimerText XML attribute or
 * from setDisclaimerText. The constructor checks and binds the text view. Outside edit mode it
 * then applies the attribute text and a bold font.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import ag.app.android.aeroguest.databinding.DisclaimerLayoutBinding;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

public class Disclaimer extends LinearLayout
{
	@Inject
	public FontProvider fontProvider;
	public final DisclaimerLayoutBinding binding;

	public Disclaimer(Context context)
	{
		this(context, null);
	}

	public Disclaimer(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rootView = inflater.inflate(R.layout.disclaimer_layout, this, false);
		addView(rootView);

		TextView disclaimerText = (TextView) ViewBindings.findChildViewById(rootView, R.id.disclaimer_text);
		if (disclaimerText == null)
		{
			String missingId = rootView.getResources().getResourceName(R.id.disclaimer_text);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}

		// The layout root is cast to CardView, so disclaimer_layout needs a CardView at its root.
		binding = new DisclaimerLayoutBinding((CardView) rootView, disclaimerText);

		if (isInEditMode()) return;

		AeroGuestApplication application = (AeroGuestApplication) context.getApplicationContext();
		fontProvider = application.component.fontProvider.get();

		// attrs is null when built through the one-argument constructor, so the attribute read is
		// skipped and the text stays as the layout sets it.
		if (attrs != null)
		{
			TypedArray styledAttributes = context.obtainStyledAttributes(attrs, ag.app.android.aeroguest.R.styleable.Disclaimer, 0, 0);
			String disclaimer = styledAttributes.getString(ag.app.android.aeroguest.R.styleable.Disclaimer_disclaimerText);
			setDisclaimerText(disclaimer);

			styledAttributes.recycle();
		}

		fontProvider.setFont(disclaimerText, "Poppins-Bold");
	}

	/**
	 * Blank or null text is ignored and the previous text stays, so this method cannot clear the
	 * disclaimer.
	 */
	public void setDisclaimerText(String disclaimerText)
	{
		if (TextUtils.isBlank(disclaimerText))
		{
			return;
		}

		binding.disclaimerText.setText(disclaimerText);
	}
}

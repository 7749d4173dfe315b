/*
 * Shows one booking as a page item with its booking details, a ready-to-be-claimed label or an
 * add-booking-number button, and a not-my-booking link. The constructor checks and binds the
 * views, including the nested booking information layout, and sets fonts. setupView fills the
 * fields from a DetermineGrabResponseModel, choosing by booking state whether details are shown in
 * full or masked. Its state, date and color steps each catch their own exceptions. The two
 * listener setters attach the caller's click handlers to the button and the link.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Hotel.Booking.Grab.DetermineGrabResponseModel;
import ag.app.android.R;
import ag.app.android.Utils.DateUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.BookingInformationLayoutBinding;
import ag.app.android.aeroguest.databinding.GrabBookingViewpagerItemBinding;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.Date;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

import org.joda.time.DateTime;

public class DetermineGrabItem extends LinearLayout
{
	@Inject
	public FontProvider fontProvider;
	public final GrabBookingViewpagerItemBinding binding;

	public DetermineGrabItem(Context context)
	{
		this(context, null);
	}

	public DetermineGrabItem(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rootView = inflater.inflate(R.layout.grab_booking_viewpager_item, this, false);
		addView(rootView);

		// Look up every required child view; the first missing one is reported
		int missingId = R.id.add_booking_number;
		AgButton addBookingNumber = (AgButton) ViewBindings.findChildViewById(rootView, R.id.add_booking_number);
		if (addBookingNumber != null)
		{
			missingId = R.id.add_booking_number_layout;
			LinearLayout addBookingNumberLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.add_booking_number_layout);
			if (addBookingNumberLayout != null)
			{
				missingId = R.id.booking_information_layout;
				View bookingInformationView = ViewBindings.findChildViewById(rootView, R.id.booking_information_layout);
				if (bookingInformationView != null)
				{
					// The included booking information layout is bound as a nested binding, so its
					// views are reached through bookingInformationLayout.
					BookingInformationLayoutBinding bookingInformationLayout = BookingInformationLayoutBinding.bind(bookingInformationView);
					missingId = R.id.not_my_booking_text;
					TextView notMyBookingText = (TextView) ViewBindings.findChildViewById(rootView, R.id.not_my_booking_text);
					if (notMyBookingText != null)
					{
						missingId = R.id.ready_to_be_claimed_text;
						TextView readyToBeClaimedText = (TextView) ViewBindings.findChildViewById(rootView, R.id.ready_to_be_claimed_text);
						if (readyToBeClaimedText != null)
						{
							binding = new GrabBookingViewpagerItemBinding(addBookingNumber, addBookingNumberLayout,
									bookingInformationLayout, notMyBookingText, readyToBeClaimedText);
							if (isInEditMode()) return;

							AeroGuestApplication application = (AeroGuestApplication) context.getApplicationContext();
							fontProvider = application.component.fontProvider.get();
							fontProvider.setPoppinsRegular(binding.bookingInformationLayout.informationLayout);
							fontProvider.setFont(binding.bookingInformationLayout.titleText, "Poppins-Bold");
							fontProvider.setFont(binding.notMyBookingText, "Poppins-Bold");
							fontProvider.setFont(binding.readyToBeClaimedText, "Poppins-Bold");
							return;
						}
					}
				}
			}
		}
		String missingName = rootView.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(missingName));
	}

	/**
	 * bookingCount fills the grab_bookingNr format string for the title. color, when not null,
	 * tints the add button and both text views.
	 */
	public void setupView(DetermineGrabResponseModel responsesModel, int bookingCount, String color)
	{
		binding.bookingInformationLayout.titleText.setText(Utils.getString(getContext(), R.string.grab_bookingNr, bookingCount));

		try
		{
			// valueOf throws IllegalArgumentException for a name outside BookingStates. The catch
			// below then leaves every state-dependent view as it was, and setup goes on with the
			// dates.
			DetermineGrabResponseModel.BookingStates state = DetermineGrabResponseModel.BookingStates.valueOf(responsesModel.getBookingState());

			switch (state)
			{
				// A claimable booking shows its real booking number, phone and email, shows the
				// ready label and hides the add-number row. A blank phone or email leaves that
				// view unchanged.
				case ReadyToClaim:
					binding.bookingInformationLayout.bookingNoContent.setText(responsesModel.getPMSBookingNumber());
					binding.readyToBeClaimedText.setVisibility(VISIBLE);
					binding.addBookingNumberLayout.setVisibility(GONE);

					if (!TextUtils.isBlank(responsesModel.getPhoneNumber()))
					{
						binding.bookingInformationLayout.phoneNumberContent.setText(responsesModel.getPhoneNumber());
					}

					if (!TextUtils.isBlank(responsesModel.getEmail()))
					{
						binding.bookingInformationLayout.emailContent.setText(responsesModel.getEmail());
					}
					break;
				// Without a PMS booking number, phone and email are masked and the booking number
				// is shown as four bullets. The add-number row is shown instead of the ready
				// label.
				case MissingPmsNumber:
					if (!TextUtils.isBlank(responsesModel.getPhoneNumber()))
					{
						String phoneNumber = responsesModel.getPhoneNumber();
						// Mask all but the last four digits of the phone number
						String maskedPhoneNumber;
						try
						{
							// Keeps the last four characters and puts one bullet for each earlier
							// one, so "12345678" has end 4 and becomes "••••5678". Numbers of five
							// characters or fewer are shown as an empty string.
							if (!TextUtils.isBlank(phoneNumber) && phoneNumber.length() > 5)
							{
								StringBuilder strBuilder = new StringBuilder(phoneNumber);
								int end = phoneNumber.length() - 4;
								StringBuilder replace = new StringBuilder();

								for (int i = end; i > 0; i--)
								{
									replace.append("•");
								}
								strBuilder.replace(0, end, replace.toString());

								maskedPhoneNumber = strBuilder.toString();
							}
							else
							{
								maskedPhoneNumber = "";
							}
						}
						catch (Exception e)
						{
							e.printStackTrace();
							maskedPhoneNumber = "";
						}

						binding.bookingInformationLayout.phoneNumberContent.setText(maskedPhoneNumber);
					}

					if (!TextUtils.isBlank(responsesModel.getEmail()))
					{
						binding.bookingInformationLayout.emailContent.setText(TextUtils.maskEmail(responsesModel.getEmail()));
					}
					binding.bookingInformationLayout.bookingNoContent.setText("••••");
					binding.readyToBeClaimedText.setVisibility(GONE);
					binding.addBookingNumberLayout.setVisibility(VISIBLE);
					break;
				default:
					break;
			}
		}
		catch (IllegalArgumentException e)
		{
			e.printStackTrace();
		}

		try
		{
			// Both dates are parsed by Joda's DateTime.parse and shown as "MMM dd, yyyy". They
			// share one try, so a start date that fails to parse also skips the end date.
			if(!TextUtils.isBlank(responsesModel.getStartDate()))
			{
				DateTime dt = DateTime.parse(responsesModel.getStartDate());
				Date date = dt.toDate();
				binding.bookingInformationLayout.arrivalContent.setText(DateUtils.formatDate(date, "MMM dd, yyyy"));
			}

			if(!TextUtils.isBlank(responsesModel.getEndDate()))
			{
				DateTime dt = DateTime.parse(responsesModel.getEndDate());
				Date date = dt.toDate();
				binding.bookingInformationLayout.departureContent.setText(DateUtils.formatDate(date, "MMM dd, yyyy"));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// The last name is appended after a space only when it is not blank; otherwise the first
		// name stands alone.
		String nameContent = responsesModel.getFirstName();
		if (!TextUtils.isBlank(responsesModel.getLastName()))
		{
			nameContent += " " + responsesModel.getLastName();
		}
		binding.bookingInformationLayout.nameContent.setText(nameContent);

		// Glide shows ic_no_image while loading and if the load fails. With a blank URL the logo
		// is left untouched.
		if(!TextUtils.isBlank(responsesModel.getBookingImageUrl()))
		{
			String url = responsesModel.getBookingImageUrl();
			Glide.with(this)
				 .load(url)
				 .placeholder(R.drawable.ic_no_image)
				 .error(R.drawable.ic_no_image)
				 .into(binding.bookingInformationLayout.logo);
		}

		if (color != null)
		{
			// One try covers all three steps, so the first call that throws skips the ones after
			// it.
			try
			{
				binding.addBookingNumber.setColor(color);
				binding.readyToBeClaimedText.setTextColor(Color.parseColor(color));
				binding.notMyBookingText.setTextColor(Color.parseColor(color));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	public void setOnAddBookingNumberListener(OnClickListener listener)
	{
		binding.addBookingNumber.setOnClickListener(listener);
	}

	public void setNotMyBookingListener(OnClickListener listener)
	{
		binding.notMyBookingText.setOnClickListener(listener);
	}
}

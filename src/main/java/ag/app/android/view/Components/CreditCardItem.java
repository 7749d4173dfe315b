/*
 * Shows one payment card as a row with a brand icon, number, status text, fee, divider and
 * trash-can button, with the child views checked and bound once in the constructor. Callers fill
 * it through one of the setupView overloads. These run setIcon, setCardNumber or setCardText,
 * setSupported, setupFee and showFee in that order, and each setter both updates a view and keeps
 * the value in a public field. cardContext picks the status message and whether the fee shows, so
 * setCardContext has to run before setupView. setupView(CreditCardItem) rebuilds a row from
 * another instance's stored fields.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Payment.AcceptedPaymentMethod;
import ag.app.android.Model.Payment.SubClasses.PaymentMethod;
import ag.app.android.Model.Settings.CreditCard;
import ag.app.android.R;
import ag.app.android.Utils.CreditCardUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.CreditCardBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

public class CreditCardItem extends LinearLayout
{
	@Inject
	public FontProvider fontProvider;
	/**
	 * Default context. setupView shows the fee only while it equals "ChooseCard", and setSupported
	 * writes no status text for it.
	 */
	public String cardContext = "ChooseCard";
	public String cardNumber;
	/**
	 * Set only by a successful map lookup in setIcon(String). The "MOBILEPAY" branch leaves it
	 * unchanged, so setupView(CreditCardItem) copies an icon only when it came from the map.
	 */
	public Integer cardIcon;
	public String currency;
	public Double fee;

	public String brand;
	public List<AcceptedPaymentMethod> paymentMethods = new ArrayList<>();

	/**
	 * Built in the constructor from the checked child views. It is final and assigned before
	 * either return, and every other method reads its views.
	 */
	public final CreditCardBinding binding;

	public CreditCardItem(Context context)
	{
		this(context, null);
	}

	public CreditCardItem(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// Inflated without attaching and then added by hand, so the credit_card root becomes this
		// layout's only child.
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rootView = inflater.inflate(R.layout.credit_card, this, false);
		addView(rootView);

		// Look up every required child view; the first missing one is reported
		int missingId = R.id.card_fee;
		TextView cardFeeView = (TextView) ViewBindings.findChildViewById(rootView, R.id.card_fee);
		if (cardFeeView != null)
		{
			missingId = R.id.card_icon;
			ImageView cardIconView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.card_icon);
			if (cardIconView != null)
			{
				missingId = R.id.card_info_layout;
				// card_info_layout and full_divider are only checked for presence; neither is kept
				// in the binding.
				if ((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.card_info_layout) != null)
				{
					missingId = R.id.card_number;
					TextView cardNumberView = (TextView) ViewBindings.findChildViewById(rootView, R.id.card_number);
					if (cardNumberView != null)
					{
						missingId = R.id.card_text;
						TextView cardTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.card_text);
						if (cardTextView != null)
						{
							missingId = R.id.check_mark_image;
							ImageView checkMarkImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.check_mark_image);
							if (checkMarkImage != null)
							{
								// The inflated root itself becomes the creditCard view that
								// setClickListener puts the listener on.
								LinearLayout creditCard = (LinearLayout) rootView;
								missingId = R.id.divider;
								View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
								if (divider != null)
								{
									missingId = R.id.full_divider;
									if (ViewBindings.findChildViewById(rootView, R.id.full_divider) != null)
									{
										missingId = R.id.trash_can;
										LinearLayout trashCan = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.trash_can);
										if (trashCan != null)
										{
											binding = new CreditCardBinding(cardFeeView, cardIconView, cardNumberView, cardTextView,
													checkMarkImage, creditCard, divider, trashCan);
											// In edit mode construction stops once the binding is
											// set, so fontProvider stays null and no fonts are
											// applied.
											if (isInEditMode()) return;
											AeroGuestApplication application = (AeroGuestApplication) context.getApplicationContext();
											fontProvider = application.component.fontProvider.get();
											fontProvider.setPoppinsMedium(binding.cardNumber);
											fontProvider.setPoppinsMedium(binding.cardText);
											fontProvider.setPoppinsRegular(binding.cardFee);
											return;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup above returned null; missingId then holds the ID of that
		// first missing view.
		String resourceName = rootView.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public void setCardContext(String cardContext)
	{
		this.cardContext = cardContext;
	}

	/**
	 * Selected rows get bold text and a fully opaque divider, others medium text and a divider at
	 * 30% opacity. It uses fontProvider, which the constructor assigns only outside edit mode.
	 */
	public void setCardSelected(boolean select)
	{
		if (select)
		{
			fontProvider.setFont(binding.cardText, "Poppins-Bold");
			fontProvider.setFont(binding.cardNumber, "Poppins-Bold");
			binding.divider.setAlpha(1);
		}
		else
		{
			fontProvider.setFont(binding.cardText, "Poppins-Medium");
			fontProvider.setFont(binding.cardNumber, "Poppins-Medium");
			binding.divider.setAlpha(0.3f);
		}
	}

	public void setTrashCanVisible(boolean visible)
	{
		if (visible)
		{
			binding.trashCan.setVisibility(VISIBLE);
		}
		else
		{
			binding.trashCan.setVisibility(GONE);
		}

	}

	/**
	 * Blank brands leave the icon untouched. "MOBILEPAY" matches in any letter case and gets its
	 * own drawable. Other brands are lowercased and trimmed, so " Brand " becomes "brand", then
	 * looked up in CreditCardUtils.cardIconMap; a key not in the map leaves the icon as it was.
	 */
	private void setIcon(String brand)
	{
		if (TextUtils.isBlank(brand)) return;

		if (brand.equalsIgnoreCase("MOBILEPAY"))
		{
			binding.cardIcon.setImageResource(R.drawable.mobile_pay);
		}
		else
		{
			String lowercase = brand.toLowerCase();
			cardIcon = (Integer) CreditCardUtils.cardIconMap.get(lowercase.toLowerCase().trim());

			if (cardIcon != null)
			{
				binding.cardIcon.setImageResource(cardIcon);
			}
		}
	}

	private void setIcon(Integer icon)
	{
		if (icon != null)
		{
			binding.cardIcon.setImageResource(icon);
		}
	}

	/**
	 * A blank number hides the view with INVISIBLE, so it still takes its space; the text and the
	 * field are stored either way.
	 */
	public void setCardNumber(String cardNumber)
	{
		if (TextUtils.isBlank(cardNumber))
		{
			binding.cardNumber.setVisibility(INVISIBLE);
		}

		binding.cardNumber.setText(cardNumber);
		this.cardNumber = cardNumber;
	}

	public void setCardText(String cardText)
	{
		binding.cardText.setText(cardText);
		binding.cardText.setVisibility(VISIBLE);
	}

	/**
	 * Picks the status text in priority order. A null brand gives the add-card prompt in black,
	 * and an unsupported brand the not-supported message in red. Otherwise the "Payment" or
	 * "OnFile" context gives its own black message. In any other context, including "ChooseCard",
	 * text and color stay as set before. Brand and list are stored even when null, for
	 * setupView(CreditCardItem).
	 */
	public final void setSupported(String brand, List<AcceptedPaymentMethod> paymentMethods)
	{
		if (brand == null)
		{
			binding.cardText.setTextColor(Utils.getColor(getContext(),R.color.AG_Black));
			binding.cardText.setText(Utils.getString(getContext(), R.string.addCard_addCreditCard));
		}
		else if (!CreditCardUtils.isSupported(brand, paymentMethods))
		{
			binding.cardText.setTextColor(Utils.getColor(getContext(),R.color.AG_Red));
			binding.cardText.setText(Utils.getString(getContext(), R.string.addCard_notSupported));
		}
		else if (cardContext.equals("Payment"))
		{
			binding.cardText.setTextColor(Utils.getColor(getContext(),R.color.AG_Black));
			binding.cardText.setText(Utils.getString(getContext(), R.string.payment_payWithCard));
		}
		else if (cardContext.equals("OnFile"))
		{
			binding.cardText.setTextColor(Utils.getColor(getContext(),R.color.AG_Black));
			binding.cardText.setText(Utils.getString(getContext(), R.string.addCard_paymentCard));
		}

		this.brand = brand;
		this.paymentMethods = paymentMethods;
	}

	/**
	 * Also shows the trash can, so no call to setTrashCanVisible is needed first.
	 */
	public void setTrashCanClickListener(OnClickListener listener)
	{
		binding.trashCan.setVisibility(VISIBLE);
		binding.trashCan.setOnClickListener(listener);
	}

	/**
	 * Negative fees are shown as zero. The double goes through %s, so currency "EUR" with fee 12.5
	 * gives "EUR 12.5", 5 gives "EUR 5.0" and -3 gives "EUR 0.0".
	 */
	public final void setupFee(double fee, String currency)
	{
		if (fee < 0)
		{
			fee = 0;
		}
		binding.cardFee.setText(String.format("%s %s", currency, fee));
		this.fee = fee;
		this.currency = currency;
	}

	/**
	 * These private getters are read by setupView(CreditCardItem) on the other instance, which
	 * Java allows within the same class.
	 */
	private List<AcceptedPaymentMethod> getAcceptedPaymentMethods()
	{
		return paymentMethods;
	}

	private String getBrand()
	{
		return brand;
	}

	private String getCardContext()
	{
		return cardContext;
	}

	private String getCardNumber()
	{
		return cardNumber;
	}

	private String getCurrency()
	{
		return currency;
	}

	private Double getFee()
	{
		return fee;
	}

	private Integer getIcon()
	{
		return cardIcon;
	}

	/**
	 * The masked number goes into cardText first. setSupported then replaces it with a status
	 * message unless the brand is supported and the context has no message of its own, as with
	 * "ChooseCard". The description, when present, becomes the card number line.
	 */
	public void setupView(PaymentMethod card, List<AcceptedPaymentMethod> acceptedPaymentMethods, String currency)
	{
		setIcon(card.getBrand());
		if (card.getDescription() != null)
		{
			setCardNumber(card.getDescription());
		}
		setCardText(TextUtils.getMaskedNumberString(card.getMaskedNumber()));
		setSupported(card.getBrand(), acceptedPaymentMethods);
		setupFee(card.getFee(), currency);
		showFee(cardContext.equals("ChooseCard"));
	}

	/**
	 * Unlike the PaymentMethod overload, the masked number goes into the card number line, and
	 * cardText holds only what setSupported writes.
	 */
	public void setupView(CreditCard card, List<AcceptedPaymentMethod> acceptedPaymentMethods, String currency)
	{
		setIcon(card.getBrand());
		setCardNumber(TextUtils.getMaskedNumberString(card.getMaskedNumber()));
		setSupported(card.getBrand(), acceptedPaymentMethods);
		setupFee(card.getFee(), currency);
		showFee(cardContext.equals("ChooseCard"));
	}

	/**
	 * Copies only what the source has stored: the icon when set, number and support state only
	 * when a number was stored, and the fee only when both fee and currency are non-null. Fee
	 * visibility follows the source's context, while divider and cardText visibility are copied
	 * straight from its views.
	 */
	public void setupView(CreditCardItem card)
	{
		if (card.getIcon() != null)
		{
			setIcon(card.getIcon());
		}

		if (card.getCardNumber() != null)
		{
			setCardNumber(card.getCardNumber());
			setSupported(card.getBrand(), card.getAcceptedPaymentMethods());
		}

		if (card.getFee() != null && card.getCurrency() != null)
		{
			setupFee(card.getFee(), card.getCurrency());
		}

		showFee(card.getCardContext().equals("ChooseCard"));
		binding.divider.setVisibility(card.binding.divider.getVisibility());
		binding.cardText.setVisibility(card.binding.cardText.getVisibility());
	}

	public final void showFee(boolean show)
	{
		if (show)
		{
			binding.cardFee.setVisibility(VISIBLE);
		}
		else
		{
			binding.cardFee.setVisibility(INVISIBLE);
		}
	}

	public void setClickListener(OnClickListener listener)
	{
		binding.creditCard.setOnClickListener(listener);
	}
}

/*
 * Collects a support request: the fragment wires its presenter and helpers from the application's
 * component, sets up the description field, the terms checkbox with clickable policy links and a
 * screenshot area, and passes a valid submission to the presenter. The presenter answers through
 * the view callbacks further down: showText, supportTicketCreated, showFatalError and the loading
 * toggles. The form is re-checked by possiblyHighlightButton after text edits, checkbox changes
 * and taps on the background; it clears error styling and dims the submit button until both inputs
 * are filled. Values put in the arguments by newInstance are read back when topics are fetched and
 * when the ticket is submitted.
 */
package ag.app.android.view.Support.CreateSupportTicketFragment;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.UserDb;
import ag.app.android.Control.Dialog.PhotoChallengeDialogListener;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.Support.Topic;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.NewSupportRequestFragmentLayoutBinding;
import ag.app.android.view.Base.BaseActivityView;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Introduction.TermsAndConditions.TermsAndConditionsView;
import ag.app.android.view.Support.ColorChangeView;
import ag.app.android.view.Support.SupportRequestView;
import ag.app.android.view.TermsOfService.FullTermsFragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class CreateSupportTicketFragment extends BaseFragment implements
		CreateSupportTicketView, TermsAndConditionsView, PhotoChallengeDialogListener
{
	/**
	 * Assigned in onCreateView; all listeners and callbacks below read it, so they assume
	 * onCreateView has already run.
	 */
	public NewSupportRequestFragmentLayoutBinding binding;
	/**
	 * Although annotated for injection, these three fields are overwritten in onCreateView with
	 * values taken straight from the application's component.
	 */
	@Inject public CreateSupportTicketPresenter presenter;
	@Inject public FontProvider fontProvider;
	@Inject public UserDb userDb;

	/**
	 * Writes into the caller's bundle, so bundle must not be null. Null additionalInformation,
	 * supportContext or subSupportFeatureContext are left out, but supportFeatureContext is always
	 * put, even when null.
	 */
	public static CreateSupportTicketFragment newInstance(String supportContext, String supportFeatureContext,
														  String subSupportFeatureContext,
														  HashMap<String, String> additionalInformation,
														  Bundle bundle){
		final CreateSupportTicketFragment fragment = new CreateSupportTicketFragment();
		if(additionalInformation != null)
		{
			bundle.putSerializable("AdditionalInformationKey", additionalInformation);
		}
		bundle.putString("SupportFeatureContextKey", supportFeatureContext);
		if(supportContext != null)
		{
            bundle.putString("SupportContextKey", supportContext);
		}
		if(subSupportFeatureContext != null)
		{
			bundle.putString("SubSupportFeatureContextKey", subSupportFeatureContext);
		}
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void imageSelectedCallback(final List<File> files) {
		// The loop keeps only the last file of the list; with an empty list file stays null and is
		// passed on as null.
		File file = null;
		for (final File file1 : files)
		{
			file = file1;
		}

		try {
			// Goes file to base64 to bitmap; if this throws, the visibility swap below is skipped
			// and the screenshot area stays as it was.
			final Bitmap imageBitmap = Utils.base64DecodeBitmap(Utils.imageFileToBase64(file));
			binding.screenShotItem.setImage(imageBitmap);
			binding.addScreenshotLayout.rootView.setVisibility(View.GONE);
			binding.screenshotLayout.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater,
							 ViewGroup viewGroup, Bundle bundle)
	{
		binding = NewSupportRequestFragmentLayoutBinding.inflate(layoutInflater, viewGroup, false);

		final DaggerIApplicationsComponent$IApplicationsComponentImpl component = ((AeroGuestApplication)requireActivity().getApplication()).component;
		final CreateSupportTicketPresenter createSupportTicketPresenter = new CreateSupportTicketPresenter();
		createSupportTicketPresenter.supportApi = component.providesSupportApiProvider.get();
		component.preferences();
		createSupportTicketPresenter.context = component.providesContextProvider.get();
		presenter = createSupportTicketPresenter;
		fontProvider = component.fontProvider.get();
		userDb = component.userDbProvider.get();

		// Attached before any listener is wired, so presenter callbacks can already reach this
		// view.
		presenter.attachView(this);

		fontProvider.setFont(binding.descriptionTitle, "Poppins-Bold");
		fontProvider.setFont(binding.screenshotTitle, "Poppins-Bold");
		fontProvider.setFont(binding.agTerms, "Poppins-Bold");

		binding.submitButton.setEnabled(true);
		// Sets the starting alpha from the current field and checkbox state; the button stays
		// enabled and relies on the click handler's checks.
		possiblyHighlightButton();


		final String privacyPolicyRegex = Utils.getString(getContext(), R.string.appPolicies_privacyPolicy);
		final String termsOfServiceRegex = Utils.getString(getContext(), R.string.profile_support_termsOfService);

		final ClickableSpan tos = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				presenter.fetchOtherTerms("TOS");
			}
		};
		final ClickableSpan privPolicy = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				presenter.fetchOtherTerms("AGPrivacyPolicy");
			}
		};
		// The same formatted text is built twice, once as a String for searching and once as the
		// spannable, so offsets found in one apply to the other.
		final String originalText = Utils.getString(getContext(), R.string.support_terms, privacyPolicyRegex, termsOfServiceRegex);
		final SpannableString spannableString = new SpannableString(Utils.getString(getContext(), R.string.support_terms, privacyPolicyRegex, termsOfServiceRegex));
		final int privacyPolicyIndex = originalText.indexOf(privacyPolicyRegex);
		// indexOf returns -1 when the link text is absent, and no span is set then; e.g. "Privacy
		// Policy" found at 9 gets a span over 9 to 23.
		if(privacyPolicyIndex >= 0)
		{
			spannableString.setSpan(privPolicy, privacyPolicyIndex, privacyPolicyIndex + privacyPolicyRegex.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		final int termsOfServiceIndex = originalText.indexOf(termsOfServiceRegex);
		if(termsOfServiceIndex >= 0)
		{
			spannableString.setSpan(tos, termsOfServiceIndex, termsOfServiceIndex + termsOfServiceRegex.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		binding.agTerms.setText(spannableString, TextView.BufferType.SPANNABLE);
		// Without LinkMovementMethod the ClickableSpan onClick handlers would not receive taps.
		binding.agTerms.setMovementMethod(LinkMovementMethod.getInstance());
		binding.agTerms.setLinkTextColor(Utils.getColor(getContext(), R.color.AG_Black));
		binding.agTerms.setHighlightColor(Utils.getColor(getContext(), R.color.transparent));

		binding.termsCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> possiblyHighlightButton());
		binding.topLevelLayout.setOnClickListener(v -> possiblyHighlightButton());
		// Checks run in a fixed order: a blank description is flagged first, then an unchecked
		// terms box, and only then is the ticket sent.
		binding.submitButton.setOnClickListener(view -> {
			if(binding.supportEditText.getText() != null)
			{
				if(TextUtils.isBlank(binding.supportEditText.getText().toString()))
				{
					hideLoading();

					binding.supportEditText.setBackground(Utils.getDrawable(getContext(), R.drawable.button_transparent_red_border));
					// Padding is set again because setting a background drawable can replace the
					// view's padding.
					final int padding = Utils.convertPxToDp(8, getContext());
					binding.supportEditText.setPadding(padding, padding, padding, padding);
					binding.infoText.setVisibility(View.VISIBLE);
				}
				else if(!binding.termsCheckbox.isChecked())
				{
					hideLoading();

					binding.agTerms.setTextColor(Utils.getColor(getContext(), R.color.AG_SnackRed));
					binding.agTerms.setLinkTextColor(Utils.getColor(getContext(), R.color.AG_SnackRed));
				}
				else
				{
					showLoading();

					final Topic topic = new Topic();
					topic.setTopic("Android");

					HashMap<String, String> additionalInformation;
					try {
						// The unchecked cast and any failure reading the argument both end with
						// additionalInformation as null.
						additionalInformation = getArguments() != null ? (HashMap<String, String>)getArguments().getSerializable("AdditionalInformationKey") : null;
					} catch (Exception e) {
						additionalInformation = null;
					}

					// A screenshot is sent only while the add-screenshot layout is hidden;
					// otherwise the image argument is null.
					presenter.createSupportTicket(binding.supportEditText.getText().toString(),
							binding.addScreenshotLayout.rootView.getVisibility() == View.VISIBLE ? null : binding.screenShotItem.getImage(), topic, getArguments() != null ? getArguments().getString("SupportFeatureContextKey") : null,
							getArguments() != null ? getArguments().getString("SubSupportFeatureContextKey") : null,
							additionalInformation);
				}
			}
			else
			{
				Utils.showErrorSnackbar(getContext(), Utils.getString(getContext(), R.string.common_generalErrorMessage));
			}
		});

		// Returns the screenshot area to its empty state so the add layout can be tapped again.
		binding.closeButtonLayout.setOnClickListener(v -> {
			binding.screenshotLayout.setVisibility(View.GONE);
			binding.screenShotItem.removeScreenshot();
			binding.addScreenshotLayout.rootView.setVisibility(View.VISIBLE);
		});

		// Shows the screenshot area and, when a base64 image is cached under "SUPPORT_IMAGE" in
		// userDb, decodes it into the screenshot item.
		binding.addScreenshotLayout.rootView.setOnClickListener(v -> {
			binding.addScreenshotLayout.rootView.setVisibility(View.GONE);
			binding.screenshotLayout.setVisibility(View.VISIBLE);
			try {
				// throws if the host activity is not a BaseActivityView
				final BaseActivityView activity = (BaseActivityView) getActivity();
				String cachedSupportImage = null;
				try {
					cachedSupportImage = (String) userDb.db.getData("SUPPORT_IMAGE", String.class);
				} catch (Exception ignored) {
					// no cached image
				}
				// With no cached image the screenshot area is shown without setting an image.
				if(cachedSupportImage != null)
				{
					String supportImage = null;
					try {
						supportImage = (String) userDb.db.getData("SUPPORT_IMAGE", String.class);
					} catch (Exception ignored) {
						// no cached image
					}
					binding.screenShotItem.setImage(Utils.base64DecodeBitmap(supportImage));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		});

		// Runs the add-screenshot handler once at creation, so the screenshot area and any cached
		// image appear right away.
		binding.addScreenshotLayout.rootView.performClick();

		final String supportFeatureContext = getArguments() != null ? getArguments().getString("SupportFeatureContextKey") : null;
		// A non-blank feature context loads topics for that context; otherwise all topics are
		// loaded, each with its own presenter callback.
		if(!TextUtils.isBlank(supportFeatureContext))
		{
			presenter.supportApi.getTopics(supportFeatureContext).enqueue(presenter.fetchContextBasedTopicsCallback);
		}
		else
		{
			presenter.supportApi.getTopics().enqueue(presenter.fetchAllTopicsCallback);
		}

		// Captured before any edit so afterTextChanged can restore this hint colour.
		final int privateColor = binding.supportEditText.getHintTextColors().getDefaultColor();

		binding.supportEditText.addTextChangedListener(new TextWatcher(){
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{

			}

			@Override
			public void afterTextChanged(Editable s)
			{
				binding.supportEditText.setHintTextColor(privateColor);
				possiblyHighlightButton();
			}
		});

    	return binding.topLevelLayout;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// A missing parent or one that is not a ColorChangeView ends in a caught exception.
		try {
			((ColorChangeView)getParentFragment()).setDefaultColors();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only clears error styling, never sets it; the red styling comes from the submit handler.
	 * Alpha is 1 only with the box checked and a non-empty description, so text of three spaces
	 * gives alpha 1 while submit still treats it as blank.
	 */
	public void possiblyHighlightButton()
	{
		if(!TextUtils.isBlank(binding.supportEditText.getText().toString()))
		{
			binding.supportEditText.setBackground(Utils.getDrawable(getContext(), R.drawable.button_transparent_grey_border));
			final int padding = Utils.convertPxToDp(8, getContext());
			binding.supportEditText.setPadding(padding, padding, padding, padding);
			binding.infoText.setVisibility(View.GONE);
		}
		if(binding.termsCheckbox.isChecked())
		{
			binding.agTerms.setTextColor(Utils.getColor(getContext(), R.color.AG_Black));
			binding.agTerms.setLinkTextColor(Utils.getColor(getContext(), R.color.AG_Black));
		}

		if(binding.termsCheckbox.isChecked() && binding.supportEditText.getText().length() > 0)
		{
			binding.submitButton.setAlpha(1);
		}
		else
		{
			binding.submitButton.setAlpha(0.2f);
		}
	}

	@Override
	public void showFatalError(String message) {
		try {
			showSnackbar(message, "ErrorSnackBar");
			final BottomSheetDialogFragment fragment = (BottomSheetDialogFragment) getParentFragment();
			if(fragment != null)
			{
				fragment.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void showTopics() {

	}

	@Override
	public void showText(String text) {
		final FullTermsFragment fullTermsFragment = new FullTermsFragment();
		final Bundle bundle = new Bundle();
		bundle.putString("CONTENTKEY", text);
		fullTermsFragment.setArguments(bundle);
		getParentFragmentManager().beginTransaction()
				.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right)
				.addToBackStack(null)
				.add(R.id.frame_layout, fullTermsFragment)
				.commitAllowingStateLoss();
	}

	@Override
	public void supportTicketCreated() {
		try {
			showSnackbar(getString(R.string.support_success_message), R.color.AG_LightGreen, R.color.AG_SnackGreen, R.drawable.ic_speech_bubble_questionmark_white, false);
			SupportRequestView supportRequestView = (SupportRequestView) getParentFragment();
			if(supportRequestView == null)
			{
				supportRequestView = (SupportRequestView) getActivity();
			}
			if(supportRequestView != null)
			{
				supportRequestView.ticketCreatedCallback();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void hideLoading() {
		binding.submitButton.hideLoading();
	}

	@Override
	public void showLoading() {
		binding.submitButton.showLoading();
	}
}

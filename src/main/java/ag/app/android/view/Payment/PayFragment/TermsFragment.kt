/*
 * This fragment shows HTML terms text inside the check-in or check-out activity and sets that
 * activity's navigation bar from its arguments. onCreateView gets the presenter and HotelDb from
 * the application component and attaches itself as the presenter's view. It then parses
 * TermsContextKey into a ContentType to choose the nav bar text. Content comes from HotelDb
 * through CustomContentStoreKey, then from inline CustomContentKey, and otherwise from
 * presenter.getAppropriateContent. showText is the view callback that renders the HTML.
 * newInstance builds the arguments for the custom case, and onDestroy detaches the presenter.
 */
package ag.app.android.view.Payment.PayFragment

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Database.HotelDb
import ag.app.android.Fonts.FontProvider
import ag.app.android.R
import ag.app.android.Utils.TextUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.TermsFragmentLayoutBinding
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.Hotel.CheckIn.CheckInActivity
import ag.app.android.view.Hotel.CheckOut.CheckOutActivity
import ag.app.android.view.Introduction.TermsAndConditions.TermsAndConditionsPresenter
import ag.app.android.view.Introduction.TermsAndConditions.TermsAndConditionsView

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat

import javax.inject.Inject

/**
 * Shows terms of service, privacy policy or custom content inside the check-in / check-out flow
 * and updates the hosting activity's navigation bar accordingly.
 */
class TermsFragment : BaseFragment(), TermsAndConditionsView {

    @Inject
    lateinit var presenter: TermsAndConditionsPresenter

    @Inject
    lateinit var hotelDb: HotelDb

    lateinit var binding: TermsFragmentLayoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TermsFragmentLayoutBinding.inflate(inflater, container, false)
        val view = binding.root
        // If the fragment is not attached, activity is null and the cast of null to a non-null
        // type throws, so this must run while attached.
        val component = (activity?.application as AeroGuestApplication).component

        // These fields carry @Inject but are assigned by hand from the component here, so they are
        // set before anything below reads them.
        presenter = component.termsAndConditionsPresenter()
        val fontProvider: FontProvider = component.fontProvider.get() as FontProvider
        hotelDb = component.hotelDbProvider.get()

        // The view is attached before getAppropriateContent runs at the end of this method.
        presenter.attachView(this)


        val contextString: String? = arguments?.getString("TermsContextKey")
        try {
            // The `!!` throws NullPointerException when TermsContextKey is missing, and the catch
            // below does not handle that, so it leaves onCreateView. Uppercasing makes the match
            // case-insensitive: "Custom" becomes "CUSTOM" and matches. A string naming no constant
            // makes valueOf throw IllegalArgumentException, which sends control to the catch path.
            val key: TermsAndConditionsPresenter.ContentType =
                TermsAndConditionsPresenter.ContentType.valueOf(contextString!!.uppercase())
            when (key) {
                // Each branch checks both host types. A host that is neither CheckInActivity nor
                // CheckOutActivity gets no nav bar change.
                TermsAndConditionsPresenter.ContentType.TERMS -> if (context is CheckInActivity) {
                    (context as CheckInActivity).setNavBarText(
                        Utils.getString(context, R.string.app_name),
                        Utils.getString(context, R.string.profile_support_termsOfService)
                    )
                } else if (context is CheckOutActivity) {
                    (context as CheckOutActivity).setNavBarText(
                        Utils.getString(context, R.string.app_name),
                        Utils.getString(context, R.string.profile_support_termsOfService)
                    )
                }
                TermsAndConditionsPresenter.ContentType.POLICIES -> if (context is CheckInActivity) {
                    (context as CheckInActivity).setNavBarText(
                        Utils.getString(context, R.string.app_name),
                        Utils.getString(context, R.string.appPolicies_privacyPolicy)
                    )
                } else if (context is CheckOutActivity) {
                    (context as CheckOutActivity).setNavBarText(
                        Utils.getString(context, R.string.app_name),
                        Utils.getString(context, R.string.appPolicies_privacyPolicy)
                    )
                }
                // Blank values leave the nav bar as it is. newInstance defaults both to "", so the
                // bar is only changed when the caller passes text.
                TermsAndConditionsPresenter.ContentType.CUSTOM -> {
                    val customTitle: String? = arguments?.getString("CustomTitleKey")
                    val customBody: String? = arguments?.getString("CustomBodyKey")
                    if (context is CheckInActivity) {
                        if (!TextUtils.isBlank(customTitle)) {
                            (context as CheckInActivity).setNavBarTitle(customTitle)
                        }
                        if (!TextUtils.isBlank(customBody)) {
                            (context as CheckInActivity).binding.appBar.setActivityTitleBody(customBody)
                        }
                    } else if (context is CheckOutActivity) {
                        if (!TextUtils.isBlank(customTitle)) {
                            (context as CheckOutActivity).setNavBarTitle(customTitle)
                        }
                        if (!TextUtils.isBlank(customBody)) {
                            (context as CheckOutActivity).binding.appBar.setActivityTitleBody(customBody)
                        }
                    }

                }
                else -> {}
            }
            // The close button gets its listener and colour only when the context key parses, in any
            // case ("Custom" finds CUSTOM). The catch path skips both.
            binding.closeButton.setOnClickListener {
                activity?.onBackPressed()
            }
            // newInstance never puts HotelColorKey, so fragments it builds always get the fallback
            // colour.
            binding.closeButton.setColor(requireArguments().getInt("HotelColorKey", Color.parseColor("#6c5b7b")))
        } catch (e: IllegalArgumentException) {
            //if it is a custom string, proceed with extracting the string from the arguments. Note that it is not null because if it were, a nullpointerexception would have been thrown anyway
            val customTitle: String? = arguments?.getString("CustomTitleKey")
            val customBody: String? = arguments?.getString("CustomBodyKey")
            // This repeats the CUSTOM branch for a context string that names no ContentType, so
            // unknown strings still apply a custom title and body.
            if (context is CheckInActivity) {
                if (!TextUtils.isBlank(customTitle)) {
                    (context as CheckInActivity).setNavBarTitle(customTitle)
                }
                if (!TextUtils.isBlank(customBody)) {
                    (context as CheckInActivity).binding.appBar.setActivityTitleBody(customBody)
                }
            } else if (context is CheckOutActivity) {
                if (!TextUtils.isBlank(customTitle)) {
                    (context as CheckOutActivity).setNavBarTitle(customTitle)
                }
                if (!TextUtils.isBlank(customBody)) {
                    (context as CheckOutActivity).binding.appBar.setActivityTitleBody(customBody)
                }
            }
            // Execution continues after logging, so content is still loaded below even when
            // parsing failed.
            e.printStackTrace()
        }

        // Text stored under the content-store key takes priority over inline CustomContentKey text,
        // when the lookup gives one.
        val storedContent: String? = arguments?.getString("CustomContentStoreKey")?.let { hotelDb.getCustomTerms(it) }
        // Example: if the store key is null, the lookup is skipped and storedContent is null. If
        // the lookup returns "" or blank text, inline CustomContentKey is used instead.
        val customContent: String? = if (!TextUtils.isBlank(storedContent)) {
            storedContent
        } else {
            arguments?.getString("CustomContentKey")
        }
        // When both sources are blank, the raw TermsContextKey string, not the uppercased one,
        // goes to the presenter.
        if (!TextUtils.isBlank(customContent)) {
            showText(customContent)
        } else {
            // From this path, the text reaches the screen only if showText is called later.
            presenter.getAppropriateContent(arguments?.getString("TermsContextKey"))
        }
        return view
    }


    override fun onDestroy() {
        // This pairs with attachView in onCreateView, so the presenter keeps no reference to this
        // fragment after it is destroyed.
        presenter.detachView()
        super.onDestroy()
    }

    override fun showText(termsAndConditionsText: String?) {
        // A null text is ignored, so the progress bar stays visible until a non-null text arrives.
        if (termsAndConditionsText != null) {
            // FROM_HTML_MODE_COMPACT separates block-level elements with single line breaks, which
            // keeps paragraphs tight.
            binding.termsAndConditionsText.text = HtmlCompat.fromHtml(termsAndConditionsText, HtmlCompat.FROM_HTML_MODE_COMPACT)
            // The progress bar is hidden only once text has been set.
            binding.nameProgressbar.visibility = View.GONE
        }
    }

    companion object {
        /** Custom terms: stored in HotelDb under contentStore when something is stored there, else content itself. */
        @JvmStatic
        fun newInstance(contentStore: String?, content: String?, customNavBody: String? = "", customNavTitle: String? = ""): TermsFragment =
            TermsFragment().apply {
                arguments = Bundle().apply {
                    // Every instance built here takes the CUSTOM path in onCreateView. Note that
                    // customNavBody comes before customNavTitle in the parameter list, so
                    // positional callers must keep that order.
                    putString("TermsContextKey", "Custom")
                    putString("CustomContentKey", content)
                    // A null contentStore skips the HotelDb lookup entirely.
                    putString("CustomContentStoreKey", contentStore)
                    putString("CustomTitleKey", customNavTitle)
                    putString("CustomBodyKey", customNavBody)
                }
            }
    }
}

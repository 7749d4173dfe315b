/*
 * Links a Facebook or LinkedIn account to the current user's profile. onCreateView builds the
 * presenter and helpers from the application component, sets up a Facebook LoginButton that is
 * never shown and only clicked from code, and marks a provider as done when the stored user
 * already has its id. For Facebook, a tap either reuses a valid access token or starts the SDK
 * login; the result comes back through onActivityResult and the callback to getFacebookProfile,
 * which splits the Graph name and passes it to the presenter. LinkedIn results arrive through
 * handleProfileResult, and the presenter answers with showSuccess, which turns the matching button
 * into a checkmark and disables it.
 */
package ag.app.android.view.Profile.SocialMedia

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Logging.AGLogger
import ag.app.android.Control.Preferences
import ag.app.android.Fonts.FontProvider
import ag.app.android.Model.Support.SupportEnums
import ag.app.android.Model.User.LinkedIn.LinkedInProfile
import ag.app.android.R
import ag.app.android.Utils.TextUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.SocialMediaLinkingLayoutBinding
import ag.app.android.aeroguest.databinding.SocialMediaOptionsLayoutBinding
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.UserManagement.SignUp.SocialMedia.LinkedIn.LinkedInSheetFragment
import ag.app.android.view.UserManagement.SignUp.SocialMedia.SocialMediaPresenter

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.facebook.AccessToken
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.internal.CallbackManagerImpl
import com.facebook.internal.Validate
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton

import java.util.Arrays
import java.util.regex.Pattern

import javax.inject.Inject

/**
 * Serves as the view the presenter reports to and as the listener that the LinkedIn sheet returns
 * its profile to.
 */
class SocialMediaLinkingFragment : BaseFragment(), SocialMediaLinkingView,
    LinkedInSheetFragment.HandleLinkedInResultListener {

    /**
     * These injected fields are set again from the application component in onCreateView, so they
     * can only be used after it runs.
     */
    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var logger: AGLogger

    @Inject
    lateinit var fontProvider: FontProvider

    @Inject
    lateinit var presenter: SocialMediaLinkingPresenter

    lateinit var binding: SocialMediaLinkingLayoutBinding
    lateinit var sMOptionsBinding: SocialMediaOptionsLayoutBinding
    lateinit var fbButton: LoginButton
    /**
     * Receives Facebook login results that onActivityResult forwards here.
     */
    lateinit var callbackManager: CallbackManagerImpl
    /**
     * Set once a provider is linked; the delayed re-enable in onViewClicked reads these so linked
     * buttons stay disabled.
     */
    private var facebookLinked = false
    private var linkedInLinked = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = SocialMediaLinkingLayoutBinding.inflate(inflater, container, false)
        sMOptionsBinding = binding.socialMediaOptionsLayout as SocialMediaOptionsLayoutBinding
        val root = binding.root

        // The presenter is built by hand with its dependencies and replaces any injected instance;
        // this must happen before attachView below.
        presenter = (activity?.application as AeroGuestApplication).component.run {
            SocialMediaLinkingPresenter().also {
                it.v2UserApi = providesUserApiV2Provider.get()
                it.preferences = preferences()
                it.logger = providesLoggerProvider.get()
                it.context = providesContextProvider.get()
            }
        }
        fontProvider = (activity?.application as AeroGuestApplication).component.fontProvider.get()
        logger = (activity?.application as AeroGuestApplication).component.providesLoggerProvider.get()
        preferences = (activity?.application as AeroGuestApplication).component.preferences()
        presenter.attachView(this)

        fontProvider.setFont(binding.titleText, "Poppins-Bold")
        fontProvider.setFont(binding.descriptionText, "Poppins-Regular")

        callbackManager = CallbackManagerImpl()
        fbButton = LoginButton(requireContext())
        // Requests these read permissions; getFacebookProfile needs the name and email to link the
        // account.
        fbButton.setPermissions(Arrays.asList("public_profile", "email", "user_birthday"))
        fbButton.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onCancel() {
                hideLoading()
            }

            override fun onError(e: FacebookException) {
                hideLoading()
                logger.logE("Signup with Facebook failed: " + e.message)
            }

            override fun onSuccess(loginResult: LoginResult) {
                // The loader stays visible until showSuccess or the delayed reset in onViewClicked
                // hides it.
                getFacebookProfile(loginResult.accessToken)
            }

        })
        sMOptionsBinding.facebookButton.setOnClickListener(this::onViewClicked)
        // LinkedIn taps use this listener instead of onViewClicked, so the buttons are not
        // disabled first and the 2000 ms re-enable never runs; only the 3000 ms hide applies.
        sMOptionsBinding.linkedInButton.setOnClickListener {
            sMOptionsBinding.linkedInButtonLoader.visibility = View.VISIBLE
            sMOptionsBinding.linkedInLogo.visibility = View.GONE
            com.adyen.checkout.sepa.UiHelpers.showBottomSheetFragment(LinkedInSheetFragment().apply {
                linkedInResultListener = this@SocialMediaLinkingFragment
            }, childFragmentManager)
            Handler().postDelayed({
                hideLoading()
            }, 3000)
        }

        // A blank stored id leaves that provider's button enabled; a non-blank one shows it as
        // already linked.
        val currentUser = preferences.getCurrentUser()
        if (!TextUtils.isBlank(currentUser.facebookId)) {
            disableFacebook()
        }

        if (!TextUtils.isBlank(currentUser.linkedInId)) {
            disableLinkedIn()
        }

        return root
    }

    override fun onResume() {
        // Sets the support feature context before the base class resumes.
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.SocialMedia.name)
        super.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Validate.sdkInitialized throws if the Facebook SDK has not been initialized, so no
        // result is forwarded in that case.
        Validate.sdkInitialized()
        // Only results carrying the SDK's callback request code are passed to the callback
        // manager.
        if (requestCode == FacebookSdk.getCallbackRequestCodeOffset()) {
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun getFacebookProfile(token: AccessToken) {
        GraphRequest.newMeRequest(
            token
        ) { `object`, response ->
            try {
                // The last word of the name is the last name, the words before it the first name
                val names = Pattern.compile("\\s+").split(`object`!!.getString("name"))
                val builder = StringBuilder()
                // For example, "Ana Maria Lopez" splits into three words; i runs over 0 and 1,
                // giving the first name "Ana Maria" with one space and the last name "Lopez". A
                // one-word name gives an empty first name.
                for (i in 0 until names.size - 1) {
                    builder.append(names[i])
                    if (i < names.size - 2) {
                        builder.append(" ")
                    }
                }
                val firstName = builder.toString()
                val lastName = names[names.size - 1]
                val email = `object`.getString("email")
                presenter.linkAccount(firstName, lastName, email, token.userId)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }.apply {
            // Asks the Graph API only for these fields; the callback reads just name and email.
            parameters = Bundle().apply {
                putString("fields", "id,name,email,picture")
            }
        }.executeAsync()

    }

    /**
     * Resets both loaders no matter which provider started loading, so either timer clears both.
     */
    override fun hideLoading() {
        sMOptionsBinding.facebookLogo.visibility = View.VISIBLE
        sMOptionsBinding.facebookButtonLoader.visibility = View.GONE

        sMOptionsBinding.linkedInLogo.visibility = View.VISIBLE
        sMOptionsBinding.linkedInButtonLoader.visibility = View.GONE
    }

    /**
     * Only the profile is passed to the presenter; the name argument is not used here.
     */
    override fun handleProfileResult(profile: LinkedInProfile, name: String) {
        presenter.linkAccount(profile)
    }

    fun disableFacebook() {
        // The flag makes the delayed re-enable in onViewClicked keep this button disabled.
        facebookLinked = true
        sMOptionsBinding.facebookLogo.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_checkmark))
        sMOptionsBinding.facebookLogo.imageTintList = ColorStateList.valueOf(Utils.getColor(context, R.color.AG_PureWhite))
        sMOptionsBinding.facebookButton.isEnabled = false
    }

    fun disableLinkedIn() {
        linkedInLinked = true
        sMOptionsBinding.linkedInLogo.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_checkmark))
        sMOptionsBinding.linkedInLogo.imageTintList = ColorStateList.valueOf(Utils.getColor(context, R.color.AG_PureWhite))
        sMOptionsBinding.linkedInButton.isEnabled = false
    }

    /**
     * type must be the exact name of a ThirdPartyType constant, or valueOf throws
     * IllegalArgumentException; other constants only hide the loader and show the snackbar.
     */
    override fun showSuccess(message: String, type: String) {
        hideLoading()
        showSnackbar(message, "SuccessSnackBar")
        when (SocialMediaPresenter.ThirdPartyType.valueOf(type)) {
            SocialMediaPresenter.ThirdPartyType.Facebook -> {
                disableFacebook()
            }
            SocialMediaPresenter.ThirdPartyType.LinkedIn -> {
                disableLinkedIn()
            }
            else -> {
            }
        }
    }

    fun onViewClicked(view: View) {
        // Both buttons are disabled at once so a second tap cannot start another flow while this
        // one runs.
        sMOptionsBinding.facebookButton.isEnabled = false
        sMOptionsBinding.linkedInButton.isEnabled = false
        when (view.id) {
            R.id.facebook_button -> {
                sMOptionsBinding.facebookButtonLoader.visibility = View.VISIBLE
                sMOptionsBinding.facebookLogo.visibility = View.GONE
                // A valid unexpired token skips the login screen and goes straight to the Graph
                // request.
                val currentAccessToken = AccessToken.getCurrentAccessToken()
                if (currentAccessToken != null && !currentAccessToken.isExpired) {
                    getFacebookProfile(currentAccessToken)
                } else {
                    fbButton.performClick()
                }
            }
            R.id.linked_in_button -> {
                sMOptionsBinding.linkedInButtonLoader.visibility = View.VISIBLE
                sMOptionsBinding.linkedInLogo.visibility = View.GONE
                com.adyen.checkout.sepa.UiHelpers.showBottomSheetFragment(LinkedInSheetFragment().apply {
                    linkedInResultListener = this@SocialMediaLinkingFragment
                }, childFragmentManager)
                // The 2000 ms reset below already hides the loader sooner, so this later hide has
                // no visible effect unless the view state changes in between.
                Handler().postDelayed({
                    hideLoading()
                }, 3000)
            }
        }
        // After 2000 ms buttons not yet linked are re-enabled and loaders hidden, whether or not
        // the Graph request has finished.
        Handler().postDelayed({
            // Linked providers stay disabled; the others become tappable again even if their
            // request is still running.
            sMOptionsBinding.facebookButton.isEnabled = !facebookLinked
            sMOptionsBinding.linkedInButton.isEnabled = !linkedInLinked
            hideLoading()
        }, 2000)
    }
}

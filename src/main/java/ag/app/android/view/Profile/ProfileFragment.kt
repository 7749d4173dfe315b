/*
 * Runs the profile screen, acting as the view for ProfilePresenter and as the listener for the
 * image-upload sheet. onCreateView builds and attaches the presenter, sets fonts, wires each
 * section to open its activity, and shows the calendar section based on a remote-config feature.
 * onViewCreated then fills the name, version and photo from the user stored in preferences, and a
 * scroll listener switches the nav bar title. Each navigation tap goes through the same steps:
 * lock every tappable section for 800 ms, start the activity, then apply the slide transition. A
 * chosen photo comes back through imageSelectedCallback and is sent to the presenter for upload.
 */
package ag.app.android.view.Profile

import ag.app.android.AeroGuestApplication
import ag.app.android.R
import ag.app.android.Control.Dialog.PhotoChallengeDialogListener
import ag.app.android.Control.FirebaseUtils.Remote.FirebaseRemote
import ag.app.android.Control.Logging.AGLogger
import ag.app.android.Control.Preferences
import ag.app.android.Fonts.FontProvider
import ag.app.android.Model.RemoteConfig.Feature
import ag.app.android.Model.RemoteConfig.UserCalendarEvent
import ag.app.android.Model.Support.SupportEnums
import ag.app.android.Model.User.User
import ag.app.android.Utils.TextUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.ProfileFragmentBinding
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.Components.NavBar
import ag.app.android.view.Introduction.TermsAndConditions.TermsAndConditionsActivity
import ag.app.android.view.Navigation.NavigationDrawerView
import ag.app.android.view.Profile.CreditCard.CardActivity
import ag.app.android.view.Profile.Information.YourInformationActivity
import ag.app.android.view.Profile.Settings.SettingsActivity
import ag.app.android.view.Profile.passport.PassportActivity
import ag.app.android.view.Receipts.ReceiptsActivity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import java.io.File

import javax.inject.Inject

/**
 * Implements ProfileView so the presenter can call back into it through presenter.view, and
 * PhotoChallengeDialogListener so the upload sheet can return the chosen files to it.
 */
class ProfileFragment : BaseFragment(), ProfileView, PhotoChallengeDialogListener {

    @Inject
    lateinit var presenter: ProfilePresenter
    @Inject
    lateinit var fontProvider: FontProvider
    @Inject
    lateinit var preferences: Preferences
    @Inject
    lateinit var logger: AGLogger
    @Inject
    lateinit var remoteConfig: FirebaseRemote

    /**
     * This class never assigns it, so it must be set from outside before the lifecycle callbacks
     * use it. The title calls in onDestroy and onViewCreated catch the exception that an unset
     * lateinit throws.
     */
    lateinit var navBarListener: NavBar.listener

    /**
     * Assigned first in onCreateView. Every view reference below goes through it, so no method
     * here may touch the views before that.
     */
    lateinit var binding: ProfileFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProfileFragmentBinding.inflate(inflater, container, false)
        val view = binding.root

        (activity!!.application as AeroGuestApplication).component.also {
            // A fresh presenter is built on each onCreateView, and its dependencies are taken from
            // the application component.
            presenter =  ProfilePresenter().apply {
                preferences = it.preferences()
                v2UserApi = it.providesUserApiV2Provider.get()
                logger = it.providesLoggerProvider.get()
                oneSignalManager = it.oneSignalManager()
            }
            fontProvider = it.fontProvider.get()
            logger = it.providesLoggerProvider.get()
            preferences = it.preferences()
            it.oneSignalManager()
            it.provideGsonProvider.get()
            remoteConfig = FirebaseRemote()

            // Must come after the presenter's fields are filled, because onViewCreated only
            // reaches initView and setImage through presenter.view when isViewAttached holds.
            presenter.attachView(this@ProfileFragment)
        }

        fontProvider.setFont(binding.activityContent, "Poppins-Regular")
        fontProvider.setFont(binding.versionText, "Poppins-Regular")
        fontProvider.setFont(binding.logoutText, "Poppins-Bold")
        fontProvider.setFont(binding.nameText, "Poppins-Bold")
        fontProvider.setFont(binding.travelIdentityText, "Poppins-Bold")
        fontProvider.setFont(binding.settingsText, "Poppins-Bold")
        fontProvider.setFont(binding.supportText, "Poppins-Bold")
        fontProvider.setFont(binding.shortcutsText, "Poppins-Bold")
        // This is the only section started for a result. Its request code 1234 is what
        // onActivityResult matches to show the saved message and redraw the name.
        binding.personalInformationSection.setOnClickListener {
            handleClickTimeout()
            val intent = Intent(activity, YourInformationActivity::class.java).apply {
                // Three sections open this same activity and differ only in this ContextKey extra.
                putExtra("ContextKey", "Information")
            }
            startActivityForResult(intent, 1234)
            setActivityTransitionAnimation()
        }
        binding.privacyPolicy.setOnClickListener {
            handleClickTimeout()
            val intent = Intent(activity, TermsAndConditionsActivity::class.java).apply {
                putExtra("TermsContextKey", "Privacy")
            }
            startActivity(intent)
            setActivityTransitionAnimation()
        }
        binding.termsOfService.setOnClickListener {
            handleClickTimeout()
            val intent = Intent(activity, TermsAndConditionsActivity::class.java).apply {
                putExtra("TermsContextKey", "Terms")
            }
            startActivity(intent)
            setActivityTransitionAnimation()
        }
        binding.addressInformationSection.setOnClickListener {
            handleClickTimeout()
            val intent = Intent(activity, YourInformationActivity::class.java).apply {
                putExtra("ContextKey", "Address")
            }
            startActivity(intent)
            setActivityTransitionAnimation()
        }
        binding.contactInformationSection.setOnClickListener {
            handleClickTimeout()
            val intent = Intent(activity, YourInformationActivity::class.java).apply {
                putExtra("ContextKey", "Contact")
            }
            startActivity(intent)
            setActivityTransitionAnimation()
        }
        binding.calendarSection.setOnClickListener {
            handleClickTimeout()
            val intent = Intent(activity, SettingsActivity::class.java).apply {
                putExtra("SettingsContextKey", "Calendar")
            }
            // Marks the support sub-context before leaving. onResume sets it back to MainPage when
            // this screen returns.
            setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.Other.name)
            startActivity(intent)
            setActivityTransitionAnimation()
        }
        binding.notificationPreferencesSection.setOnClickListener {
            handleClickTimeout()
            val intent = Intent(activity, SettingsActivity::class.java).apply {
                putExtra("SettingsContextKey", "Notifications")
            }
            startActivity(intent)
            setActivityTransitionAnimation()
        }
        binding.socialAccountsSection.setOnClickListener {
            handleClickTimeout()
            val intent = Intent(activity, SettingsActivity::class.java).apply {
                putExtra("SettingsContextKey", "SocialMedia")
            }
            startActivity(intent)
            setActivityTransitionAnimation()
        }
        binding.currency.setOnClickListener {
            handleClickTimeout()
            val intent = Intent(activity, SettingsActivity::class.java).apply {
                putExtra("SettingsContextKey", "Currency")
            }
            startActivity(intent)
            setActivityTransitionAnimation()
        }
        binding.receiptsSection.setOnClickListener {
            handleClickTimeout()
            // All the user's receipts: the receipts screen without a booking.
            val intent = Intent(activity, ReceiptsActivity::class.java)
            startActivity(intent)
            setActivityTransitionAnimation()
        }
        binding.logoutText.setOnClickListener {
            // Two casts can throw here: the application to AeroGuestApplication, and the host
            // activity to NavigationDrawerView. Either failure is caught and logged, and logout
            // does not happen.
            try {
                activity!!.application as AeroGuestApplication
                handleClickTimeout()
                (activity as NavigationDrawerView).logOut()
            } catch (ex: Exception) {
                logger.logE("Failed to Logout due to: ${ex.message}")
            }
        }
        binding.passportSection.setOnClickListener {
            handleClickTimeout()
            val intent = Intent(context, PassportActivity::class.java)
            startActivity(intent)
            setActivityTransitionAnimation()
        }
        // The two image taps skip handleClickTimeout. openImageSelection guards itself with
        // isAdded and a connectivity check instead.
        binding.profileImage.setOnClickListener {
            openImageSelection()
        }
        binding.profileCaptureImage.setOnClickListener {
            openImageSelection()
        }
        binding.paymentMethodsSection.setOnClickListener {
            handleClickTimeout()
            val intent = Intent(activity, CardActivity::class.java)
            startActivity(intent)
            setActivityTransitionAnimation()
        }

        //show the calendar section only to allowed users.
        val userCalendarRemoteEvent = remoteConfig.parseToInstance("UserCalendar", UserCalendarEvent::class.java) as Feature?
        if (userCalendarRemoteEvent != null) {
            // The user id is read once the feature exists, even when allowedForAll makes it
            // unneeded.
            val userId = preferences.currentUser.userId
            // The section is only ever made visible here, never hidden. If the feature is missing
            // or no id matches, it keeps the layout's visibility. For example, allowedUsers [null,
            // "a", "b"] with userId "b" skips the null entry, shows the section on the third entry
            // and stops.
            if (userCalendarRemoteEvent.allowedForAll) {
                binding.calendarSection.visibility = View.VISIBLE
            } else {
                if (!Utils.isCollectionEmpty(userCalendarRemoteEvent.allowedUsers)) {
                    for (currentId in userCalendarRemoteEvent.allowedUsers) {
                        if (currentId != null && currentId == userId) {
                            binding.calendarSection.visibility = View.VISIBLE
                            break
                        }
                    }
                }
            }
        }
        return view
    }
    /**
     * Clears the nav bar title and text when the fragment goes away, so the next screen does not
     * inherit this profile's header.
     */
    override fun onDestroy() {
        try {
            navBarListener.showText(false, false)
            navBarListener.setNavbarTitleHeader("")
            navBarListener.setNavbarTitleBody("")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onDestroy()
    }

    /**
     * Runs on every return to the screen, so any sub-context set by a section tap is reset to this
     * page's values.
     */
    override fun onResume() {
        super.onResume()
        setSupportFeatureContext(SupportEnums.SupportFeatures.Profile.label)
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.MainPage.name)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views below are filled from the user already cached in preferences, not from
        // whatever fetchUser produces.
        presenter.fetchUser()
        // Registers the cached current user with the OneSignal manager each time the view is
        // created.
        presenter.oneSignalManager.registerPlayer(presenter.preferences.currentUser)
        presenter.context = context
        Log.d(presenter.TAG, "loading profile...")
        presenter.user = presenter.preferences.currentUser
        // A blank profileUrl leaves the image as the layout provides it. Otherwise Glide loads it
        // through setImage.
        if (!TextUtils.isBlank(presenter.user.profileUrl)) {
            val profileUrl = presenter.user.profileUrl
            if (presenter.isViewAttached) {
                presenter.view.setImage(profileUrl)
            }
        }
        if (presenter.isViewAttached) {
            presenter.view.initView(presenter.user)
        }
        try {
            val showableName = preferences.currentUser.showableName
            navBarListener.setNavbarTitleBody(showableName)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // getLocalVisibleRect refills rect and returns whether any part of nameText is still on
        // screen. While it is, the nav bar shows the profile-details header with its text hidden;
        // once the name scrolls off, the nav bar text is shown.
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            val rect = Rect()
            binding.nestedScrollView.getHitRect(rect)
            if (binding.nameText.getLocalVisibleRect(rect)) {
                Log.e("VISIBLE", "VISIBLE")
                navBarListener.showText(false, false)
                navBarListener.setNavbarTitleHeader(Utils.getString(context, R.string.profileDetails_title))
            } else {
                Log.e("INVISIBLE", "INVISIBLE")
                navBarListener.showText(true, true)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a save reported as RESULT_OK from the personal-information screen counts. The
        // redraw reads preferences, not the returned Intent.
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            showSuccess(Utils.getString(context, R.string.profile_changesSaved))
            initView(preferences.currentUser)
        }
    }

    /**
     * The name is changed only when showableName is non-null. The version line joins versionName
     * and versionCode from the package manager, and it is skipped when the fragment has no
     * context.
     */
    override fun initView(user: User) {
        //load info
        user.showableName?.also {
            binding.nameText.text = it
        }
        try {
            context?.also { context ->
                val packageInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                binding.versionText.text = Utils.getString(context, R.string.profile_version, packageInfo.versionName, packageInfo.versionCode)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the upload sheet as a child fragment with its title in the TitleKey argument. Setting
     * its listener to this fragment is what routes the picked files to imageSelectedCallback.
     * Without a connection, only an error message is shown.
     */
    fun openImageSelection() {
        if (isAdded) {
            if (com.adyen.checkout.await.Connectivity.isConnected(activity)) {
                val uploadImageBottomSheetFragment = UploadImageSelectionSheetFragment()
                val bundle = Bundle()
                bundle.putString("TitleKey", Utils.getString(context, R.string.profile_selectUploadSourceTitle))
                uploadImageBottomSheetFragment.photoChallengeDialogListener = this
                uploadImageBottomSheetFragment.arguments = bundle
                com.adyen.checkout.sepa.UiHelpers.showBottomSheetFragment(uploadImageBottomSheetFragment, childFragmentManager)
            } else {
                showError(Utils.getString(context, R.string.common_networkNotReachable))
            }
        }
    }

    /**
     * The loop keeps the last element. For [a.jpg, b.jpg] only b.jpg is uploaded, and an empty
     * list passes null to patchImage.
     */
    override fun imageSelectedCallback(list: List<File>) {
        // only the last selected file is uploaded
        var file: File? = null
        for (selected in list) {
            file = selected
        }
        // Posting queues the upload on this thread's looper, so it runs after the sheet's callback
        // has returned instead of inside it.
        Handler().post {
            presenter.patchImage(file) }
    }
    override fun setImage(bitmap: Bitmap) {
        binding.profileImage.setImageBitmap(bitmap)
    }

    override fun setImage(imageUrl: String) {
        // The request is tied to this fragment's lifecycle. The default profile icon shows while
        // loading and after a failure.
        Glide.with(this)
                .load(imageUrl)
                .placeholder(R.drawable.ic_profile_image)
                .error(R.drawable.ic_profile_image)
                .listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable?>?, isFirstResource: Boolean): Boolean {
                        return false
                    }

                    // Returning false lets Glide still deliver the drawable to the view with the
                    // cross-fade, on top of the direct set here.
                    override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable?>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        binding.profileImage.setImageDrawable(resource)
                        return false
                    }
                })
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.profileImage)
    }

    /**
     * Disables all fifteen tappable views so a second tap cannot start another activity while one
     * is opening. All of them are enabled again 800 ms later, whatever their state was before.
     */
    fun handleClickTimeout() {
        binding.apply {
            personalInformationSection.isEnabled = false
            addressInformationSection.isEnabled = false
            calendarSection.isEnabled = false
            profileCaptureImage.isEnabled = false
            profileImage.isEnabled = false
            logoutText.isEnabled = false
            receiptsSection.isEnabled = false
            contactInformationSection.isEnabled = false
            paymentMethodsSection.isEnabled = false
            notificationPreferencesSection.isEnabled = false
            socialAccountsSection.isEnabled = false
            privacyPolicy.isEnabled = false
            termsOfService.isEnabled = false
            passportSection.isEnabled = false
            currency.isEnabled = false
        }
        Handler().postDelayed({
            binding.apply {
                personalInformationSection.isEnabled = true
                addressInformationSection.isEnabled = true
                calendarSection.isEnabled = true
                profileCaptureImage.isEnabled = true
                profileImage.isEnabled = true
                logoutText.isEnabled = true
                receiptsSection.isEnabled = true
                contactInformationSection.isEnabled = true
                paymentMethodsSection.isEnabled = true
                notificationPreferencesSection.isEnabled = true
                socialAccountsSection.isEnabled = true
                privacyPolicy.isEnabled = true
                termsOfService.isEnabled = true
                passportSection.isEnabled = true
                currency.isEnabled = true
            }
        }, 800L)
    }

    /**
     * Applies to the activity just started, which is why every click handler calls it right after
     * startActivity.
     */
    fun setActivityTransitionAnimation() {
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.fade_out_med_speed)
    }
}

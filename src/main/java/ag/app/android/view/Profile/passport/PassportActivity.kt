/*
 * Shows the user's passport status and opens InteractPassportActivity in one of two modes.
 * onCreate inflates the layout, takes its dependencies from the application component, sets up the
 * nav bar and then builds the view. onResume builds it again, so the view is rebuilt from the
 * stored passport each time the screen comes back to the front. setupView chooses a verified state
 * or a setup state by whether the user database returns passport info for the current user. Each
 * state sets its own image, title, button label and launch mode.
 */
package ag.app.android.view.Profile.passport

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Database.UserDb
import ag.app.android.Control.Preferences
import ag.app.android.Model.Support.SupportEnums
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.PassportActivityLayoutBinding
import ag.app.android.view.Base.BaseActivity
import ag.app.android.view.Components.NavBar
import ag.app.android.view.interact.InteractPassportActivity
import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import com.bumptech.glide.Glide
import javax.inject.Inject

class PassportActivity : BaseActivity() {

    lateinit var binding: PassportActivityLayoutBinding



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is stored through also before rootView is read, so binding is set before
        // anything below uses it; passing null as the parent inflates the layout unattached.
        setContentView(PassportActivityLayoutBinding.inflate(layoutInflater,null).also {binding = it}.rootView)

        // Members injection for the base activity and for this screen
        val component = (this.application as AeroGuestApplication).component
        super.preferences = component.preferences()
        oneSignalManager = component.oneSignalManager()
        fontProvider = component.fontProvider.get()
        v2SecurityApi = component.providesSecurityApiProvider.get()
        v2UserApi = component.providesUserApiV2Provider.get()
        agLogger = component.providesLoggerProvider.get()
        super.userDb = component.userDbProvider.get()
        preferences = component.preferences()
        userDb = component.userDbProvider.get()

        binding.navBar.setActivityTitleHeader(Utils.getString(this, R.string.profileDetails_title))
        binding.navBar.setActivityTitleBody(Utils.getString(this, R.string.common_passport))
        // The back arrow only finishes this activity; no result is returned.
        binding.navBar.setLeftActionIcon(NavBar.Icons.backArrow) {
            finish()
        }


        setupView()
    }
    override fun onResume() {
        // Rebuilding here means a passport added or removed while another activity was in front
        // shows up as soon as this screen resumes.
        setupView()
        // Both support context fields are set before the base onResume runs.
        subSupportFeatureContext = SupportEnums.SubSupportFeatures.MainPage.name
        supportFeatureContext = SupportEnums.SupportFeatures.Interact.label
        super.onResume()
    }

    fun setupView() {
        supportFeatureContext = SupportEnums.SupportFeatures.Interact.label
        // onCreate sets both stores before the first call.
        val user = this.preferences.currentUser
        // With no current user, a null userId is passed. A null result falls through to the
        // setup state.
        val passportInfo = this.userDb.getPassportInfo(user?.userId)
        if (passportInfo != null) {
            Glide.with(this).load(Utils.getDrawable(this, R.drawable.ic_verified_passport)).into(binding.passportImage)
            binding.addPassportTitle.text = Utils.getString(this, R.string.interact_travelIdentity_verifiedIdentity)
            binding.addPassportBtn.setButtonText(Utils.getString(this, R.string.interact_travelIdentity_seePassport))
            binding.addPassportBtn.setOnClickListener {
                val intent = Intent(this, InteractPassportActivity::class.java)
                // SEE_PASSPORT and ADD_PASSPORT travel under the same PASSPORT_KEY extra, so the
                // two branches differ only by that value and by what they show.
                intent.putExtra("PASSPORT_KEY", "SEE_PASSPORT")
                startActivity(intent)
                overridePendingTransition(R.anim.slide_in_right, R.anim.fade_out_med_speed)
                // This runs right after the launch, so the button leaves its loading state before
                // the user comes back.
                binding.addPassportBtn.hideLoading()
            }
        } else {
            Glide.with(this).load(Utils.getDrawable(this, R.drawable.ic_passport_placeholder)).into(binding.passportImage)
            binding.addPassportTitle.text = Utils.getString(this, R.string.interact_travelIdentity_digitalIdentity)
            binding.addPassportBtn.setButtonText(Utils.getString(this, R.string.interact_travelIdentity_setupNow))
            binding.addPassportBtn.setOnClickListener {
                val intent = Intent(this, InteractPassportActivity::class.java)
                intent.putExtra("PASSPORT_KEY", "ADD_PASSPORT")
                startActivity(intent)
                overridePendingTransition(R.anim.slide_in_right, R.anim.fade_out_med_speed)
                binding.addPassportBtn.hideLoading()

            }
            AnimationUtils.loadAnimation(this, R.anim.slide_in_right)
        }
    }


}

/*
 * Shows the interact screen's travel-identity card, with a set-up prompt or a verified-passport
 * view depending on whether passport info is stored for the current user. The view is inflated
 * through view binding. The preferences and user database are taken from the application's
 * component while the view is created, so onResume can rely on them. Both button paths open
 * InteractPassportActivity with a PASSPORT_KEY extra of ADD_PASSPORT or SEE_PASSPORT.
 */
package ag.app.android.view.interact

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Database.UserDb
import ag.app.android.Control.Preferences
import ag.app.android.Model.Support.SupportEnums
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.PassportActivityLayoutBinding
import ag.app.android.view.Base.BaseFragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import com.bumptech.glide.Glide

import javax.inject.Inject

class InteractFragment : BaseFragment() {
    lateinit var binding: PassportActivityLayoutBinding

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var userDb: UserDb

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = PassportActivityLayoutBinding.inflate(inflater, container).apply {
        // binding is assigned before rootView is returned, so onResume can reach the views.
        binding = this
    }.rootView.apply {
        // If the fragment has no activity, or the application is not an AeroGuestApplication, this
        // cast throws.
        val application: AeroGuestApplication = activity?.application as AeroGuestApplication
        val component = application.component
        // The @Inject fields are filled by hand from the component here, and onResume reads them.
        preferences = component.preferences()
        userDb = component.userDbProvider.get()
    }

    override fun onResume() {
        setSupportFeatureContext(SupportEnums.SupportFeatures.Interact.label)

        // A null passport record for the current user selects the set-up state, and any record
        // selects the verified state.
        when (userDb.getPassportInfo(preferences.currentUser.userId)) {
            null -> {
                Glide.with(requireContext()).load(Utils.getDrawable(getContext(), R.drawable.ic_passport_placeholder)).into(binding.passportImage)
                binding.addPassportTitle.text = Utils.getString(getContext(), R.string.interact_travelIdentity_digitalIdentity)
                binding.addPassportBtn.setButtonText(Utils.getString(getContext(), R.string.interact_travelIdentity_setupNow))
                // Id 0 makes ClickTargetListener open the passport activity with ADD_PASSPORT.
                binding.addPassportBtn.setOnClickListener(ClickTargetListener(this,0))
                AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right)
            }

            else -> {
                Glide.with(requireContext()).load(Utils.getDrawable(getContext(), R.drawable.ic_verified_passport)).into(binding.passportImage)
                binding.addPassportTitle.text = Utils.getString(getContext(), R.string.interact_travelIdentity_verifiedIdentity)
                binding.addPassportBtn.setButtonText(Utils.getString(getContext(), R.string.interact_travelIdentity_seePassport))
                // This inline listener mirrors ClickTargetListener's id 0 branch but passes
                // SEE_PASSPORT, so the activity shows the stored passport.
                binding.addPassportBtn.setOnClickListener {
                    val intent = Intent(getContext(), InteractPassportActivity::class.java).apply {
                        putExtra("PASSPORT_KEY", "SEE_PASSPORT")
                    }
                    startActivity(intent)
                    // The activity check keeps requireActivity from throwing if the fragment was
                    // detached before the click.
                    if (activity != null) {
                        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.fade_out_med_speed)
                    }
                    binding.addPassportBtn.hideLoading()
                }
            }
        }
        // The sub-feature context marks this as the main page of the Interact support feature.
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.MainPage.name)
        setSupportFeatureContext(SupportEnums.SupportFeatures.Interact.label)
        super.onResume()
    }
}

/*
 * Shows the current user's stored passport as a read-only card, with a button that deletes it.
 * onCreateView inflates the layout and injects preferences, userDb and fontProvider through the
 * application component. It then wires the back, close and delete handlers, paints the clock text
 * with a gradient and fills the passport component from the database record. Injection has to come
 * before the data load, because that load reads preferences and userDb.
 */
package ag.app.android.view.interact

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Database.UserDb
import ag.app.android.Control.Preferences
import ag.app.android.Fonts.FontProvider
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.InteractPassportFragmentBinding
import ag.app.android.aeroguest.databinding.PassportComponentBinding
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.Components.NavBar

import android.content.pm.ActivityInfo
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

class InteractPassportFragment: BaseFragment() {

    companion object {}

    lateinit var binding: InteractPassportFragmentBinding
    /**
     * Binding of the nested passport component inside binding, through which every passport field
     * view is reached.
     */
    lateinit var passportBinding: PassportComponentBinding

    @Inject
    lateinit var preferences: Preferences
    @Inject
    lateinit var userDb: UserDb
    @Inject
    lateinit var fontProvider: FontProvider

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InteractPassportFragmentBinding.inflate(inflater, container, false)
        passportBinding = binding.passportSample
        val view = binding.root

        (activity?.application as AeroGuestApplication).component.inject(this)

        // Unspecified lets the system choose the orientation, so rotation follows the device
        // again.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

        binding.navBar?.setLeftActionIcon(NavBar.Icons.backArrow) {
            activity?.onBackPressed()
        }

        binding.button?.setButtonText(Utils.getString(context, R.string.interact_travelIdentity_deletePassport))
        binding.close?.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Deletes the passport for the current user and goes back. It then removes the
        // PassportEntrySetupFragment from the parent manager, with a slide animation, if one is
        // found by its tag; otherwise nothing more is removed.
        binding.button?.setOnClickListener {
            userDb.deletePassport(preferences.currentUser.userId)
            requireActivity().onBackPressed()
            parentFragmentManager.findFragmentByTag(PassportEntrySetupFragment.TAG)?.let { fragment ->
                parentFragmentManager.beginTransaction().setCustomAnimations(
                    R.anim.enter_from_left,
                    R.anim.exit_to_right
                )
                    .remove(fragment)
                    .commit()
            }
        }

        binding.button?.setColor(Utils.getColor(context, R.color.default_background_color))
        binding.button?.setButtonTextColor(Utils.getColor(context, R.color.AG_Red))

        // Colour the clock text with a gradient spanning the width of a sample time string
        val clockWidth = binding.clock?.paint?.measureText("09:41:06")
        // clockWidth is null when the clock view is absent, and then the clock keeps its plain
        // colour. The five stops spread the five colours at near-even quarters across the measured
        // width, and REPEAT tiles the gradient past that width.
        if (clockWidth != null) {
            val shader: Shader = LinearGradient(
                0f, 0f, clockWidth, 0f,
                intArrayOf(
                    Utils.getColor(context, R.color.clock_purple),
                    Utils.getColor(context, R.color.clock_pink),
                    Utils.getColor(context, R.color.clock_yellow),
                    Utils.getColor(context, R.color.clock_yellow_green),
                    Utils.getColor(context, R.color.clock_green)
                ),
                floatArrayOf(0f, 0.26f, 0.51f, 0.76f, 1f), Shader.TileMode.REPEAT
            )

            binding.clock?.paint?.shader = shader
        }

        // With no stored record, the fields keep their layout values. Both dates must be non-null,
        // or the !! operator throws.
        userDb.getPassportInfo(preferences.getCurrentUser().userId)?.let { passport ->
            val fmt = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            val expiryDate = fmt.parse(passport.expiryDate!!)
            val dob = fmt.parse(passport.birthDate!!)

            // The same formatter is reused for output. For example, 05-03-1990 parsed and then
            // formatted becomes 05 Mar 1990 in an English locale, and the uppercase call turns it
            // into 05 MAR 1990.
            fmt.applyPattern("dd MMM yyyy")
            val dobStr = fmt.format(dob!!).uppercase(Locale.getDefault())
            val expiryStr = fmt.format(expiryDate!!).uppercase(Locale.getDefault())


            passportBinding.countryCodeField.binding.mainText.text = passport.countryCode

            passportBinding.dateOfBirthField.binding.mainText.text = dobStr
            passportBinding.dateOfExpiryField.binding.mainText.text = expiryStr
            passportBinding.givenNameField.binding.mainText.text = passport.givenName
            passportBinding.surnameField.binding.mainText.text = passport.surname
            passportBinding.sexField.binding.mainText.text = passport.sex.toString()
            passportBinding.nationalityField.binding.mainText.text = passport.nationality
            passportBinding.passportNoField.binding.mainText.text = passport.passportNo
            passportBinding.typeField.binding.mainText.text = passport.type
            // The top MRZ line goes into the header and the bottom line into the main text.
            passportBinding.mrz.binding.header.text = passport.topMRZLine
            passportBinding.mrz.binding.mainText.text = passport.bottomMRZLine

            // The image is stored as base64 and decoded to a bitmap first. Disk caching is turned
            // off, so the passport photo is never written to Glide's disk cache.
            Glide.with(requireContext())
                .asDrawable()
                .load(Utils.base64DecodeBitmap(passport.image))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(passportBinding.passportImage)
        }
        // Returns the root view, whether or not a passport record was found.
        return view
    }
}

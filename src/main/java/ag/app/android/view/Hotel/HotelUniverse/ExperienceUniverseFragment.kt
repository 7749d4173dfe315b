/*
 * Shows one hotel experience in a full-height bottom sheet. onCreateView pulls FontProvider and
 * HotelDb from the application component and applies fonts. It then looks the experience up by the
 * "EXPERIENCE_ID" argument and fills the image, texts and link from it. onCreateDialog makes the
 * sheet expand fully once shown, and onActivityCreated sets its window animation. The link opens
 * BrowserActivity with the experience URL, the nav bar's close button dismisses the sheet, and
 * onResume sets the support context each time the sheet resumes.
 */
package ag.app.android.view.Hotel.HotelUniverse

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Database.HotelDb
import ag.app.android.Fonts.FontProvider
import ag.app.android.Model.Hotel.Experience
import ag.app.android.Model.Support.SupportEnums
import ag.app.android.R
import ag.app.android.aeroguest.databinding.ExperienceUniverseBinding
import ag.app.android.view.Base.BaseSheetFragment
import ag.app.android.view.Hotel.Dashboard.Browser.BrowserActivity

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import javax.inject.Inject

open class ExperienceUniverseFragment : BaseSheetFragment() {

    lateinit var binding: ExperienceUniverseBinding
    /**
     * Kept as a field so the link's click listener can read the URL when clicked.
     */
    private var experience: Experience? = null
    @Inject
    lateinit var fontProvider : FontProvider
    @Inject
    lateinit var hotelDb: HotelDb
    private val displayMetrics: DisplayMetrics = DisplayMetrics()

    /**
     * Runs once the dialog exists; the !! calls require a dialog with a window at this point.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog!!.window!!.attributes.windowAnimations = R.style.DialogAnimation
    }

    /** Once shown, the sheet opens all the way. */
    private fun onShowListener(dialog: BottomSheetDialog) {
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * The cast relies on the base class creating a BottomSheetDialog; the show listener then
     * expands it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialog1: DialogInterface ->
            val bottomSheetDialog = dialog1 as BottomSheetDialog
            onShowListener(bottomSheetDialog)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
        val root: View = inflater.inflate(R.layout.experience_universe, container, false)
        binding = ExperienceUniverseBinding.bind(root)
        val hotelUniverseApplication: AeroGuestApplication =
            (requireActivity().application as AeroGuestApplication)
        val applicationComponent = hotelUniverseApplication.component
        fontProvider = applicationComponent.fontProvider.get()
        hotelDb = applicationComponent.hotelDbProvider.get()
        // Display metrics are read through the context cast to an Activity.
        requireContext().let {
            it as Activity }.windowManager.defaultDisplay
            .getMetrics(displayMetrics)
        // Fixes the root height to the full display height, for example 2340 px on a
        // 2340-pixel-tall screen; with STATE_EXPANDED this makes the sheet fill the screen.
        binding.rootView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            displayMetrics.heightPixels
        )
        fontProvider.setFont(binding.experienceTime,"Poppins-Regular")
        fontProvider.setFont(binding.experienceTitle,"Poppins-Bold")
        fontProvider.setFont(binding.experienceLocation,"Poppins-Regular")
        fontProvider.setFont(binding.experienceDescription,"Poppins-Regular")
        fontProvider.setFont(binding.linkUrl,"Poppins-Regular")

        // The stored key is "EXPERIENCE" followed by the id, so id "42" looks up "EXPERIENCE42"; a
        // missing id becomes the text "null" in the key.
        val id = arguments?.getString("EXPERIENCE_ID")
        var experience: Experience? = null
        // Any lookup or cast failure is swallowed and treated the same as no experience.
        try {
            experience =
                hotelDb.db.getData("EXPERIENCE$id", Experience::class.java) as Experience?
        }catch (ignoring: Exception){
        }
        // dismiss() does not end this method; the null check below skips filling the views, and
        // the bare root is still returned.
        if (experience == null)dismiss()
        this.experience = experience
        if (this.experience != null){
            // Loads the image asynchronously; both callbacks hide the progress indicator and
            // return false, so Glide still handles the result itself.
            Glide.with(this)
                .load(experience?.image)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.imageProgress.visibility = View.GONE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.imageProgress.visibility = View.GONE
                            return false
                        }
                    }
                )
                .into(binding.hotelImage)

            // Each text is set only when present; otherwise the layout's own text stays.
            if (experience?.date != null) {
                binding.experienceTime.text = experience?.date
            }

            if (experience?.location != null) {
                binding.experienceLocation.text = experience?.location
            }

            if (experience?.name != null) {
                binding.experienceTitle.text = experience?.name
            }

            if (experience?.experienceDetails != null) {
                binding.experienceDescription.text = experience?.experienceDetails
            }

            // The link shows urlText but depends on url being present; without a url it is hidden.
            if (experience?.url != null) {
                binding.linkUrl.text = experience?.urlText
            } else {
                binding.linkUrl.visibility = View.GONE
            }

            // The URL is read from the field when clicked and passed to BrowserActivity under this
            // extra key, which the receiver must match exactly.
            binding.linkUrl.setOnClickListener {
                val intent = Intent(this.activity, BrowserActivity::class.java)
                intent.putExtra(
                    "WEB_URL_EXTRA_KEY ",
                    this.experience?.url
                )
                startActivity(intent)
            }

            // The close button only dismisses the sheet; the hosting activity keeps running.
            binding.navBar.setOnCloseButtonClickedListener {
                this.dismiss()
            }

        }
        return binding.rootView
    }

    /**
     * Runs on every resume, so the Experiences sub-feature and the Trips feature are set again
     * each time the sheet returns.
     */
    override fun onResume() {
        super.onResume()
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.Experiences.name)
        setSupportFeatureContext(SupportEnums.SupportFeatures.Trips.label)
    }

}

/*
 * Shows the passport NFC scanning prompt as a bottom sheet that opens fully expanded. The layout
 * is inflated through view binding, and fonts come from the application component. An optional
 * hotel color argument tints the cancel button, and tapping that button dismisses the sheet. Every
 * dismissal tells the fragment tagged "ScanFragment" that NFC scanning was cancelled, and resuming
 * sets the support context to passport NFC scanning.
 */
package ag.app.android.view.Hotel.Passport.NFCScan

import ag.app.android.AeroGuestApplication
import ag.app.android.Fonts.FontProvider
import ag.app.android.Model.Support.SupportEnums
import ag.app.android.R
import ag.app.android.aeroguest.databinding.PassportNfcScanningLayoutBinding
import ag.app.android.view.Base.BaseSheetFragment
import ag.app.android.view.Hotel.Passport.ScanPassportView

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import javax.inject.Inject

open class NFCScanningSheetFragment : BaseSheetFragment() {

    lateinit var binding: PassportNfcScanningLayoutBinding

    @Inject
    lateinit var fontProvider: FontProvider


 override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireActivity(), theme)

        // Expansion waits for the show listener because the design_bottom_sheet view can only be
        // found once the dialog is showing. Without this step the sheet would open at its default
        // collapsed state.
        dialog.setOnShowListener { dialog1: DialogInterface ->
            val bottomSheetDialog = dialog1 as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }


        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PassportNfcScanningLayoutBinding.inflate(inflater, container, false)

        // This overwrites the injected field from the application component, so the lateinit
        // provider is set before setFont is used below.
        fontProvider = (requireActivity().application as AeroGuestApplication).component.fontProvider.get()

        // The color is applied only when "HotelColorKey" is present; otherwise the button keeps
        // its default text color.
        if(arguments?.getString("HotelColorKey") != null){
            binding?.nfcScanCancelButton?.setButtonTextColor(arguments?.getString("HotelColorKey"))
        }

        binding?.nfcScanCancelButton?.setOnClickListener{

            dismiss()
        }



        fontProvider.setFont(binding?.readingText, "Poppins-Bold")
        fontProvider.setFont(binding?.guidingText1, "Poppins-Regular")
        fontProvider.setFont(binding?.guidingText2, "Poppins-Bold")


        return binding?.rootView
    }

    override fun onDismiss(dialog: DialogInterface) {

        // This runs on every dismissal, whether it comes from the cancel button or from swiping
        // the sheet away, so the scan screen always learns that the NFC read stopped.
        val scanPassportView: ScanPassportView = activity?.getSupportFragmentManager()?.findFragmentByTag("ScanFragment") as ScanPassportView
        scanPassportView.nfcCancelled()

        // The scan fragment is notified before the superclass handles the dismissal.
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.ScanPassportNFC.name)

    }

    override fun onDestroy() {
        super.onDestroy()

    }


}

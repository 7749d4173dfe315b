/*
 * Shows the CVC explanation inside the CVC sheet's child container and lets the user leave it by
 * pressing back or tapping "got it". Both paths pop the parent fragment's child back stack, but
 * only while the fragment tagged "CVC" in that manager is this explanation. Once it is gone, a
 * later back press does nothing here. Creating the view also injects dependencies and hides the
 * keyboard.
 */
package ag.app.android.view.Payment

import ag.app.android.AeroGuestApplication
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.CvcExplanationBinding
import ag.app.android.view.Base.BaseSheetFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class CvcExplanationFragment : BaseSheetFragment() {

    lateinit var binding: CvcExplanationBinding

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        // The back callback is registered only when this fragment has a parent fragment. It is
        // tied to this fragment's lifecycle, so it is removed when the explanation is destroyed.
        parentFragment?.run {
            requireActivity().onBackPressedDispatcher?.addCallback(this@CvcExplanationFragment, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (this@CvcExplanationFragment.parentFragment?.childFragmentManager?.findFragmentByTag("CVC") is CvcExplanationFragment) {
                        this@CvcExplanationFragment.parentFragment?.childFragmentManager?.popBackStack()
                    }
                }
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, inState: Bundle?): View {
        val view = inflater.inflate(R.layout.cvc_explanation, container, false)

        binding = CvcExplanationBinding.bind(view)
        val app = activity?.application as AeroGuestApplication
        app.component!!.inject(this)
        Utils.hideKeyboard(activity)
        // The "CVC" tag is the one CvcSheetFragment uses when it adds this explanation, so the
        // check confirms this screen is still on top before popping.
        binding.gotItButton.setOnClickListener {
            if (parentFragment?.childFragmentManager?.findFragmentByTag("CVC") is CvcExplanationFragment) {
                parentFragment?.childFragmentManager?.popBackStack()
            }
        }
        return view
    }

    override fun onViewCreated(view: View, inState: Bundle?) {
        ViewCompat.getWindowInsetsController(requireView())?.hide(WindowInsetsCompat.Type.ime())
    }
}

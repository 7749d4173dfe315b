/*
 * Shows a list of string choices in a bottom sheet dialog and passes selection events to
 * `listener` through `SelectionAdapter`. `onCreateView` reads the arguments, picks the adapter key
 * and title from `SelectionContext`, and binds the list. `onCreateDialog` builds the sheet. When
 * it is shown, the sheet's peek height is set and the sheet either expands or collapses depending
 * on its height. `listener` must be assigned before the view is created, or reading the lateinit
 * property throws.
 */
package ag.app.android.view.Components

import ag.app.android.AeroGuestApplication
import ag.app.android.Fonts.FontProvider
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.AgSelectionSheetLayoutBinding
import ag.app.android.view.Base.BaseSheetFragment

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import javax.inject.Inject

class AGSelectionSheetComponent : BaseSheetFragment() {


    enum class SelectionContext { Identity, Purpose }


    @Inject lateinit var fontProvider: FontProvider
    lateinit var adapter: SelectionAdapter
    lateinit var binding: AgSelectionSheetLayoutBinding
    lateinit var listener: SelectionAdapter.RecViewHolder.ISelectionAdapter


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AgSelectionSheetLayoutBinding.inflate(inflater, container, false)

        //Get font and set in fontProvider
        val app = this.activity?.application as AeroGuestApplication
        val component = app.component
        fontProvider = component.fontProvider.get()

        //retrieve info
        val selectionContext = arguments?.getString("SelectionContext")!!
        val selectedType = arguments?.getString("SelectedType")!!
        val selections = arguments?.getStringArrayList("Selections")

        //cast and set params for adapter
        val context = SelectionContext.valueOf(selectionContext)
        binding.navBar.setLeftActionIcon( NavBar.Icons.close ) { dismiss() }
        // The two branches differ only in the key string given to the adapter and the header text.
        when(context){
            SelectionContext.Identity -> {
                adapter = SelectionAdapter(selections, listener, selectedType, "identity", fontProvider)
                binding.navBar.setSoloText(Utils.getString(this.context, R.string.registrationCard_identity_document_header))
            }
            SelectionContext.Purpose -> {
                adapter = SelectionAdapter(selections, listener, selectedType, "purpose", fontProvider)
                binding.navBar.setSoloText(Utils.getString(this.context, R.string.checkIn_purpose_title))
            }
        }

        //set adapter
        binding.selectionItemList.layoutManager = LinearLayoutManager(this.context)
        binding.selectionItemList.adapter = adapter

        return binding.rootView
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireActivity(), R.style.AppBottomSheetDialogTheme).apply {
            dismissWithAnimation = true
            setOnShowListener {
                val d = it as BottomSheetDialog
                val sheet = d.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                // The peek height comes from the sheet's `minimumHeight`. `!!` throws if the sheet
                // view is not found.
                this.behavior.setPeekHeight(sheet?.minimumHeight!!, true)
                // The ratio is measured against the full system display height. For example, 1800
                // px on a 1920 px screen gives 0.9375, which expands the sheet. `MATCH_PARENT`
                // (-1) and `WRAP_CONTENT` (-2) give a negative ratio, so the sheet collapses.
                if(sheet.layoutParams.height.toFloat() / Resources.getSystem().displayMetrics.heightPixels.toFloat() > 0.90f)  this.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                else  this.behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }
}

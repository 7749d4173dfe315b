/*
 * Binds a list of type strings into rows, shows each through parseName, and highlights the row
 * matching selectedType with a bold font and a selected divider. A tap translates the row's string
 * again and, depending on selectionContext ("identity" or "purpose", ignoring case), passes it to
 * the RegistrationCardFragment held as the listener. It then dismisses the selection sheet
 * registered under the "SheetTag" fragment tag. When a row is tapped, the listener must be a
 * RegistrationCardFragment and selectionContext must be non-null, because the code casts the one
 * and asserts the other.
 */
package ag.app.android.view.Components

import ag.app.android.Fonts.FontProvider
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.SelectionListItemBinding
import ag.app.android.view.Hotel.RegistrationCard.RegistrationCardFragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/**
 * A simple RecyclerView adapter that shows a list of selectable types.
 */
class SelectionAdapter(
    private var list: List<String>?,
    private var listener: RecViewHolder.ISelectionAdapter,
    private var selectedType: String?,
    private var selectionContext: String?,
    private var fontProvider: FontProvider
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context).inflate(
            R.layout.selection_list_item, parent,
            false
        )
        // Binding the inflated row lets the holder read its child views from the generated
        // binding; RecyclerView attaches the view itself, so inflate passes false.
        return RecViewHolder(SelectionListItemBinding.bind(inflater))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder1 = holder as RecViewHolder
        val nationName = list!![position]
        holder1.listener = listener
        // These copies are taken at bind time, so the click lambda uses the context that was
        // current when the row was bound.
        val tempType = selectedType
        val tempContext = selectionContext
        val fontprovider = fontProvider
        holder1.selectionName.text = holder1.parseName(nationName)
        holder1.root.setOnClickListener {
            if (holder1.listener != null) {
                // If parseName yields null, the whole tap is ignored, including dismissing the
                // sheet.
                val name: String? = holder1.parseName(nationName)
                val context: String = tempContext!!
                if (name != null) {
                    // Matching ignores case, so "Identity" also matches; the fragment receives the
                    // translated label, for example the passport string resource rather than
                    // "Passport".
                    if (context.equals("identity", true)) {
                        val identityFragment: RegistrationCardFragment =
                            holder1.listener as RegistrationCardFragment

                        identityFragment.binding.profileInformation.binding.identityComponent.setType(
                            name
                        )
                    }

                    if (context.equals("purpose", true)) {
                        (holder1.listener as RegistrationCardFragment).binding.profileInformation.onPurposeSelected(
                            name
                        )
                    }

                    // The sheet is looked up in the fragment's activity's support fragment
                    // manager; if the tag is missing or the found fragment is another type,
                    // nothing is dismissed.
                    val sheet: Fragment? = (holder1.listener as RegistrationCardFragment).requireActivity().supportFragmentManager.findFragmentByTag("SheetTag")

                    when (sheet) {
                        is AGSelectionSheetComponent -> {
                            sheet.dismiss()
                        }
                    }
                }

            }
        }



        // The raw stored string is compared, not the translated label, ignoring case: a
        // selectedType of "passport" highlights the "Passport" row, and a null selectedType
        // highlights none.
        if (tempType.equals(nationName, true)) {
            fontprovider.setPoppinsBold(holder1.selectionName)
            holder1.divider.isSelected = true
        } else {
            fontprovider.setPoppinsMedium(holder1.selectionName)
            holder1.divider.isSelected = false
        }
    }

    override fun getItemCount(): Int {
        // list must be non-null while the adapter is in use, because its size is read through !!.
        return list!!.size
    }

    /**
     * View holder for recyclerview
     */
    class RecViewHolder(ldv: SelectionListItemBinding) : RecyclerView.ViewHolder(ldv.root) {
        var selectionName: TextView = ldv.selectionName
        var listener: ISelectionAdapter? = null
        var divider: View = ldv.divider
        val root: ConstraintLayout = ldv.root
        /**
         * Translate a type to a readable string
         */
        fun parseName(type: String?): String? {
            // Only these three keys map to localized strings; any other value, including null, is
            // returned unchanged.
            return when (type) {
                "NationalCard" -> Utils.getString(itemView.context, R.string.registrationCard_national_id)
                "Passport" -> Utils.getString(itemView.context, R.string.common_passport)
                "DriversLicense" -> Utils.getString(itemView.context, R.string.common_driversLicense)
                else -> type
            }
        }

        /**
         * This interface has no members; the click handler only checks that a listener is set and
         * then casts it to the fragment.
         */
        interface ISelectionAdapter
    }
}

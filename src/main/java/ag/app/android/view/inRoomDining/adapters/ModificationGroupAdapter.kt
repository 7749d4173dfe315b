/*
 * Shows each modification group of a room service item as a list row with a header, a disclaimer
 * built from the group's minimum and maximum, and one ModificationItemComponent checkbox per item.
 * Binding rebuilds the checkboxes and pre-checks those whose itemId appears in the item's
 * orderModificationItems. The view holder listens to its own components, so a tap is handled in
 * onModificationItemSelected, which counts the checked boxes, applies the group's range rules, and
 * then calls IModificationGroupAdapter.modificationItemClicked. Selection state lives only in the
 * checkbox views, not in a separate model.
 */
package ag.app.android.view.inRoomDining.adapters

import ag.app.android.Model.PoS.roomService.ModificationGroup
import ag.app.android.Model.PoS.roomService.RoomServiceItem
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.ModificationSelectionGroupLayoutBinding
import ag.app.android.view.Components.roomService.ModificationItemComponent

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView

/**
 * roomServiceItem and currency must be non-null before the first row is created, and list must be
 * non-null once getItemCount reports rows, because later calls use !! on them.
 */
class ModificationGroupAdapter(
    var list: List<ModificationGroup>?,
    var roomServiceItem: RoomServiceItem?,
    var listener: IModificationGroupAdapter,
    var color: Int,
    var currency: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The holder carries the item, listener, color and currency so that binding can build
     * components without going back to the adapter.
     */
    class ModificationGroupViewHolder(
        binding: ModificationSelectionGroupLayoutBinding,
        var roomServiceItem: RoomServiceItem,
        var listener: IModificationGroupAdapter,
        var color: Int,
        var currency: String
    ) : RecyclerView.ViewHolder(binding.rootView), ModificationItemComponent.IModificationItem {
        var title: TextView = binding.modificationGroupTitle
        var disclaimer: TextView = binding.modificationGroupDisclaimer
        var container: LinearLayout = binding.selectionItemContainer
        /**
         * group is set on bind. Until then it is null, so every range comparison against it is
         * false.
         */
        var group: ModificationGroup? = null

        override fun onModificationItemSelected(component: ModificationItemComponent) {
            // This counts the checked boxes at the moment of the call. It is not kept between
            // taps.
            var numOfSelectedItems = 0

            // allViews also yields the container and any nested views, so the type check limits
            // the count to item components.
            for (view in container.allViews) {
                if (view is ModificationItemComponent) {
                    if (view.binding.checkBox.isChecked) {
                        numOfSelectedItems++
                    }
                }
            }

            // Single-choice group: only the tapped item stays checked
            if (group?.rangeMaximum == 1 && group?.rangeMinimum == 1) {
                for (view in container.allViews) {
                    if (view is ModificationItemComponent) {
                        if (view != component) {
                            view.binding.checkBox.isChecked = false
                        } else {
                            view.binding.checkBox.isChecked = true
                        }
                    }
                }

                // The listener is notified on both the single-choice path and the range path.
                listener.modificationItemClicked()
                return
            }

            // Re-checks the tapped box when unchecking it would drop below rangeMinimum, so the
            // group never falls under its minimum. For example, with min 2 and max 3, unchecking
            // one of two gives count 1 < 2, so the box is checked again. A missing rangeMinimum
            // counts as 0.
            if (!component.binding.checkBox.isChecked && (group?.rangeMinimum ?: 0) > numOfSelectedItems) {
                component.binding.checkBox.isChecked = true
                numOfSelectedItems++
            }

            for (view in container.allViews) {
                if (view is ModificationItemComponent) {
                    // Once the count equals rangeMaximum, only checked boxes stay enabled, so the
                    // user can uncheck but not add more. Below the maximum every box is enabled.
                    // The count used here includes the tapped box when it is re-checked above.
                    if (group?.rangeMaximum == numOfSelectedItems) {
                        view.isCheckBoxEnabled(view.binding.checkBox.isChecked)
                    } else {
                        view.isCheckBoxEnabled(true)
                    }
                }
            }
            listener.modificationItemClicked()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.modification_selection_group_layout, parent, false)
        val binding = ModificationSelectionGroupLayoutBinding.bind(v)

        // The !! throws NullPointerException if roomServiceItem or currency is null when a row is
        // first created.
        return ModificationGroupViewHolder(binding, roomServiceItem!!, listener, color, currency!!)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = holder as ModificationGroupViewHolder
        // A null list gives getItemCount 0, so binding only happens once a list is present.
        val group = list!![position]
        if (group != null) {
            binding.title.text = group.header
            binding.group = group

            // A missing minimum counts as 0, a missing maximum as 9 and a missing item list as 10,
            // but only for choosing the disclaimer text.
            val min = group.rangeMinimum ?: 0
            val max = group.rangeMaximum ?: 9
            val itemCount = group.modificationItems?.size ?: 10

            // For example, min 0 and max 3 gives pos_choose_upTo with the plural for 3. Min 1, max
            // 5 and 5 items gives pos_choose_atLeast with the plural for 1. Min 1, max 3 and 5
            // items gives pos_choose_between(1, 3). Min 2 and max 2 falls to the else branch with
            // the plural for 2.
            binding.disclaimer.text = when {
                max > min -> {
                    val quantityString = Utils.getQuantityString(
                        binding.itemView.context,
                        R.plurals.item,
                        max
                    )
                    if (min == 0) {
                        Utils.getString(
                            binding.itemView.context,
                            R.string.pos_choose_upTo,
                            quantityString
                        )
                    } else {
                        if (max >= itemCount) {
                            Utils.getString(
                                binding.itemView.context,
                                R.string.pos_choose_atLeast,
                                Utils.getQuantityString(
                                    binding.itemView.context,
                                    R.plurals.item,
                                    min
                                )
                            )
                        } else {
                            Utils.getString(
                                binding.itemView.context,
                                R.string.pos_choose_between,
                                min,
                                max
                            )
                        }
                    }
                }
                else -> {
                    Utils.getString(
                        binding.itemView.context,
                        R.string.pos_choose_item,
                        Utils.getQuantityString(
                            binding.itemView.context,
                            R.plurals.item,
                            min
                        )
                    )
                }
            }

            // A recycled holder still holds the components of its previous group, and without this
            // the new items would be added after them.
            binding.container.removeAllViews()
            for (item in group.modificationItems!!) {
                val itemComponent = ModificationItemComponent(binding.itemView.context)
                itemComponent.setupItem(item, binding.color, binding.currency)
                // Routing taps to the holder ties each component to the group it is bound with.
                itemComponent.listener = binding
                binding.roomServiceItem.orderModificationItems?.let { orderModificationItems ->
                    for (orderItem in orderModificationItems) {
                        // The !! throws if a component has no itemId. An item listed several times
                        // in the order just stays checked.
                        if (itemComponent.itemId!! == orderItem?.itemId) {
                            itemComponent.binding.checkBox.isChecked = true
                        }
                    }
                }
                binding.container.addView(itemComponent)
            }
        }

        // Recounting after the pre-check lets the same maximum rule as onModificationItemSelected
        // apply to the restored selection.
        var selectedCheckboxes = 0

        for (view in binding.container.allViews) {
            if (view is ModificationItemComponent) {
                if (view.binding.checkBox.isChecked) {
                    selectedCheckboxes++
                }
            }
        }

        // A single-choice group returns before the enable loop, so all of its boxes stay enabled.
        if (binding.group?.rangeMaximum == 1 && binding.group?.rangeMinimum == 1) {
            return
        }

        for (view in binding.container.allViews) {
            if (view is ModificationItemComponent) {
                if (binding.group?.rangeMaximum == selectedCheckboxes) {
                    view.isCheckBoxEnabled(view.binding.checkBox.isChecked)
                } else {
                    view.isCheckBoxEnabled(true)
                }
            }
        }
    }

    /**
     * Returns 0 when list is null.
     */
    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    /**
     * This is called after every tap that a holder handles, once the group's boxes reflect the new
     * state.
     */
    interface IModificationGroupAdapter {
        fun modificationItemClicked()
    }
}

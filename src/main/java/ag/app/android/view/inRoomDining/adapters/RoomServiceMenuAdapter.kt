/*
 * Renders room-service menus as collapsible rows, each hosting a nested list of its categories
 * through RoomServiceCategoryAdapter. Binding decides whether a menu can be ordered. For right
 * away, the current time in timeZone, plus the menu's longest preparation time, must fall inside
 * today's window. Otherwise the chosen day's hour and minute must. Unavailable menus are dimmed
 * and their category adapter is marked inactive.
 */
package ag.app.android.view.inRoomDining.adapters

import ag.app.android.Model.PoS.roomService.ChosenDay
import ag.app.android.Model.PoS.roomService.Menu
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.RoomServiceMenuItemBinding
import ag.app.android.view.Components.AGSelectableItem
import ag.app.android.view.Components.AgRecyclerView

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import java.time.LocalDateTime
import java.time.ZoneId

class RoomServiceMenuAdapter(
    var list: List<Menu>?,
    var context: Context?,
    var whenItem: AGSelectableItem?,
    val listener: RoomServiceItemAdapter.IRoomServiceItemAdapter,
    val color: Int,
    val timeZone: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reassigned on every bind, so it holds the category adapter of the most recently bound row,
     * not one per menu.
     */
    lateinit var adapter: RoomServiceCategoryAdapter
    /**
     * Chosen day and time for scheduled orders; no code here assigns it, and while it is null the
     * scheduled branch accepts no menu.
     */
    var day: ChosenDay? = null


    class MenuViewHolder(binding: RoomServiceMenuItemBinding) : RecyclerView.ViewHolder(binding.rootView) {
        var expandArrow: ImageView = binding.expandArrow
        var description: TextView = binding.description
        var header: TextView = binding.header
        var recyclerView: AgRecyclerView = binding.recyclerView
        var contentItems: ConstraintLayout = binding.contentItems
        var divider: View = binding.materialDivider
        var root: ConstraintLayout = binding.rootView
    }

    override fun onBindViewHolder(holderz: RecyclerView.ViewHolder, position: Int) {
        val menu = list!![position]
        val holder = holderz as MenuViewHolder
        // A menu with null or empty categories never expands or collapses when tapped.
        holder.root.setOnClickListener {
            if (hasFakeImageRemove(menu.categories)) {
                pressExpandDeploy(holder)
            }
        }

        val layerType = 2 //View.LAYER_TYPE_HARDWARE
        holder.contentItems.setLayerType(layerType, null)

        holder.header.text = menu?.header

        // A null or blank description is hidden; otherwise it is shown.
        if (menu.description.isNullOrBlank()) {
            holder.description.visibility = View.GONE
        } else {
            holder.description.visibility = View.VISIBLE
        }
        holder.description.text = menu.description

        // A fresh category adapter and layout manager are attached on every bind, so a recycled
        // holder never shows the previous menu's categories.
        adapter = RoomServiceCategoryAdapter(menu, context!!, listener, color)
        (holder.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        holder.recyclerView.isNestedScrollingEnabled = false
        holder.recyclerView.layoutManager =  LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        holder.recyclerView.adapter = adapter
        holder.recyclerView.setHasFixedSize(false)

        //SECTION TO BLOCK ITEMS
        val availableDaysMenuItem = menu?.availableDays!!
        // availableDays and highestMinPrep must both be non-null; the !! casts throw
        // NullPointerException otherwise.
        val highestMinPreparationTime = menu.highestMinPrep!!
        val chosenImage = whenItem?.imageType?.getTextForType()
        val chosenWhen = day
        val chosenTimeZone = timeZone

        var acceptedMenuItem = false
        // whenItem and its imageType must be set, since chosenImage is forced non-null before the
        // string lookup.
        val selectedMenuItemTime = Utils.getString(holder.itemView.context, chosenImage!!)
        val available = Utils.getString(holder.itemView.context, R.string.pos_room_service_rightAway)

        // Times are compared as HHMM integers
        if (selectedMenuItemTime.equals(available)) {
            // Right-away branch: only today's weekday entry is checked, first against the current
            // time, then against the time the food would be ready. ZoneId.of throws if timeZone is
            // null or not a valid zone id.
            for (day in availableDaysMenuItem) {
                val zoneId = ZoneId.of(chosenTimeZone)
                val currentDate = LocalDateTime.now(zoneId)

                // ordering counts Monday as 0, because DayOfWeek.value runs from 1 for Monday to 7
                // for Sunday; Sunday matches ordering 6.
                if (day.ordering == currentDate.dayOfWeek.value - 1) {
                    // Example of the HHMM check: start 09:00 gives 900, now 14:35 gives 1435, end
                    // 22:00 gives 2200, so 900 ≤ 1435 ≤ 2200 passes.
                    val startTime = day.startTime
                    val endTime = day.endTime
                    //in room now
                    if (startTime.hour * 100 + startTime.minute <= (currentDate.hour * 100 + currentDate.minute) && (currentDate.hour * 100 + currentDate.minute) <= endTime.hour * 100 + endTime.minute) {
                        // Preparation time is added to the current time, in minutes of the day,
                        // before the window check. Example: now 10:15 (615) plus 0:30 (30) gives
                        // 645, which is accepted inside a 0900–2200 window (540–1320).
                        val readyMinutes = currentDate.hour * 60 + currentDate.minute + highestMinPreparationTime.hour * 60 + highestMinPreparationTime.minute
                        if (startTime.hour * 60 + startTime.minute <= readyMinutes && readyMinutes <= endTime.hour * 60 + endTime.minute) {
                            acceptedMenuItem = true
                            break
                        }
                    }
                }
            }
        } else {
            // Scheduled branch: the entry whose ordering equals the chosen day is accepted when
            // the chosen time, as HHMM, lies within its window, both ends included.
            for (day in availableDaysMenuItem) {
                if (chosenWhen != null && day.ordering == chosenWhen.ordering) {
                    val startTime = day.startTime
                    val endTime = day.endTime
                    if (startTime.hour * 100 + startTime.minute <= (chosenWhen.hour*100 + chosenWhen.minute) && (chosenWhen.hour*100 + chosenWhen.minute) <= endTime.hour * 100 + endTime.minute) {
                        acceptedMenuItem = true
                        break
                    }
                }
            }
        }

        // Both paths set the active flag and all three alphas, so a recycled holder never keeps
        // another row's dimming; notifyDataSetChanged redraws the nested rows.
        if (!acceptedMenuItem) {
            adapter.active = false
            adapter.notifyDataSetChanged()

            holder.description.alpha = .5f
            holder.header.alpha = .5f
            holder.contentItems.alpha = .5f
        } else {
            adapter.active = true
            adapter.notifyDataSetChanged()
            holder.description.alpha = 1f
            holder.header.alpha = 1f
            holder.contentItems.alpha = 1f
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return MenuViewHolder(RoomServiceMenuItemBinding.bind(inflater.inflate(R.layout.room_service_menu_item, parent, false)))
    }

    override fun getItemCount(): Int {
        // A null list reports zero rows, so onBindViewHolder's list!! is reached only when a list
        // is set.
        return if (list == null) 0 else list!!.size
    }

    /**
     * Toggles contentItems between GONE and VISIBLE, showing the divider only while collapsed. The
     * description is hidden on expanding and shown on collapsing.
     */
    private fun pressExpandDeploy(holder: MenuViewHolder) {
        val descriptionVisibility = holder.description.visibility
        when (holder.contentItems.visibility) {
            View.GONE -> {
                holder.contentItems.visibility = View.VISIBLE
                holder.divider.visibility = View.GONE
                if (descriptionVisibility == View.VISIBLE) holder.description.visibility = View.GONE
            }
            else -> {
                holder.contentItems.visibility = View.GONE
                holder.divider.visibility = View.VISIBLE
                if (descriptionVisibility == View.GONE) holder.description.visibility = View.VISIBLE
            }
        }
    }

    /**
     * True when the list is non-null with at least one element; the elements themselves are not
     * inspected.
     */
    private fun hasFakeImageRemove(items: List<*>?): Boolean {
        return !items.isNullOrEmpty()
    }
}

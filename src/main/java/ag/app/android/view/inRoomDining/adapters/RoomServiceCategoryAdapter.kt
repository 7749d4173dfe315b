/*
 * Shows a menu's categories as rows, each with a header and a nested AgRecyclerView filled by a
 * new RoomServiceItemAdapter on every bind. The adapter passes its listener and color, plus the
 * menu's header and availableDays, down to each child adapter. It also copies its active flag into
 * the nested list's enabled state and into the child adapter, so a change to active takes effect
 * only when rows are bound again.
 */
package ag.app.android.view.inRoomDining.adapters

import ag.app.android.Model.PoS.roomService.Menu
import ag.app.android.Model.PoS.roomService.RoomServiceCategory
import ag.app.android.R
import ag.app.android.aeroguest.databinding.RoomServiceCategoryItemBinding
import ag.app.android.view.Components.AgRecyclerView

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

class RoomServiceCategoryAdapter(
    menu: Menu,
    var context: Context,
    var listener: RoomServiceItemAdapter.IRoomServiceItemAdapter,
    var color: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * list is taken from the menu at construction and is not refreshed if menu is reassigned
     * later.
     */
    var list: List<RoomServiceCategory>? = menu.categories
    /**
     * This holds only the child adapter of the row bound most recently.
     */
    lateinit var adapter: RoomServiceItemAdapter
    var menu: Menu? = menu
    var active = true

    class CategoryViewHolder(binding: RoomServiceCategoryItemBinding) :
        RecyclerView.ViewHolder(binding.rootView) {
        var header: TextView = binding.header
        var recyclerView: AgRecyclerView = binding.recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.room_service_category_item, parent, false)
        val binding = RoomServiceCategoryItemBinding.bind(v)

        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = holder as CategoryViewHolder
        // The !! on list and category throws if either is null at this position.
        val category = list!![position]

        val roomServiceItemList = category!!.items

        adapter = RoomServiceItemAdapter(
            roomServiceItemList,
            listener,
            menu?.header,
            color,
            menu?.availableDays
        )
        binding.header.text = category.header
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Each bind installs a new LinearLayoutManager along with the new adapter.
        binding.recyclerView.setLayoutManager(LinearLayoutManager(context))

        binding.recyclerView.setAdapter(adapter)
        // The nested list's size varies with the category's item count, so it is not marked as
        // fixed size.
        binding.recyclerView.setHasFixedSize(false)

        binding.recyclerView.setEnabled(active)
        adapter.active = active
        // Refreshes the child rows so that the active flag just set reaches them.
        adapter.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }
}

/*
 * Shows a booking's room service orders in a swipe-to-refresh list loaded from the PoS API.
 * onCreateView takes the API from the application component, reads the menu and booking id from
 * the arguments, then calls getOrders. Each response is reshaped by handleList and shown through a
 * new adapter. The adapter calls back into openOrder, which stacks the order detail over
 * frameLayout, and into showRoomServiceFragment, which is passed on to the host activity.
 */
package ag.app.android.view.inRoomDining.roomServiceOrder

import ag.app.android.AeroGuestApplication
import ag.app.android.Integration.api.PoSApi
import ag.app.android.Model.PoS.roomService.RoomServiceMenuModel
import ag.app.android.Model.PoS.roomService.RoomServiceOrderModel
import ag.app.android.R
import ag.app.android.aeroguest.databinding.RoomServiceOrderListBinding
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.inRoomDining.adapters.RoomServiceOrderListAdapter
import ag.app.android.view.inRoomDining.roomServiceActivity.RoomServiceActivity

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RoomServiceOrderListFragment : BaseFragment(), RoomServiceOrderListAdapter.IRoomServiceOrderAdapter {

    lateinit var binding: RoomServiceOrderListBinding

    companion object
    /**
     * Assigned by hand in onCreateView from the application component; getOrders must not run
     * before that.
     */
    @Inject lateinit var poSApi: PoSApi
    lateinit var adapter: RoomServiceOrderListAdapter
    var menu: RoomServiceMenuModel? = null
    /**
     * Read from the "BookingIdKey" argument; getOrders sends it with every request.
     */
    lateinit var bookingId: String

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.room_service_order_list, container, false)
        binding = RoomServiceOrderListBinding.bind(view)

        val activity = requireActivity()
        val application = activity.application as AeroGuestApplication
        val component = application.component
        poSApi = component.providesPoSApiProvider.get()
        component.fontProvider.get()

        // Typed lookup on API 33 and up, plain cast below. Both paths throw when the "MenuKey"
        // argument is missing.
        menu = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("MenuKey", RoomServiceMenuModel::class.java)!!
        } else {
            arguments?.getSerializable("MenuKey") as RoomServiceMenuModel
        }
        bookingId = arguments?.getString("BookingIdKey")!!

        // The first load passes false, so its callbacks leave the refresh spinner alone.
        getOrders(false)

        binding.swipeToRefresh.apply {
            setColorSchemeResources(R.color.colorPrimaryLight, R.color.AG_Purple, R.color.colorPrimaryDark)
            setSlingshotDistance(500)
            setOnRefreshListener {
                // Refresh passes true, so both onResponse and onFailure turn the spinner off
                // again.
                binding.swipeToRefresh.setRefreshing(true)
                getOrders(true)
            }
        }
        return binding.root
    }

    fun getOrders(refresh: Boolean) {
        poSApi.getAllOrdersForBooking(bookingId).enqueue(
            object : Callback<List<RoomServiceOrderModel>> {
                override fun onResponse(
                    call: Call<List<RoomServiceOrderModel>>,
                    response: Response<List<RoomServiceOrderModel>>
                ) {
                    // Returns early when the fragment has no activity, so the list is not updated.
                    if (activity == null) {
                        return
                    }
                    // A missing body becomes an empty list, which still gets its placeholder rows.
                    val orders = handleList(response.body()?.toMutableList() ?: mutableListOf())
                    // The header text comes from the menu rules, or is empty when there is no
                    // menu.
                    adapter = RoomServiceOrderListAdapter(orders, this@RoomServiceOrderListFragment, menu?.rules?.header ?: "")
                    binding.list.adapter = adapter
                    if (refresh) {
                        binding.swipeToRefresh.setRefreshing(false)
                    }
                }

                override fun onFailure(call: Call<List<RoomServiceOrderModel>>, t: Throwable) {
                    if (activity == null) {
                        return
                    }
                    if (refresh) {
                        binding.swipeToRefresh.setRefreshing(false)
                    }
                }
            }
        )
    }

    // Drops orders still in the cart, adds the section placeholder rows and orders everything by row type.
    fun handleList(list: MutableList<RoomServiceOrderModel>): MutableList<RoomServiceOrderModel> {
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            // Matches "inCart" regardless of case.
            if (iterator.next().status.equals("inCart", true)) {
                iterator.remove()
            }
        }
        list.stream()?.forEach {
            // Orders without a confirmation number become type 0, and orders with one become type
            // 2.
            it.listItemType = if (it.confirmationNum.isNullOrEmpty()) 0 else 2
        }
        list.add(RoomServiceOrderModel(listItemType = 3))
        list.add(RoomServiceOrderModel(listItemType = 1))
        list.add(RoomServiceOrderModel(listItemType = 0))
        // The sort is stable, so placeholders end up after real orders of the same type. For
        // example, one unconfirmed order A and one confirmed order B become A0, P0, P1, B2, P3,
        // and dropping the last row leaves A0, P0, P1, B2.
        list.sortWith { lhs, rhs -> lhs.listItemType - rhs.listItemType }
        // Index 2 holds a type 2 row only when there are no type 0 orders, as in P0, P1, B2. In
        // that case the type 1 placeholder is removed.
        if (list[2].listItemType == 2) {
            list.removeAt(1)
        }
        if (list[list.lastIndex].listItemType == 3) {
            list.removeLast()
        }
        return list
    }

    override fun openOrder(order: RoomServiceOrderModel) {
        val args = Bundle()
        args.putSerializable("OrderKey", order)
        // An empty menu model stands in, so the detail fragment always receives a menu.
        args.putSerializable("MenuKey", menu ?: RoomServiceMenuModel())

        val fragment = RoomServiceOrderFragment()
        fragment.arguments = args

        val transaction = childFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_right,
            R.anim.slide_in_right,
            R.anim.slide_out_right
        )
        transaction.add(
            binding.frameLayout.id,
            fragment,
            "RoomServiceOrderFragment"
        )
        // Because of the back stack, Back pops the detail and shows this list again.
        transaction.addToBackStack("RoomServiceOrderFragment")
        transaction.commitAllowingStateLoss()
    }

    override fun showRoomServiceFragment() {
        // Has no effect unless the host is a RoomServiceActivity.
        if (activity is RoomServiceActivity) {
            (activity as RoomServiceActivity).showRoomServiceFragment()
        }
    }
}

/*
 * Reacts to a swipe-to-refresh by keeping the spinner on and showing the activity's loading state
 * and its skeleton when one exists. It then asks the presenter to reload all data for the current
 * booking and hotel.
 */
package ag.app.android.view.Hotel.HotelUniverse

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.ethanhua.skeleton.ViewSkeletonScreen

class HotelUniverseActivityRefreshListener(val target: HotelUniverseActivity) : SwipeRefreshLayout.OnRefreshListener {
    public override fun onRefresh() {
        val activity = target
        activity.binding.swipeToRefresh.isRefreshing = true
        activity.showLoading()
        val skeleton: ViewSkeletonScreen? = activity.skeleton
        if (skeleton != null) {
            skeleton.show()
        }
        // The booking id must be non-null, because !! throws otherwise.
        activity.presenter.getAllData(activity.getBookingId()!!, activity.getHotelId())
    }
}

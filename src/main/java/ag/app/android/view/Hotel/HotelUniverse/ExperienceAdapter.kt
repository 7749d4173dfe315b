/*
 * Pages a hotel's experiences into a ViewPager. For each position a HotelExperience view is
 * created, filled from that experience and the activity through setupView, added to the pager and
 * returned as the page's key. The pager removes it when it destroys the page. Because the keys are
 * the views, isViewFromObject compares by identity.
 */
package ag.app.android.view.Hotel.HotelUniverse

import ag.app.android.Model.Hotel.Experience
import ag.app.android.view.Base.BaseActivity
import ag.app.android.view.Components.HotelExperience
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * The hotel page's experiences, one page each; a tap on one opens it over the activity.
 */
class ExperienceAdapter(
    private val experiences: List<Experience>,
    private val context: Context,
    private val activity: BaseActivity
) : PagerAdapter() {

    override fun getCount(): Int = experiences.size

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = HotelExperience(context)
        page.setupView(experiences[position], activity)
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}

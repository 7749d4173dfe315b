package ag.app.android.view.Loyalty.MyRewardsUniverse

/**
 * Makes the read-more button usable again once the information screen is in place.
 */
class LoyaltyUniverseActivityRunnable(private val activity: LoyaltyUniverseActivity) : Runnable {
    override fun run() {
        activity.binding.informationReadMoreButton.isEnabled = true
    }
}

/*
 * Shows one loyalty programme and lets the guest act on it. onCreate builds the presenter by hand
 * from the application component and loads the reward stored under the RewardsKey extra. When the
 * store has none, it fetches the guest's programmes and picks the one with that id.
 * setupRewardsView decides from the card status and the allowed actions which buttons show. The
 * status buttons and Join go through the presenter, whose answers return through the
 * LoyaltyUniverseView methods here. Screens opened over the programme go into loyalty_framelayout
 * and onto the back stack.
 */
package ag.app.android.view.Loyalty.MyRewardsUniverse

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Database.HotelDb
import ag.app.android.Integration.api.ApiCallback
import ag.app.android.Integration.api.ApiError
import ag.app.android.Model.MyRewards.ProgramRegistrationCard
import ag.app.android.Model.MyRewards.Reward
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.LoyaltyUniverseActivityBinding
import ag.app.android.view.Base.BaseActivity
import ag.app.android.view.Components.FullScreenNavbarClickListener
import ag.app.android.view.Components.NavBar
import ag.app.android.view.Grab.InformationFragment.InformationClickListener
import ag.app.android.view.Hotel.RegistrationCard.RegistrationCardFragment
import ag.app.android.view.Loyalty.JoinedSuccess.JoinedSuccessFragment
import ag.app.android.view.Loyalty.LoyaltyActivities.LoyaltyActivitiesFragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * One loyalty membership: the programme, its status and what the guest may do with it (read about
 * it, read its terms, see its activity, pause, cancel or reactivate it, or join by signing its
 * registration card). Opened from the programme list with the reward stored under "RewardsKey".
 */
class LoyaltyUniverseActivity : BaseActivity(), LoyaltyUniverseView, JoinedSuccessFragment.SuccessListener {
    lateinit var binding: LoyaltyUniverseActivityBinding
    lateinit var presenter: LoyaltyUniversePresenter
    lateinit var hotelDb: HotelDb

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoyaltyUniverseActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val component = (application as AeroGuestApplication).component
        hotelDb = component.hotelDbProvider.get()
        // The presenter is created and filled field by field, and all of its fields are set before
        // attachView.
        presenter = LoyaltyUniversePresenter()
        presenter.logger = component.providesLoggerProvider.get()
        presenter.context = this
        presenter.preferences = component.preferences()
        presenter.loyaltyApi = component.loyaltyApiProvider.get()
        // This can be null when the store holds no programme under that id; the last line of
        // onCreate handles that case.
        presenter.reward = hotelDb.getRewardProgram(intent.getStringExtra("RewardsKey"))
        presenter.attachView(this)

        binding.navBar.setLeftActionIcon(NavBar.Icons.backArrow) { finish() }
        binding.termsButton.setButtonText(Utils.getString(this, R.string.appPolicies_termsAndConditions))
        binding.activityButton.setButtonText(Utils.getString(this, R.string.myRewards_yourActivity))
        binding.joinButton.setButtonText(Utils.getString(this, R.string.myRewards_joinProgram))
        binding.pauseButton.setButtonText(Utils.getString(this, R.string.loyalty_pause_title))
        binding.cancelButton.setButtonText(Utils.getString(this, R.string.loyalty_cancel_title))
        binding.reactivateButton.setButtonText(Utils.getString(this, R.string.myRewards_reactivate))
        binding.informationReadMoreButton.setOnClickListener(FullScreenNavbarClickListener(this))
        binding.termsButton.setOnClickListener(InformationClickListener(this, 2))
        // The activity screen receives the programme's id under ProgramIdKey.
        binding.activityButton.setOnClickListener { showFragment(LoyaltyActivitiesFragment(), "ProgramIdKey") }
        // Each status button sends the target state's name, for example "Paused"; which of these
        // buttons show is settled in setupRewardsView.
        binding.pauseButton.setOnClickListener { presenter.updateCard(Reward.LoyaltyState.Paused.name) }
        binding.cancelButton.setOnClickListener { presenter.updateCard(Reward.LoyaltyState.Canceled.name) }
        binding.reactivateButton.setOnClickListener { presenter.updateCard(Reward.LoyaltyState.Active.name) }
        // The join spinner keeps running until showRegistrationCard or hideLoading stops it.
        binding.joinButton.setOnClickListener { binding.joinButton.showLoading(); presenter.fetchRegistrationCard() }

        // A stored reward fills the screen at once; otherwise nothing is shown until loadReward
        // gets the server's answer.
        presenter.reward?.let { setupRewardsView(it) } ?: loadReward()
    }

    /** The programme as the server has it now, from the guest's programmes (a push may name one this install never opened). */
    private fun loadReward() {
        presenter.loyaltyApi.getRewards(presenter.preferences.currentUser.userId).enqueue(object : ApiCallback<List<Reward>>() {
            override fun onSuccess(rewards: List<Reward>?) {
                // Picks the guest's programme whose id equals the RewardsKey extra. When the list
                // is null or has no match, the current reward is kept, even if it is null.
                presenter.reward = rewards?.firstOrNull { it.id == intent.getStringExtra("RewardsKey") } ?: presenter.reward
                // A found reward is cached under its id and shown; with no reward at all, the
                // activity closes.
                presenter.reward?.let { hotelDb.storeRewardProgram(it.id, it); setupRewardsView(it) } ?: finish()
            }

            override fun onError(apiError: ApiError) {
                // showError here also hides the loader and the join spinner.
                showError(apiError.message)
            }
        })
    }

    override fun setupRewardsView(reward: Reward) {
        binding.navBar.setActivityTitleBody(reward.programName)
        binding.informationReadMoreButton.setButtonText(Utils.getString(this, R.string.myRewards_informationAbout, reward.programName))
        binding.programDescription.text = reward.programDescription
        binding.cardStatus.text = reward.cardStatus
        // One colour from the presenter tints all four action buttons.
        val color = presenter.getColor()
        listOf(binding.joinButton, binding.pauseButton, binding.cancelButton, binding.reactivateButton).forEach { it.setColor(color) }
        val status = reward.cardStatus
        // Any status other than Pending makes the guest a member, while a null status does not.
        // For example, "Pending" shows Join and hides Your activity, and "Active" does the
        // reverse.
        val member = status != null && status != Reward.LoyaltyState.Pending.name
        // Null actions count as an empty list, which hides both Pause and Cancel.
        val actions = reward.cardActions ?: emptyList()
        binding.joinButton.visibility = if (member) View.GONE else View.VISIBLE
        binding.activityButton.visibility = if (member) View.VISIBLE else View.GONE
        // Pause and Cancel each need an Active card and their own action in the card's list. An
        // Active card that allows only Pause shows Pause but not Cancel.
        binding.pauseButton.visibility =
            if (status == Reward.LoyaltyState.Active.name && Reward.CardActions.Pause.name in actions) View.VISIBLE else View.GONE
        binding.cancelButton.visibility =
            if (status == Reward.LoyaltyState.Active.name && Reward.CardActions.Cancel.name in actions) View.VISIBLE else View.GONE
        // Reactivate shows for a Paused or Canceled card, whatever the actions list holds.
        binding.reactivateButton.visibility =
            if (status == Reward.LoyaltyState.Paused.name || status == Reward.LoyaltyState.Canceled.name) View.VISIBLE else View.GONE
    }

    /** The card to sign for joining; it is stored under the reward for the card and signature screens. */
    override fun showRegistrationCard(card: ProgramRegistrationCard) {
        binding.joinButton.hideLoading()
        // The reward's id keys the stored card and goes to the card screen twice, once as the
        // reward and once as the card key.
        val rewardId = presenter.reward!!.id
        hotelDb.storeProgramRegistrationCard(rewardId, card)
        val fragment = RegistrationCardFragment()
        fragment.arguments = Bundle().apply {
            putString("REGISTRATIONCONTEXTKEY", "LoyaltyProgram")
            putString(RegistrationCardFragment.REWARD_KEY, rewardId)
            putString("REGISTRATION_CARD_KEY", rewardId)
        }
        stack(fragment)
    }

    /** The guest signed the programme's card: the programme shows as active, over it the welcome. */
    override fun joined() {
        val reward = presenter.reward!!
        // The status is set to Active locally first, so the member buttons show at once;
        // loadReward then replaces the reward with the server's copy and redraws the screen.
        reward.cardStatus = Reward.LoyaltyState.Active.name
        setupRewardsView(reward)
        loadReward()
        // The welcome screen gets this activity as its listener, plus the programme's colour and
        // name.
        val fragment = JoinedSuccessFragment(this)
        fragment.arguments = Bundle().apply {
            putString("HotelColorKey", reward.programRewardColor)
            putString("HotelNameKey", reward.programName)
        }
        stack(fragment)
    }

    /** Puts a screen over the programme's, which back returns to after the screen's own. */
    private fun stack(fragment: Fragment) {
        // Unlike showFragment, this adds no animation and makes the new screen the primary
        // navigation fragment, so back first pops that screen's own child stack.
        supportFragmentManager.beginTransaction()
            .replace(R.id.loyalty_framelayout, fragment)
            .setPrimaryNavigationFragment(fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    private fun showFragment(fragment: Fragment, key: String) {
        // The arguments are replaced, not merged: the only one passed is the programme id under
        // the given key.
        fragment.arguments = Bundle().apply { putString(key, presenter.reward!!.id) }
        // The screen slides in from the right when it opens and out to the right when it closes,
        // and back returns to the programme.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right)
            .replace(R.id.loyalty_framelayout, fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    override fun showLoading() {
        binding.loader.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.loader.visibility = View.GONE
        // Also stops the join spinner, so showSuccess and showError reset the join button too.
        binding.joinButton.hideLoading()
    }

    override fun showSuccess(message: String?) {
        hideLoading()
        showSnackbar(message, "SuccessSnackBar")
    }

    override fun showError(error: String?) {
        // Clearing the loaders first means a failed load or update leaves no spinner running.
        hideLoading()
        super.showError(error)
    }
}

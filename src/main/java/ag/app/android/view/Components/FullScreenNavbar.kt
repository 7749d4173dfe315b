/*
 * Shows a full-screen navigation bar with a close control, an optional title and a support action
 * with a notification dot. The close control can appear either as a bordered card or as a
 * borderless image. The constructor collects the required children into a FullScreenNavBarBinding,
 * sends support taps to FullScreenNavbarClickListener, loads Preferences from the application
 * component and sets the initial dot state. SupportMessageReply events from the default EventBus
 * update both the stored flag and the dot. Registration starts in the constructor and is then tied
 * to window attachment, so a detached bar stops receiving events until it is attached again.
 */
package ag.app.android.view.Components

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Preferences
import ag.app.android.Event.SupportMessageReply
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.FullScreenNavBarBinding

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class FullScreenNavbar : LinearLayout {

    /**
     * Built once in the constructor from the inflated children; every setter writes through it.
     */
    val binding: FullScreenNavBarBinding

    /**
     * Assigned directly in the constructor from the application component. In edit mode it stays
     * unset, and such a bar is never registered for events.
     */
    @Inject
    lateinit var preferences: Preferences

    constructor(context: Context) : this(context, null)

    /**
     * The bar joins the bus after super attaches it and leaves before super detaches it; a later
     * attach registers it again.
     */
    override fun onAttachedToWindow() { super.onAttachedToWindow(); followEventBus(true) }

    override fun onDetachedFromWindow() { followEventBus(false); super.onDetachedFromWindow() }

    open fun setCloseButtonIcon(drawable: Drawable?) {
        binding.closeImage.setImageDrawable(drawable)
    }

    open fun setCloseButtonImageArrow() {
        binding.closeImage.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_back_button))
        // Adds 2 dp of right padding to the arrow icon, and neither setCloseButtonIcon overload
        // resets this padding.
        binding.closeImage.setPadding(0, 0, Utils.convertDpToPixel(2f, context), 0)
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, which the visibility changes need.
     * The flag is saved with apply(), which writes asynchronously, before the dot is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onSupportNotificationReceived(notificationEvent: SupportMessageReply) {
        preferences.sharedPreferences.edit()
            .putBoolean("SupportNotification", notificationEvent.isHasMessages).apply()
        if (notificationEvent.isHasMessages) {
            binding.notificationDot.visibility = VISIBLE
        } else {
            binding.notificationDot.visibility = GONE
        }
    }

    /**
     * Shadows take the alpha directly, while card elevation steps in bands: 0.1 gives 1 dp, 0.3
     * gives 2 dp, 0.6 gives 3 dp and 0.9 gives 4 dp. The bounds are strict, so an alpha of exactly
     * 0.25, 0.5 or 0.75, or any value at or below 0, leaves the previous elevation in place.
     */
    open fun setIconAlpha(alpha: Float) {
        binding.shadowBotView.alpha = alpha
        binding.shadowTopView.alpha = alpha
        if (0.0 < alpha && alpha < 0.25) {
            binding.closeButtonView.cardElevation = Utils.convertDpToPixel(
                1f,
                context
            ).toFloat()
        } else if (0.25 < alpha && alpha < 0.5) {
            binding.closeButtonView.cardElevation = Utils.convertDpToPixel(
                2f,
                context
            ).toFloat()
        } else if (0.5 < alpha && alpha < 0.75) {
            binding.closeButtonView.cardElevation = Utils.convertDpToPixel(
                3f,
                context
            ).toFloat()
        } else if (0.75 < alpha) {
            binding.closeButtonView.cardElevation = Utils.convertDpToPixel(
                4f,
                context
            ).toFloat()
        }
    }

    /**
     * Both close views get the same listener because switchIcons shows one and hides the other.
     */
    open fun setOnCloseButtonClickedListener(listener: OnClickListener?) {
        binding.closeButtonView.setOnClickListener(listener)
        binding.closeImageNoBorder.setOnClickListener(listener)
    }

    /**
     * The title is only ever made visible here; nothing in this class hides it again.
     */
    open fun setText(text: String?) {
        binding.textView.text = text
        binding.textView.visibility = VISIBLE
    }

    /**
     * The rotation stays on the image, so a later call to the one-argument overload keeps it.
     */
    open fun setCloseButtonIcon(drawable: Drawable?, rotation: Float) {
        binding.closeImage.setImageDrawable(drawable)
        binding.closeImage.rotation = rotation
    }

    /**
     * true shows the bordered card with both shadows and the thick speech bubble, while false
     * shows the borderless image with the question-mark bubble. INVISIBLE keeps each hidden view's
     * space, so switching does not move the surrounding layout.
     */
    fun switchIcons(show: Boolean) {
        if (show) {
            binding.supportActionIcon.setImageDrawable(
                Utils.getDrawable(
                    context,
                    R.drawable.ic_speech_bubble_thick
                )
            )
            binding.shadowBotView.visibility = VISIBLE
            binding.shadowTopView.visibility = VISIBLE
            binding.closeButtonView.visibility = VISIBLE
            binding.closeImageNoBorder.visibility = INVISIBLE
        } else {
            binding.supportActionIcon.setImageDrawable(
                Utils.getDrawable(
                    context,
                    R.drawable.ic_speech_bubble_questionmark
                )
            )
            binding.shadowBotView.visibility = INVISIBLE
            binding.shadowTopView.visibility = INVISIBLE
            binding.closeButtonView.visibility = INVISIBLE
            binding.closeImageNoBorder.visibility = VISIBLE
        }
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without attaching, then added as the single child of this layout.
        val view = inflater.inflate(R.layout.full_screen_nav_bar, this, false)
        addView(view)
        // Each required child is looked up by ID, and a missing one aborts construction with a
        // NullPointerException naming the resource.
        val closeButtonView = ViewBindings.findChildViewById<CardView>(view, R.id.close_button_view)
            ?: throw missingView(view, R.id.close_button_view)
        val closeImage = ViewBindings.findChildViewById<ImageView>(view, R.id.close_image)
            ?: throw missingView(view, R.id.close_image)
        val closeImageNoBorder = ViewBindings.findChildViewById<ImageView>(view, R.id.close_image_no_border)
            ?: throw missingView(view, R.id.close_image_no_border)
        val notificationDot = ViewBindings.findChildViewById<ImageView>(view, R.id.notification_dot)
            ?: throw missingView(view, R.id.notification_dot)
        val shadowBotView = ViewBindings.findChildViewById<ImageView>(view, R.id.shadow_bot_view)
            ?: throw missingView(view, R.id.shadow_bot_view)
        val shadowTopView = ViewBindings.findChildViewById<ImageView>(view, R.id.shadow_top_view)
            ?: throw missingView(view, R.id.shadow_top_view)
        val supportAction = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.support_action)
            ?: throw missingView(view, R.id.support_action)
        val supportActionIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.support_action_icon)
            ?: throw missingView(view, R.id.support_action_icon)
        val textView = ViewBindings.findChildViewById<TextView>(view, R.id.text_view)
            ?: throw missingView(view, R.id.text_view)
        binding = FullScreenNavBarBinding(
            closeButtonView,
            closeImage,
            closeImageNoBorder,
            notificationDot,
            shadowBotView,
            shadowTopView,
            supportAction,
            supportActionIcon,
            textView
        )
        // Layout previews stop here, before the click listener, the cast to AeroGuestApplication
        // and the EventBus registration.
        if (isInEditMode) {
            return
        }
        binding.let {
            // Passing this selects the FullScreenNavbar branch of the listener, which posts
            // ShowSupportFragment.
            it.supportAction.setOnClickListener(
                FullScreenNavbarClickListener(
                    this
                )
            )
            preferences = (context.applicationContext as AeroGuestApplication).component.preferences()
            // EventBus throws if an object is registered twice, so registration is guarded;
            // followEventBus uses the same check on attach.
            if(!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
            // The dot starts from preferences.hasSupportNotification() rather than waiting for the
            // next event.
            it.notificationDot.visibility = if (!preferences.hasSupportNotification()) GONE else VISIBLE
        }
    }
}

/** Error thrown when a view required by the layout is not found under [root]. */
private fun missingView(root: View, id: Int): NullPointerException =
    NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

/** Keeps a bar on the default EventBus only while it is attached to a window, so a closed screen's bar is let go. */
internal fun View.followEventBus(attached: Boolean) {
    val bus = EventBus.getDefault()
    // Edit-mode views are never registered, and the isRegistered checks keep register and
    // unregister from running twice for the same view.
    if (attached && !isInEditMode && !bus.isRegistered(this)) bus.register(this)
    if (!attached && bus.isRegistered(this)) bus.unregister(this)
}

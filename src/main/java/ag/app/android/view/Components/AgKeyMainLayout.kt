/*
 * Shows the room-key unlock screen as a compound view: the constructor inflates and binds the
 * layout and starts the shimmer. Public state methods then drive the screen by switching
 * visibility, texts, icon and overlay tint. keyReady, startUnlockDoors, doorUnlocked and
 * doorUnlockedError cover the normal flow, and the rest cover error or no-key cases. keyReady
 * reads the shared booking, and settings links are routed through listener. increaseSize animates
 * the progress overlay's width, and both door-result methods use it to fill the bar.
 */
package ag.app.android.view.Components

import ag.app.android.AeroGuestApplication
import ag.app.android.Event.ShowSupportFragment
import ag.app.android.Model.Hotel.Booking.ReservationModel
import ag.app.android.Model.Key.Site
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.AgKeyMainLayoutBinding
import ag.app.android.view.Hotel.Dashboard.RoomKey.RoomKeyBottomSheetFragment
import ag.app.android.view.Hotel.Dashboard.RoomKey.RoomKeyBottomSheetFragment.SettingsQuery

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBindings

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.SimpleColorFilter
import com.facebook.shimmer.ShimmerFrameLayout

import org.greenrobot.eventbus.EventBus

class AgKeyMainLayout : LinearLayout {
    
    @JvmField var binding: AgKeyMainLayoutBinding
    
    /**
     * A marker interface with no members; the settings link casts whatever implements it to
     * RoomKeyBottomSheetFragment.
     */
    interface IKeyLayout
    
    /**
     * Must be a RoomKeyBottomSheetFragment if settings links are shown, because the link's click
     * casts it. A null listener makes the link do nothing.
     */
    var listener: IKeyLayout? = null
        set(iKeyLayout) {
            field = iKeyLayout
        }
    
    var site: Site? = null
    
    /**
     * Only keyReady reads this, for the room number; if the booking is null, a null is passed into
     * the string format.
     */
    var booking: ReservationModel? = null
    
    constructor(context: Context) : this(context, null)
    
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.ag_key_main_layout, this, false)
        addView(view)
        // Each required child lookup below throws this, naming the missing ID's resource, so a
        // layout mismatch fails at construction.
        fun missingView(id: Int) = NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
            ?: throw missingView(R.id.image)
        val imageContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.image_container)
            ?: throw missingView(R.id.image_container)
        val loader = ViewBindings.findChildViewById<CardView>(view, R.id.loader)
            ?: throw missingView(R.id.loader)
        val lottieView = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.lottie_view)
            ?: throw missingView(R.id.lottie_view)
        val progressOverlay = ViewBindings.findChildViewById<ImageView>(view, R.id.progress_overlay)
            ?: throw missingView(R.id.progress_overlay)
        val testAnim = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.test_anim)
            ?: throw missingView(R.id.test_anim)
        val textError = ViewBindings.findChildViewById<TextView>(view, R.id.text_error)
            ?: throw missingView(R.id.text_error)
        val textHeader = ViewBindings.findChildViewById<TextView>(view, R.id.text_header)
            ?: throw missingView(R.id.text_header)
        val textMain = ViewBindings.findChildViewById<TextView>(view, R.id.text_main)
            ?: throw missingView(R.id.text_main)
        val videoText = ViewBindings.findChildViewById<TextView>(view, R.id.video_text)
            ?: throw missingView(R.id.video_text)
        // The layout root is expected to be a ConstraintLayout
        view as ConstraintLayout
        binding = AgKeyMainLayoutBinding(image, imageContainer, loader, lottieView, progressOverlay,
            testAnim, textError, textHeader, textMain, videoText)
        // Layout previews return before the application cast, which would fail outside the real
        // app, and before the shimmer starts.
        if (isInEditMode) {
            return
        }
        (context.applicationContext as AeroGuestApplication).component.fontProvider.get()
        // The check avoids restarting a shimmer that is already running.
        if (!binding.testAnim.isShimmerStarted) {
            binding.testAnim.startShimmer()
        }
    }
    
    /**
     * Unlike other methods that set the image directly, this also makes the image container
     * visible.
     */
    private fun setIcon(icon: Drawable?) {
        with(binding) {
            imageContainer.visibility = VISIBLE
            image.setImageDrawable(icon)
        }
    }
    
    /**
     * Returns text with its first occurrence of the phone-settings phrase made clickable. For
     * example, if the phrase is 14 characters long and starts at index 5, the span covers 5 to 19.
     * Any failure while building the text returns an empty string, including text without the
     * phrase, where indexOf gives -1 and setSpan throws.
     */
    fun createLinkToSettings(text: String?, q: SettingsQuery): CharSequence {
        return try {
            val clickable: ClickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    listener?.let {
                        val fragment: Fragment = it as RoomKeyBottomSheetFragment
                        try {
                            // Ordinal 0 opens this app's details page, 1 opens Bluetooth settings
                            // and 2 opens location settings; any other ordinal does nothing.
                            when (q.ordinal) {
                                0 -> fragment.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also {
                                    it.data = Uri.parse("package:ag.app.android")
                                }, )
                                1 -> {
                                    fragment.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
                                }
                                2 -> fragment.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                            }
                        } catch (e: ActivityNotFoundException) {
                            // Used when no activity handles the chosen settings intent; a failure
                            // here is not caught.
                            fragment.startActivity(Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS))
                        }
                    }
                }
            }
            val phoneSettings: String = Utils.getString(context, R.string.common_phoneSettings)
            SpannableString(text).also {
                val clickIndex = it.indexOf(phoneSettings)
                it.setSpan(clickable, clickIndex, clickIndex + phoneSettings.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } catch (e: Exception) {
            ""
        }
    }
    
    /**
     * mutate() gives the overlay background its own drawable state, so the green tint does not
     * carry over to other users of the same resource.
     */
    fun doorUnlocked() {
        with(binding) {
            textHeader.text = Utils.getString(context, R.string.key_doorUnlocked)
            progressOverlay.background.mutate().colorFilter = SimpleColorFilter(Utils.getColor(context, R.color.AG_Green))
            image.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_lock_open))
            // A value of 100 widens the overlay to its full 184 dp.
            increaseSize(100)
        }
    }
    
    fun doorUnlockedError() {
        with(binding) {
            textHeader.text = Utils.getString(context, R.string.key_unlockFailed)
            textMain.text = Utils.getString(context, R.string.common_pleaseTryAgain)
            val clickable: ClickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    // Opening support is left to whatever subscribes to ShowSupportFragment on the
                    // default EventBus.
                    EventBus.getDefault().post(ShowSupportFragment())
                }
            }
            // The support title is formatted into the message and then searched for. The format
            // string must contain it, since an index of -1 would make setSpan throw here uncaught.
            val text: String = Utils.getString(context, R.string.support_recurringIssue, Utils.getString(context, R.string.aeroguest_support_title))
            val clickableSpan: String = Utils.getString(context, R.string.aeroguest_support_title)
            SpannableString(text).also {
                val clickStartIndex = it.indexOf(clickableSpan)
                val clickEndIndex = clickStartIndex + clickableSpan.length
                it.setSpan(clickable, clickStartIndex, clickEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                textError.setText(it, TextView.BufferType.SPANNABLE)
            }
            // Without LinkMovementMethod, the span's onClick never fires on tap.
            textError.movementMethod = LinkMovementMethod.getInstance()
            textError.visibility = VISIBLE
            progressOverlay.background.mutate().colorFilter = SimpleColorFilter(Utils.getColor(context, R.color.AG_Red))
            increaseSize(100)
        }
    }
    
    /**
     * Sets the width to percent × 1.84 dp, keeps the current height, and animates the change over
     * 400 ms. For example, 50 gives 92 dp and 100 gives 184 dp.
     */
    fun increaseSize(percent: Int) {
        with(binding) {
            progressOverlay.visibility = VISIBLE
            loader.visibility = VISIBLE
            val trans = ChangeBounds().also {
                it.setDuration(400)
                it.addTarget(progressOverlay)
            }
            // This must run before the layout parameters change so that ChangeBounds records the
            // starting bounds and animates to the new width.
            TransitionManager.beginDelayedTransition(loader, trans)
            progressOverlay.updateLayoutParams<ViewGroup.LayoutParams> {
                height = progressOverlay.height
                width = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    (percent * 1.84).toFloat(),
                    context.resources.displayMetrics
                ).toInt()
            }
        }
    }
    
    fun keyReady() {
        with(binding) {
            textMain.visibility = VISIBLE
            // The room number comes from the booking set on this view, so set booking before
            // calling this.
            textMain.text = Utils.getString(context, R.string.key_unlockDoorDescription, booking?.room?.number)
            textHeader.text = Utils.getString(context, R.string.key_unlockDoor)
            lottieView.visibility = VISIBLE
            lottieView.playAnimation()
        }
    }
    
    /**
     * Hides the progress widgets and shows both texts; callers fill in the error content
     * afterwards.
     */
    fun prepareErrorScreen() {
        with(binding) {
            lottieView.visibility = GONE
            loader.visibility = GONE
            progressOverlay.visibility = GONE
            textMain.visibility = VISIBLE
            textHeader.visibility = VISIBLE
        }
    }
    
    fun showNoBluetoothPermission() {
        prepareErrorScreen()
        setIcon(Utils.getDrawable(context, R.drawable.ic_bluetooth))
        binding.textHeader.text = Utils.getString(context, R.string.key_turnOnBluetooth)
        // Wraps the message in a settings link routed through the listener; without the
        // phone-settings phrase, the text becomes empty.
        binding.textMain.text = createLinkToSettings(Utils.getString(context, R.string.key_bluetoothSettingsDescription, Utils.getString(context, R.string.common_phoneSettings)), SettingsQuery.Permission)
        binding.textMain.movementMethod = LinkMovementMethod.getInstance()
    }
    
    /**
     * Sets the image directly, so the image container's visibility is left as it was.
     */
    fun showNoKeyIntegrationOnHotel() {
        with(binding) {
            image.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_key_at_reception))
            textHeader.text = Utils.getString(context, R.string.key_getKeyAtReception)
            textMain.text = Utils.getString(context, R.string.key_getKeyAtReceptionDescription)
            loader.visibility = GONE
            progressOverlay.visibility = GONE
        }
    }
    
    fun startUnlockDoors() {
        with(binding) {
            // INVISIBLE keeps the overlay's space in the layout, unlike GONE. The Lottie animation
            // started by keyReady is hidden here.
            progressOverlay.visibility = INVISIBLE
            image.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_lock_closed))
            lottieView.visibility = GONE
            textHeader.text = Utils.getString(context, R.string.key_unlockingDoor)
            textMain.visibility = GONE
        }
    
    }
}

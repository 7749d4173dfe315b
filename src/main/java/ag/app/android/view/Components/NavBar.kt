/*
 * A custom top navigation bar that inflates its own layout, reads XML attributes for the titles,
 * right action text, background and support button, and then lets screens change icons, titles,
 * margins and tint at runtime. Title and solo text changes run fade or slide animations, and some
 * of them change the text only after the old text has slid out. The leftIcon and rightIcon fields
 * record the last icon asked for, so a repeat request skips reloading the image. Each action click
 * disables its button for a short delay so that a double tap is ignored. The support dot follows
 * SupportMessageReply events and stores their flag in preferences.
 */
package ag.app.android.view.Components

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Preferences
import ag.app.android.Event.ShowSupportFragment
import ag.app.android.Event.SupportMessageReply
import ag.app.android.Fonts.FontProvider
import ag.app.android.Model.User.User
import ag.app.android.R
import ag.app.android.Utils.TextUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.R.styleable
import ag.app.android.aeroguest.databinding.NavBarBinding

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.AnimationUtils

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.amulyakhare.textdrawable.TextDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

import java.util.Locale

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The one-argument constructor delegates to the two-argument one, so code-built and XML-inflated
 * bars share one setup. In the layout editor (isInEditMode) only the layout is inflated. The
 * lateinit fields then stay unset, and any setter that reads them would throw
 * UninitializedPropertyAccessException there.
 */
class NavBar : ConstraintLayout {

    /**
     * Always assigned in the constructor. It binds the inflated child view, so binding.root is
     * that child and not this NavBar.
     */
    lateinit var binding: NavBarBinding

    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        // Inflating with attachToRoot false and then calling addView makes the layout root a
        // single child of this ConstraintLayout.
        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.nav_bar, this, false)
        addView(view)
        binding = NavBarBinding.bind(view)
        if (!isInEditMode) {
            // Field injection from the application component
            val component = (context.applicationContext as AeroGuestApplication).component
            // These three fields are filled here by hand from the application component. They must
            // be set before the setter calls below, because setActivityTitleHeader,
            // setActivityTitleBody and the font calls read appContext and fontProvider.
            fontProvider = component.fontProvider.get()
            preferences = component.preferences()
            appContext = component.providesContextProvider.get()
            component.userDbProvider.get()
            // Registers this view so that showSupportNotification receives SupportMessageReply
            // events.
            EventBus.getDefault().register(this)
            // Every attribute read happens before navbarstyle.recycle() at the end of this block.
            // Reading the TypedArray after that call is not allowed.
            val navbarstyle: TypedArray = context.obtainStyledAttributes(attrs, styleable.NavBar, 0, 0)
            val defaultTitle = navbarstyle.getString(styleable.NavBar_defaultTitle)
            val activityTitleSub = navbarstyle.getString(styleable.NavBar_activityTitleSub)
            // With no navBarBackgroundColor attribute, the background falls back to the
            // R.color.transparent resource.
            val backgroundColor = navbarstyle.getColor(styleable.NavBar_navBarBackgroundColor, Utils.getColor(context, R.color.transparent))
            val rightActionText = navbarstyle.getString(styleable.NavBar_rightActionText)
            // showSupportAction defaults to true, so the support button appears unless the layout
            // sets it to false. When it is false, the button keeps whatever visibility the layout
            // gave it.
            if (navbarstyle.getBoolean(styleable.NavBar_showSupportAction, true)) {
                binding.supportAction.visibility = VISIBLE
                binding.notificationDot.visibility = if (preferences.hasSupportNotification()) VISIBLE else GONE
                // The button is disabled, the event is posted, and a Handler on the click thread
                // re-enables the button after 1000 ms. A second tap inside that window does
                // nothing.
                binding.supportAction.setOnClickListener { v ->
                    binding.supportAction.isEnabled = false
                    EventBus.getDefault().post(ShowSupportFragment())
                    // prevent double click
                    Handler().postDelayed({ binding.supportAction.isEnabled = true }, 1000)
                }

            }
            // A null defaultTitle makes setActivityTitleHeader return early, so the layout's own
            // header text stays. A null rightActionText hides the right text view.
            setActivityTitleHeader(defaultTitle)
            setActivityTitleBody(activityTitleSub)
            setRightActionText(rightActionText)

            // This calls the overridden setBackgroundColor, which paints binding.root. The next
            // lines also paint navbarContainer the same color.
            setBackgroundColor(backgroundColor)
            // This default back handler casts the view's context to Activity, so tapping it needs
            // an Activity context. It has no double-tap guard until setLeftActionIconClickListener
            // replaces it.
            binding.leftAction.setOnClickListener { (context as Activity).onBackPressed() }
            binding.navbarContainer.setBackgroundColor(backgroundColor)
            AnimationUtils.loadAnimation(context, R.anim.push_in_from_top)
            AnimationUtils.loadAnimation(context, R.anim.pushed_out_top)
            fontProvider.setFont(binding.rightActionText, "Poppins-Regular")
            fontProvider.setFont(binding.activityTitleHeader, "Poppins-Bold")
            fontProvider.setFont(binding.activityTitleBody, "Poppins-Bold")
            navbarstyle.recycle()
        }
    }

    override fun onAttachedToWindow() { super.onAttachedToWindow(); followEventBus(true) }

    override fun onDetachedFromWindow() { followEventBus(false); super.onDetachedFromWindow() }

    /**
     * The last icon set on each side. The icon setters compare with === and return early on a
     * match. setRightActionText resets rightIcon to null.
     */
    var leftIcon: NavBar.Icons? = null
    var rightIcon: NavBar.Icons? = null

    @Inject
    lateinit var fontProvider: FontProvider

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var appContext: Context

    /**
     * Builds the initials shown on the round placeholder avatar. It takes the first character of
     * each non-empty name and lowercases the result with the default locale. For example,
     * firstName "Sam" with an empty lastName gives "s". When both names are null or empty, it
     * gives "".
     */
    fun getLetterToDefaultImage(user: User): String {
        var userdefaultImage = ""
        if (user.firstName != null && !user.firstName.isEmpty()) {
            userdefaultImage += user.firstName[0].toString()
        }
        if (user.lastName != null && !user.lastName.isEmpty()) {
            userdefaultImage += user.lastName[0].toString()
        }
        userdefaultImage = userdefaultImage.lowercase(Locale.getDefault())
        return userdefaultImage
    }

    /**
     * Reads the header's current text. Because it calls toString() on the view text, the result is
     * never null, although the type allows null.
     */
    val activityTitle: String?
        get() = binding.activityTitleHeader.text.toString()

    /**
     * Returns the inflated child, the same view whose background setBackgroundColor paints.
     */
    fun getNavBackground(): View {
        return binding.root
    }

    
    fun hideBody() {
        binding.activityTitleBody.visibility = GONE
    }

    
    /**
     * Only the image is hidden. The leftAction click area stays in the layout but disabled,
     * whereas hideRightActionIcon hides the whole rightAction.
     */
    fun hideLeftActionIcon() {
        binding.leftActionIcon.visibility = GONE
        binding.leftAction.isEnabled = false
    }

    
    fun hideRightActionIcon() {
        binding.rightAction.visibility = GONE
        binding.rightAction.isEnabled = false
    }

    
    fun hideTitle() {
        binding.activityTitleHeader.visibility = GONE
    }

    
    /**
     * Sets the text without animating and without changing visibility.
     */
    fun setActivityTitleBodyNoAnimations(text: String?) {
        binding.activityTitleBody.text = text
    }

    
    fun setActivityTitleHeaderNoAnimations(text: String?) {
        binding.activityTitleHeader.text = text
    }

    
    /**
     * There are three paths. The same text returns at once. When the current text is blank, a
     * blank new text slides out and hides the body at the end, and a non-blank new text fades in
     * and shows the body. Otherwise the old text slides out, and only in onAnimationEnd does the
     * new text slide in from the bottom. On that last path the body's visibility is left as it
     * was, and the text reads the old value until the out animation ends.
     */
    fun setActivityTitleBody(activityTitle: String?) {
        if (binding.activityTitleBody.text.toString() == activityTitle) {
            return
        }
        if (TextUtils.isBlank(binding.activityTitleBody.text.toString())) {
            if (TextUtils.isBlank(activityTitle)) {
                val animationout = AnimationUtils.loadAnimation(
                    appContext,
                    R.anim.slide_out_top
                )
                animationout.setAnimationListener(object : AnimationListener {
                    
                    
                    
                    override fun onAnimationEnd(animation: Animation) {
                        hideBody()
                    }

                    
                    
                    override fun onAnimationRepeat(animation: Animation) {}

                    
                    override fun onAnimationStart(animation: Animation) {}
                })
                binding.activityTitleBody.startAnimation(animationout)
                // The text is set right after the animation starts, so the slide-out plays on the
                // already updated text.
                binding.activityTitleBody.setText(activityTitle)
                return
            }
            val animationin = AnimationUtils.loadAnimation(appContext, R.anim.fade_in)
            binding.activityTitleBody.startAnimation(animationin)
            binding.activityTitleBody.setText(activityTitle)
            showBody()
            return
        }
        val animationout = AnimationUtils.loadAnimation(
            appContext,
            R.anim.slide_out_top
        )
        animationout.setAnimationListener(object : AnimationListener {
            
            
            
            // The second animation starts only after the first ends, which chains the out and in
            // steps in order.
            override fun onAnimationEnd(animation: Animation) {
                val animationin = AnimationUtils.loadAnimation(
                    appContext,
                    R.anim.slide_in_bottom
                )
                binding.activityTitleBody.startAnimation(animationin)
                binding.activityTitleBody.setText(activityTitle)
            }

            
            
            override fun onAnimationRepeat(animation: Animation) {}

            
            
            override fun onAnimationStart(animation: Animation) {}
        })
        binding.activityTitleBody.startAnimation(animationout)
    }

    
    /**
     * Null is ignored, so passing null cannot clear the header. A blank string plays fade_out and
     * still sets the text, while the view's visibility stays unchanged. requestLayout is called
     * because the new text may change the header's size.
     */
    fun setActivityTitleHeader(activityTitle: String?) {
        if (activityTitle == null || binding.activityTitleHeader.text.toString() == activityTitle) {
            return
        }
        var animationin: Animation? = null


        animationin = if (TextUtils.isBlank(activityTitle)) {
            AnimationUtils.loadAnimation(appContext, R.anim.fade_out)
        } else {
            AnimationUtils.loadAnimation(appContext, R.anim.fade_in)
        }


        binding.activityTitleHeader.startAnimation(animationin)
        binding.activityTitleHeader.text = activityTitle
        binding.activityTitleHeader.requestLayout()
    }

    
    /**
     * Overridden to color the inflated child instead of this container. The constructor relies on
     * this through setBackgroundColor(backgroundColor).
     */
    override fun setBackgroundColor(backgroundColor: Int) {
        binding.root.setBackgroundColor(backgroundColor)
    }

    
    /**
     * The icon is shown and the listener replaced before the identity check, so repeating a call
     * with the same icon still swaps the listener. Only the image reload is skipped. A null
     * listener keeps the current one, which may be the constructor's back handler. The profile
     * image is sized by the 34 passed to Utils.convertDpToPixel, and the back and close images by
     * 44. The menu and notification branches set the drawable directly and leave the current
     * margins in place.
     */
    fun setLeftActionIcon(leftIcon: NavBar.Icons, leftListener: OnClickListener?) {
        val niconPixelSize: Int = Utils.convertDpToPixel(34f, context)
        val iconPixelSize: Int = Utils.convertDpToPixel(44f, context)
        showLeftActionIcon()
        if (leftListener != null) {
            setLeftActionIconClickListener(leftListener)
        }
        if (this.leftIcon != null && this.leftIcon === leftIcon) {
            return
        }
        this.leftIcon = leftIcon
        try {
            when (leftIcon) {
                // The profile branch builds a round placeholder of the user's initials, in white
                // bold text on AG_MediumGrey. With a non-blank profileUrl, Glide loads the image
                // circle-cropped and falls back to the placeholder on error. Otherwise the
                // placeholder is shown directly.
                NavBar.Icons.profile -> {
                    setMargins(16, 0)
                    val user = preferences.currentUser
                    val userdefaultImage: String = getLetterToDefaultImage(user)

                    val rootWidgetTextDrawableBuilder: TextDrawable.IShapeBuilder = TextDrawable.builder().beginConfig()
                        .width(niconPixelSize).height(niconPixelSize)
                        .useFont(Utils.getFont(context, R.font.poppins_bold))
                        .textColor(Utils.getColor(context, R.color.AG_PureWhite))
                        .endConfig()
                    val errorPlaceholder: Drawable = rootWidgetTextDrawableBuilder.buildRound(
                        userdefaultImage,
                        ContextCompat.getColor(appContext, R.color.AG_MediumGrey)
                    )
                    if (!TextUtils.isBlank(user.profileUrl)) {
                        Glide.with(this).load(user.profileUrl).apply(RequestOptions.circleCropTransform())
                            .override(niconPixelSize, niconPixelSize)
                            .error(errorPlaceholder)
                            .transition(DrawableTransitionOptions.withCrossFade()).into(binding.leftActionIcon)
                    } else {
                        binding.leftActionIcon.setImageDrawable(errorPlaceholder)
                    }
                }
                NavBar.Icons.backArrow -> {
                    setMargins(4, 4)
                    val backDrawable = Utils.getDrawable(context, R.drawable.ic_back_button)
                    Glide.with(this).load(backDrawable).override(iconPixelSize, iconPixelSize)
                        .into(binding.leftActionIcon)
                }
                NavBar.Icons.menu -> {
                    val menuDrawable = Utils.getDrawable(context, R.drawable.ic_menu_open)
                    binding.leftActionIcon.setImageDrawable(menuDrawable)
                }
                NavBar.Icons.notification -> {
                    val notificationDrawable = Utils.getDrawable(context, R.drawable.circle_red)
                    binding.leftActionIcon.setImageDrawable(notificationDrawable)
                }
                NavBar.Icons.close -> {
                    setMargins(4, 4)
                    val backDrawable = Utils.getDrawable(context, R.drawable.ic_close_button)
                    Glide.with(this).load(backDrawable).override(iconPixelSize, iconPixelSize)
                        .into(binding.leftActionIcon)
                }
                else -> hideLeftActionIcon()
            }
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }
    }


    
    /**
     * Same as the other overload, but Glide is tied to the given activity's lifecycle. The early
     * return happens after leftIcon is recorded and skips all loading, because Glide refuses to
     * start a load for a destroyed activity.
     */
    fun setLeftActionIcon(activity: Activity, leftIcon: NavBar.Icons, leftListener: OnClickListener?) {
        val niconPixelSize: Int = Utils.convertDpToPixel(34f, context)
        val iconPixelSize: Int = Utils.convertDpToPixel(44f, context)
        showLeftActionIcon()
        if (leftListener != null) {
            setLeftActionIconClickListener(leftListener)
        }
        if (this.leftIcon != null && this.leftIcon === leftIcon) {
            return
        }
        this.leftIcon = leftIcon
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }

        try {
            when (leftIcon) {
                NavBar.Icons.profile -> {
                    setMargins(16, 0)
                    val user = preferences.currentUser
                    val userdefaultImage: String = getLetterToDefaultImage(user)

                    val rootWidgetTextDrawableBuilder: TextDrawable.IShapeBuilder = TextDrawable.builder().beginConfig()
                        .width(niconPixelSize).height(niconPixelSize)
                        .useFont(Utils.getFont(context, R.font.poppins_bold))
                        .textColor(Utils.getColor(context, R.color.AG_PureWhite))
                        .endConfig()
                    val errorPlaceholder: Drawable = rootWidgetTextDrawableBuilder.buildRound(
                        userdefaultImage,
                        ContextCompat.getColor(appContext, R.color.AG_MediumGrey)
                    )
                    if (!TextUtils.isBlank(user.profileUrl)) {
                        Glide.with(activity).load(user.profileUrl).apply(RequestOptions.circleCropTransform())
                            .override(niconPixelSize, niconPixelSize)
                            .error(errorPlaceholder)
                            .transition(DrawableTransitionOptions.withCrossFade()).into(binding.leftActionIcon)
                    } else {
                        binding.leftActionIcon.setImageDrawable(errorPlaceholder)
                    }
                }
                NavBar.Icons.backArrow -> {
                    setMargins(4, 4)
                    val backDrawable = Utils.getDrawable(context, R.drawable.ic_back_button)
                    Glide.with(activity).load(backDrawable).override(iconPixelSize, iconPixelSize)
                        .into(binding.leftActionIcon)

                }
                NavBar.Icons.menu -> {
                    val menuDrawable = Utils.getDrawable(context, R.drawable.ic_menu_open)
                    binding.leftActionIcon.setImageDrawable(menuDrawable)
                }
                NavBar.Icons.notification -> {
                    val notificationDrawable = Utils.getDrawable(context, R.drawable.circle_red)
                    binding.leftActionIcon.setImageDrawable(notificationDrawable)
                }
                NavBar.Icons.close -> {
                    setMargins(4, 4)
                    val backDrawable = Utils.getDrawable(context, R.drawable.ic_close_button)
                    Glide.with(activity).load(backDrawable).override(iconPixelSize, iconPixelSize)
                        .into(binding.leftActionIcon)
                }
                else -> hideLeftActionIcon()
            }
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }
    }

    
    /**
     * Wraps the listener so that each tap disables leftAction, runs the listener and re-enables
     * the button after 800 ms. A null listener still replaces the previous handler, and taps then
     * only do the disable and re-enable.
     */
    public fun setLeftActionIconClickListener(leftListener: OnClickListener?) {
        binding.leftAction.setOnClickListener { v: View? ->
            binding.leftAction.isEnabled = false
            leftListener?.onClick(v)
            Handler().postDelayed(Runnable { binding.leftAction.isEnabled = true }, 800)
        }
        // Enables the button at once, so a new listener works even while an earlier tap's delayed
        // re-enable is still pending.
        binding.leftAction.isEnabled = true
    }

    
    /**
     * Both values are in dp. The second one becomes the right margin, not an extra left margin.
     * For example, setMargins(16, 0) gives navbarContainer a 16 dp left margin and no right
     * margin. The new params hold only the size and margins, so they replace any constraints the
     * container had.
     */
    fun setMargins(leftMargin: Int, extraleftMargin: Int) {
        val params = ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        val leftPixels: Int = Utils.convertDpToPixel(leftMargin.toFloat(), appContext)
        val extraLeftPixels: Int = Utils.convertDpToPixel(extraleftMargin.toFloat(), appContext)
        params.setMargins(leftPixels, 0, extraLeftPixels, 0)
        binding.navbarContainer.layoutParams = params
        invalidate()
        requestLayout()
    }

    
    /**
     * The icon is set first, then the listener. The listener is replaced even when the icon was
     * unchanged or null.
     */
    fun setRightActionIcon(rightIcon: NavBar.Icons?, rightListener: OnClickListener?) {
       setRightActionIcon(rightIcon)
        setRightIconClickListener(rightListener)
    }

    
    /**
     * Null hides only the text view and leaves rightAction as it was. Showing text clears
     * rightIcon, so a later setRightActionIcon loads and shows the icon again.
     */
    fun setRightActionText(text: String?) {
        if (text == null) {
            binding.rightActionText.visibility = GONE
            return
        }
        binding.rightAction.visibility = VISIBLE
        binding.rightActionIcon.visibility = GONE
        rightIcon = null
        binding.rightActionText.visibility = VISIBLE
        binding.rightActionText.text = text
    }

    
    /**
     * Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB". An unparseable string
     * throws, the exception is swallowed here, and the text color stays as it was.
     */
    fun setRightActionTextColor(color: String) {
        try {
            binding.rightActionText.setTextColor(android.graphics.Color.parseColor(color))
        } catch (e: java.lang.Exception) {
        }
    }

    
    /**
     * Takes a packed ARGB color int rather than a resource id.
     */
    fun setRightActionTextColor(color: Int) {
        try {
            binding.rightActionText.setTextColor(color)
        } catch (e: java.lang.Exception) {
        }
    }

    
    /**
     * Same guard as the left action: disable on tap, run the listener, and re-enable after 800 ms.
     * Enabling at once lets the new handler take taps straight away.
     */
    fun setRightIconClickListener(rightListener: OnClickListener?) {
        binding.rightAction.setOnClickListener { v: View? ->
            binding.rightAction.isEnabled = false
            rightListener?.onClick(v)
            Handler().postDelayed(Runnable { binding.rightAction.isEnabled = true }, 800)
        }
        binding.rightAction.isEnabled = true
    }

    
    fun setRightActionTextBold() {
        fontProvider.setFont(binding.rightActionText, "Poppins-Bold")
    }

    
    /**
     * Null hides the whole right action but leaves rightIcon as it was. A non-null icon switches
     * the button into icon mode, hiding the text and showing the icon and its container. Sizes
     * passed to convertDpToPixel are 44 for share, 16 for add, and 24 for request and map.
     */
    fun setRightActionIcon(rightIcon: NavBar.Icons?) {
        if (rightIcon == null) {
            binding.rightAction.visibility = GONE
            return
        }
        if (this.rightIcon != null && this.rightIcon === rightIcon) return
        this.rightIcon = rightIcon
        binding.rightActionText.visibility = GONE
        binding.rightActionIcon.visibility = VISIBLE
        binding.rightAction.visibility = VISIBLE
        try {
            when (rightIcon) {
                NavBar.Icons.share -> {
                    val shareDrawable = Utils.getDrawable(context, R.drawable.ic_share)
                    val sharePixelSize: Int = Utils.convertDpToPixel(44f, context)
                    Glide.with(this).load(shareDrawable).override(sharePixelSize, sharePixelSize)
                        .into(binding.rightActionIcon)
                }
                NavBar.Icons.add -> {
                    val addDrawable = Utils.getDrawable(context, R.drawable.ic_plus)
                    val addPixelSize: Int = Utils.convertDpToPixel(16f, context)
                    Glide.with(this).load(addDrawable).override(addPixelSize, addPixelSize)
                        .into(binding.rightActionIcon)
                }
                NavBar.Icons.request -> {
                    val request: Drawable = Utils.getDrawable(context, R.drawable.ic_new_request_symbol)
                    val requestSize: Int = Utils.convertDpToPixel(24f, context)
                    Glide.with(this).load(request).override(requestSize, requestSize)
                        .into(binding.rightActionIcon)
                }
                NavBar.Icons.map -> {
                    val map: Drawable = Utils.getDrawable(context, R.drawable.ic_map)
                    val mapSize: Int = Utils.convertDpToPixel(24f, context)
                    Glide.with(this).load(map).override(mapSize, mapSize)
                        .into(binding.rightActionIcon)
                }
                else -> binding.rightAction.visibility = GONE
            }
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }
    }

    
    /**
     * Shows the solo text and hides both title lines through showSoloText.
     */
    fun setSoloText(s: String?) {
        binding.soloText.text = s
        showSoloText()
    }

    
    /**
     * The support icon is loaded by Glide at the size from a 30 passed to convertDpToPixel.
     */
    fun setSupportActionIcon(drawable: Drawable?) {
        val sharePixelSize: Int = Utils.convertDpToPixel(30f, context)
        Glide.with(this).load(drawable).override(sharePixelSize, sharePixelSize)
            .into(binding.supportActionIcon)
    }

    
    /**
     * Colors both title lines and applies the tint as a color filter to the three icons. The right
     * action text and the solo text keep their colors.
     */
    fun setTint(tint: Int) {
        binding.activityTitleHeader.setTextColor(tint)
        binding.activityTitleBody.setTextColor(tint)
        binding.rightActionIcon.setColorFilter(tint)
        binding.leftActionIcon.setColorFilter(tint)
        binding.supportActionIcon.setColorFilter(tint)
    }

    
    /**
     * Only the tint changes, to R.color.transparent or R.color.AG_Black. The background is not
     * touched.
     */
    fun setTransparent(transparent: Boolean) {
        if (transparent) {
            setTint(Utils.getColor(context, R.color.transparent))
        } else {
            setTint(Utils.getColor(context, R.color.AG_Black))
        }
        requestLayout()
    }

    
    fun showBody() {
        binding.activityTitleBody.visibility = VISIBLE
    }

    
    fun showLeftActionIcon() {
        binding.leftActionIcon.visibility = VISIBLE
        binding.leftAction.isEnabled = true
    }

    
    /**
     * The support dot is refreshed from preferences only while the support button is visible.
     * Otherwise the dot is left alone.
     */
    fun showRightActionIcon() {
        if (binding.supportAction.visibility == VISIBLE) {
            binding.notificationDot.visibility = if (preferences.hasSupportNotification()) VISIBLE else GONE
        }
        binding.rightAction.visibility = VISIBLE
        binding.rightAction.isEnabled = true
    }

    
    /**
     * false uses INVISIBLE rather than GONE, so the shadow keeps its space in the layout.
     */
    fun showShadow(b: Boolean) {
        if (b) binding.shadow.visibility = VISIBLE else binding.shadow.visibility = INVISIBLE
    }

    
    fun showSoloText() {
        binding.soloText.visibility = VISIBLE
        hideTitle()
        hideBody()
    }

    
    fun showTitle() {
        binding.activityTitleHeader.visibility = VISIBLE
    }

    
    /**
     * Returns early only when the text matches and the solo view is already visible. When the
     * current text is blank, the new text is set and shown at once, with a slide-out for blank
     * input or a fade-in otherwise. When there is old text, showSoloText runs as the slide-out
     * starts, and the new text slides in from the bottom only in onAnimationEnd.
     */
    fun showSoloTextWithAnim(soloText: String?) {
        if (binding.soloText.text.toString() == soloText
            && binding.soloText.visibility == VISIBLE
        ) {
            return
        }
        if (TextUtils.isBlank(binding.soloText.text.toString())) {
            if (TextUtils.isBlank(soloText)) {
                val animationout = AnimationUtils.loadAnimation(appContext, R.anim.slide_out_top)
                animationout.setAnimationListener(object : AnimationListener {
                    
                    
                    override fun onAnimationEnd(animation: Animation) {
                        hideBody()
                    }

                    override fun onAnimationRepeat(animation: Animation) {}

                    override fun onAnimationStart(animation: Animation) {}
                })
                binding.soloText.startAnimation(animationout)
                binding.soloText.setText(soloText)
                showSoloText()
            } else {
                val animationin = AnimationUtils.loadAnimation(appContext, R.anim.fade_in)
                binding.soloText.startAnimation(animationin)
                binding.soloText.setText(soloText)
                showSoloText()
            }
        } else {
            val animationout = AnimationUtils.loadAnimation(appContext, R.anim.slide_out_top)
            animationout.setAnimationListener(object : AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    val animationin = AnimationUtils.loadAnimation(appContext, R.anim.slide_in_bottom)
                    binding.soloText.startAnimation(animationin)
                    binding.soloText.setText(soloText)
                }

                override fun onAnimationRepeat(animation: Animation) {}

                override fun onAnimationStart(animation: Animation) {
                    showSoloText()
                }
            })
            binding.soloText.startAnimation(animationout)
        }
    }

    
    /**
     * ThreadMode.MAIN delivers the event on the main thread whatever thread posted it, which is
     * needed to touch views. The flag is written with apply(), which stores it in the background
     * without blocking.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showSupportNotification(event: SupportMessageReply) {
        preferences.sharedPreferences.edit().putBoolean("SupportNotification", event.isHasMessages).apply()
        // The dot is visible only when the event reports messages and the support button is
        // visible.
        binding.notificationDot.visibility =
            if (event.isHasMessages) if (binding.supportAction.visibility == VISIBLE) VISIBLE else GONE else GONE
    }

    /**
     * setLeftActionIcon draws the profile, backArrow, menu, notification and close icons, and
     * setRightActionIcon draws share, add, request and map. A setter given an icon from the other
     * side hides its action.
     */
    enum class Icons {
        profile, backArrow, menu, notification, close, share, add, request, map
    }

    /**
     * A callback contract for hosts that drive a bar. NavBar itself never calls these methods.
     * onUpdateClicked has an empty default body, so implementers may leave it out.
     */
    interface listener {
        fun showText(show: Boolean, animate: Boolean)
        fun setNavbarTitleHeader(name: String?)
        fun setNavbarTitleBody(name: String?)
        fun setOnClick(listener: OnClickListener?)
        /** A form's Save: the host saves the user as the form has it. */
        fun onUpdateClicked() {}
    }

}

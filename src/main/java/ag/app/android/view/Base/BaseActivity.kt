/*
 * Serves as a shared base for screens. It injects dependencies, locks portrait orientation, tracks
 * connectivity through Merlin, and answers app-wide EventBus events with dialogs, top snackbars or
 * the support screen. Merlin listeners are registered in onCreate. The Merlin service is bound in
 * onStart and unbound in onStop, which also clears the listener lists; merlinListenersCleared then
 * tells the next onStart to register them again. EventBus subscription lasts only from onResume to
 * onPause, so the @Subscribe handlers fire only while the screen is in the foreground. Snackbar
 * requests pass through type strings that pick colours and an icon before TopSnackbar is built on
 * the main looper.
 */
package ag.app.android.view.Base

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Database.UserDb
import ag.app.android.Control.Dialog.ConfirmationDialog
import ag.app.android.Control.Logging.AGLogger
import ag.app.android.Control.Preferences
import ag.app.android.Control.PreferencesStringToken
import ag.app.android.Event.CooldownMessage
import ag.app.android.Event.HideSupportFragment
import ag.app.android.Event.InternetConnectionChangedEvent
import ag.app.android.Event.LogoutUserMessage
import ag.app.android.Event.NoKeychainEvent
import ag.app.android.Event.SeosConnectionErrorEvent
import ag.app.android.Event.ShowHotelAreaEvent
import ag.app.android.Event.ShowSupportFragment
import ag.app.android.Event.SupportMessageReply
import ag.app.android.Fonts.FontProvider
import ag.app.android.Integration.OneSignal.OneSignalManager
import ag.app.android.Integration.api.ApiCallback
import ag.app.android.Integration.api.ApiError
import ag.app.android.Integration.api.V2SecurityApi
import ag.app.android.Integration.api.V2UserApi
import ag.app.android.Model.Layout.CustomSnackbarMessage
import ag.app.android.Model.Response.ServerErrorResponse
import ag.app.android.R
import ag.app.android.Utils.TextUtils
import ag.app.android.Utils.Utils
import ag.app.android.mvp.View
import ag.app.android.view.GenericInterfaces.Error
import ag.app.android.view.GenericInterfaces.Success
import ag.app.android.view.Components.TopSnackbar.TopSnackbar
import ag.app.android.view.Hotel.CheckIn.CheckInActivity
import ag.app.android.view.Support.ProfileSupport.SupportActivity
import ag.app.android.view.Support.SupportRequestSheetFragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.text.SpannableString
import android.util.Log
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.novoda.merlin.BindCallbackManager
import com.novoda.merlin.Bindable
import com.novoda.merlin.ConnectCallbackManager
import com.novoda.merlin.Connectable
import com.novoda.merlin.DisconnectCallbackManager
import com.novoda.merlin.Disconnectable
import com.novoda.merlin.Endpoint
import com.novoda.merlin.Merlin
import com.novoda.merlin.MerlinService
import com.novoda.merlin.MerlinServiceBinder
import com.novoda.merlin.NetworkStatus
import com.novoda.merlin.Register
import com.novoda.merlin.Registrar
import com.novoda.merlin.ResponseCodeValidator

import javax.inject.Inject

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

public open class BaseActivity : AppCompatActivity(), Connectable, Disconnectable, Bindable,
    BaseActivityView, View, Success, Error {
    @Inject
    lateinit var agLogger: AGLogger

    @Inject
    lateinit var oneSignalManager: OneSignalManager

    /**
     * Built in onCreate; onStart and onStop reach into its binder and registrar directly, so they
     * depend on onCreate having run first.
     */
    lateinit var merlin: Merlin
    /**
     * Read by ReconnectRunnable to check the active network after a delay; null if the system
     * service lookup returned null.
     */
    @JvmField
    var connectivityManager: ConnectivityManager? = null
    /**
     * Views handed to Utils.screenShot when support is opened; entries may be null.
     */
    @JvmField
    var viewsToBlur = ArrayList<android.view.View?>()
    /**
     * Sent to SupportActivity under "InfoKey"; a repeated key overwrites the earlier value, and
     * HashMap also accepts a null key.
     */
    @JvmField
    val supportAdditionalContent = HashMap<String?, String?>()
    /**
     * Sent to SupportActivity under "SubContextKey".
     */
    @JvmField
    var subSupportFeatureContext: String? = null
    /**
     * Sent to SupportActivity under "MainContextoKey".
     */
    @JvmField
    var supportFeatureContext: String? = null
    /**
     * Epoch milliseconds of the last Seos connection error dialog, reloaded from shared
     * preferences on every event.
     */
    @JvmField
    var lastSeosConnectionErrorTime: Long = 0
    /**
     * True only between onStop clearing the registrar lists and the next onStart registering
     * again; the registration in onCreate leaves it false.
     */
    private var merlinListenersCleared = false

    @Inject
    lateinit var userDb: UserDb

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var v2UserApi: V2UserApi

    @Inject
    lateinit var v2SecurityApi: V2SecurityApi

    @Inject
    lateinit var fontProvider: FontProvider

    @SuppressLint("SourceLockedOrientationActivity")
    public override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes right after super.onCreate so that every later step, and subclass code
        // running after super, can use preferences and the APIs.
        super.onCreate(savedInstanceState)
        (application as AeroGuestApplication).component.inject(this)

        try {
            // A failure here is only printed, so the activity keeps whatever orientation it
            // already had.
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
            e.printStackTrace()
        }

        connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

        val responseCodeValidator = ResponseCodeValidator.CaptivePortalResponseCodeValidator()

        // Each register holds one kind of listener; the same instance goes to its callback
        // manager, which notifies it, and to the Registrar, through which onStop clears it.
        val connectCallbackRegister = Register<Connectable>()
        val connectCallbackManager = ConnectCallbackManager(connectCallbackRegister)

        val disconnectCallbackRegister = Register<Disconnectable>()
        val disconnectCallbackManager = DisconnectCallbackManager(disconnectCallbackRegister)

        val bindCallbackRegister = Register<Bindable>()
        val bindCallbackManager = BindCallbackManager(bindCallbackRegister)

        // The binder keeps this activity as its context and the captive-portal validator, both of
        // which onStart reuses when it rebuilds the service connection.
        val merlinServiceBinder = MerlinServiceBinder(
            this,
            connectCallbackManager,
            disconnectCallbackManager,
            bindCallbackManager,
            responseCodeValidator
        )
        val merlinRegistrar =
            Registrar(
                connectCallbackRegister,
                disconnectCallbackRegister,
                bindCallbackRegister
            )

        merlin = Merlin(
            merlinServiceBinder,
            merlinRegistrar
        )

        // These registrations happen in onCreate and again in onStart after onStop clears all three lists.
        merlin.registerBindable(this)
        merlin.registerDisconnectable(this)
        merlin.registerConnectable(this)

        // Caps large system font scaling back to the default size
        val config = resources.configuration
        // Example: a system scale of 1.3 exceeds 1.125 and is reset to 1.0, so scaledDensity
        // becomes equal to density; a scale of 1.1 is left as it is.
        if (config.fontScale > 1.125f) {
            config.fontScale = 1.0f
            val metrics = resources.displayMetrics
            val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            if (wm != null) {
                // Metrics are refreshed from the display before scaledDensity is recomputed, so
                // the override starts from current values.
                wm.getDefaultDisplay().getMetrics(metrics)
                metrics.scaledDensity = config.fontScale * metrics.density
                baseContext.resources.updateConfiguration(config, metrics)
            }

        }

        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator?
    }

    public override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so no handler in this class runs while the
        // activity is paused.
        Log.d("connectiontest", "REMOVE")
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    public override fun onResume() {
        super.onResume()

        // EventBus rejects a second registration of the same subscriber, so the check lets
        // repeated resumes pass without error.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Posted after registering, so each resume tells subscribers whether a support
        // notification is pending.
        if (preferences != null) {
            EventBus.getDefault()
                .post(SupportMessageReply(preferences!!.hasSupportNotification()))
        }
    }

    public override fun onStart() {
        super.onStart()
        // On the first start this is false because onCreate already registered; after every onStop
        // it is true.
        if (merlinListenersCleared) {
            merlin.registerBindable(this)
            merlin.registerDisconnectable(this)
            merlin.registerConnectable(this)
            merlinListenersCleared = false
        }
        // Binds the Merlin connectivity service
        val merlinServiceBinder = merlin.merlinServiceBinder
        // onStop nulls the connection after unbinding, so each restart builds a fresh one aimed at
        // the captive-portal endpoint, reusing the binder's context, listener holder and
        // validator.
        if (merlinServiceBinder.merlinServiceConnection == null) {
            merlinServiceBinder.merlinServiceConnection = MerlinServiceBinder.MerlinServiceConnection(
                merlinServiceBinder.context,
                merlinServiceBinder.listenerHolder,
                Endpoint.CAPTIVE_PORTAL_ENDPOINT,
                merlinServiceBinder.validator
            )
        }
        val intent = Intent(merlinServiceBinder.context, MerlinService::class.java)
        // BIND_AUTO_CREATE creates MerlinService if it is not running; the binder's context is
        // this activity, so the binding belongs to it.
        merlinServiceBinder.context.bindService(
            intent,
            merlinServiceBinder.merlinServiceConnection,
            Context.BIND_AUTO_CREATE
        )
        Log.d("connectiontest", "ADD")
    }

    public override fun onStop() {
        super.onStop()
        // Unbinds the Merlin connectivity service and clears its listeners
        val merlinServiceBinder = merlin.merlinServiceBinder
        // unbindService throws IllegalArgumentException for a connection that is not bound, so it
        // is called only when the service reports being bound and a connection exists.
        if (MerlinService.isBound) {
            val merlinServiceConnection = merlinServiceBinder.merlinServiceConnection
            if (merlinServiceConnection != null) {
                merlinServiceBinder.context.unbindService(merlinServiceConnection)
                merlinServiceBinder.context.stopService(
                    Intent(merlinServiceBinder.context, MerlinService::class.java)
                )
                // Nulling the connection makes the next onStart create a new one.
                merlinServiceBinder.merlinServiceConnection = null
            }
        }
        // The registrar lists are nullable; clearing all three stops callbacks to this activity
        // until onStart registers it again.
        val registrar = merlin.registrar
        registrar.connectables?.clear()
        registrar.disconnectables?.clear()
        registrar.bindables?.clear()
        merlinListenersCleared = true
    }

    override fun onBind(status: NetworkStatus) {
        // An available status records nothing here; an unavailable one leaves the decision to
        // ReconnectRunnable two seconds later.
        if (!status.isAvailable) {
            val handler = Handler(mainLooper)
            handler.postDelayed(ReconnectRunnable(this), 2000)
        }
    }

    override fun onConnect() {
        // The event is posted only on a change from "Disconnected"; with no saved status, or when
        // the status is already "Connected", nothing is posted.
        if (preferences?.internetStatus != null && preferences?.internetStatus.equals("Disconnected")) {
            EventBus.getDefault().post(InternetConnectionChangedEvent())
        }
        preferences.setInternetStatus("Connected")

        // The no-argument Handler binds to the calling thread's looper, so this line needs
        // onConnect to run on a thread that has one.
        Handler().postDelayed(ConnectRunnable(this), 1000)

    }

    override fun onDisconnect() {
        val handler = Handler(mainLooper)
        // The status is not changed here: ReconnectRunnable writes "Disconnected" only if the
        // network is still down after two seconds, so a short drop that recovers in time leaves it
        // alone.
        handler.postDelayed(ReconnectRunnable(this), 2000)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onNoKeychainEvent(event: NoKeychainEvent?) {
        // No dialog is shown for an activity that is already finishing.
        if (isFinishing) {
            return
        }

        val errorDialog = ConfirmationDialog.Builder(this, fontProvider)
        errorDialog.title = Utils.getString(this, R.string.common_error)
        errorDialog.infoText = Utils.getString(this, R.string.common_signUserOut)
        errorDialog.confirmationText = Utils.getString(this, R.string.common_signOut)
        errorDialog.confirmationDialogListener = object : ConfirmationDialog.ConfirmationDialogListener {
            override fun onActionConfirmed() {
                // The current user is read when the user confirms, not when the event arrives.
                val user = preferences.getCurrentUser()

                // The OneSignal logout runs before the server request is queued and does not wait
                // for it.
                oneSignalManager.logoutUser()

                v2SecurityApi.logoutUser(user.phoneNumber, preferences.getDevId())
                    .enqueue(object : ApiCallback<ResponseBody>() {
                        /** Clears the token and posts the logout, whatever the server answered. */
                        fun signOut() {
                            preferences.setToken("")
                            val message = LogoutUserMessage()
                            message.reason = "No keychain"
                            EventBus.getDefault().post(message)
                        }

                        override fun onSuccess(response: ResponseBody?) {
                            val successResponse = response as ResponseBody
                            signOut()
                            // Closing the body releases the underlying HTTP connection; it happens
                            // after the local sign-out.
                            successResponse.close()
                        }

                        override fun onError(apiError: ApiError) = signOut()

                        override fun onCustomServerError(customServerErrorResponse: ServerErrorResponse) = signOut()
                    })
            }
        }

        errorDialog.show()
    }

    /**
     * Does nothing in this class; it is open so that subclasses can react.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun hideSupportFragmentEvent(hideSupportFragment: HideSupportFragment) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun showCooldownError(cooldownMessage: CooldownMessage) {
        if (isFinishing) {
            return
        }

        val errorDialog = ConfirmationDialog.Builder(this, fontProvider)
        // TextUtils turns the cooldown time into text, which fills the format argument of
        // common_cooldownMessage.
        errorDialog.title = Utils.getString(
            this, R.string.common_cooldownMessage,
            TextUtils.getCoolDownTimeString(this, cooldownMessage.cooldownTime)
        )
        errorDialog.image = Utils.getDrawable(this, R.drawable.ic_circle_with_exclamation_mark)
        errorDialog.confirmationText = Utils.getString(this, R.string.common_ok)
        errorDialog.show()
    }

    override fun showError(error: String?) {
        // Goes through the String overload, where "ErrorSnackBar" means light red background, red
        // text and the error icon.
        showSnackbar(error, "ErrorSnackBar")
    }

    override fun showSuccess(msg: String?) {
        showSnackbar(msg, "SuccessSnackBar")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun showHotelAreaEvent(showHotelAreaEvent: ShowHotelAreaEvent) {
        // Always uses the blue information style, whatever the event carries.
        showSnackbar(showHotelAreaEvent.message, "InformationSnackBar")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public open fun showSupportFragmentEvent(showSupportFragment: ShowSupportFragment?) {
        // A screenshot with viewsToBlur is stored under "SUPPORT_IMAGE" before support opens; if
        // screenShot throws, null is passed to the encoder instead, and the support screen still
        // opens.
        userDb.db.putData("SUPPORT_IMAGE", Utils.base64EncodeBitmap(try { Utils.screenShot(this, viewsToBlur) } catch (e: Exception) { null }))

        val intent = Intent(this, SupportActivity::class.java)
        // putExtra takes the HashMap as a Serializable, so later changes to
        // supportAdditionalContent do not reach the started activity.
        intent.putExtra("InfoKey", supportAdditionalContent)
        intent.putExtra("SubContextKey", subSupportFeatureContext)
        intent.putExtra("MainContextoKey", supportFeatureContext)

        if (showSupportFragment != null) {
            val ticketId = showSupportFragment.ticketId
            if (ticketId != null) {
                intent.putExtra("TicketKey", ticketId)
            }
            val fromError = showSupportFragment.fromError
            // "ContextKey" is added only when fromError is true, so its absence stands for false.
            if (fromError) {
                intent.putExtra("ContextKey", fromError)
            }
        }
        startActivity(intent)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public open fun showSnackbarMessageEvent(customSnackbarMessage: CustomSnackbarMessage) {
        val fragment: Fragment? =
            supportFragmentManager.findFragmentByTag("SupportRequestFragment")

        // While the support request sheet is attached under the tag "SupportRequestFragment",
        // snackbar events are dropped rather than shown over it.
        if(fragment is SupportRequestSheetFragment){
            return
        }
        // There are three paths. A spannable message keeps its styling and uses its type.
        // Otherwise, a non-blank type wraps the plain text in a SpannableString. With no type, the
        // message's own background colour and image are used, with white text and the image shown.
        if (customSnackbarMessage.spannableMessage != null) {
            showSnackbar(
                customSnackbarMessage.spannableMessage,
                customSnackbarMessage.snackbarType,
                customSnackbarMessage.intent
            )
        } else if (!TextUtils.isBlank(customSnackbarMessage.snackbarType)) {
            showSnackbar(
                SpannableString(customSnackbarMessage.message),
                customSnackbarMessage.snackbarType,
                customSnackbarMessage.intent
            )
        } else {
            showSnackbar(
                customSnackbarMessage.message,
                customSnackbarMessage.backgroundColor,
                R.color.AG_PureWhite,
                customSnackbarMessage.imageId,
                true
            )
        }
    }

    fun showSnackbar(
        message: SpannableString?,
        snackbarType: String?,
        intent: Intent?
    ) {
        // An unknown or null type shows nothing. Of the five types here, only "ErrorSnackBar"
        // passes shouldAddImage as true, and every type passes the intent on for tap handling.
        when (snackbarType) {
            "ErrorSnackBar" -> showTextMessage(
                message,
                R.color.AG_LightRed,
                R.color.AG_Red,
                R.drawable.ic_error_toast,
                true,
                intent

            )
            "SuccessSnackBar" -> showTextMessage(
                message,
                R.color.AG_LightGreen,
                R.color.AG_Green,
                R.drawable.ic_success_toast,
                false,
                intent
            )
            "InformationSnackBar" -> {
                showTextMessage(
                    message,
                    R.color.AG_LightBlue,
                    R.color.AG_Blue,
                    R.drawable.ic_info_toast,
                    false,
                    intent
                )
            }
            "LoyaltySnackBarType" -> {
                showTextMessage(
                    message,
                    R.color.AG_LightYellow,
                    R.color.AG_Yellow,
                    R.drawable.ic_warn_toast,
                    false,
                    intent)
            }
            "PaymentErrorSnackBarType" -> {
                showTextMessage(
                    message,
                    R.color.AG_LightRed,
                    R.color.AG_Red,
                    R.drawable.ic_error_toast,
                    false,
                    intent
                )
            }
        }
    }

    override fun showSnackbar(message: String?, snackbarType: String) {
        // Unlike the spannable overload, this one accepts "VerifySnackBarType", styled like
        // success, but not "PaymentErrorSnackBarType". It passes shouldAddImage as false for every
        // type and never attaches an intent; unmatched types show nothing.
        when (snackbarType) {
            "ErrorSnackBar" -> showSnackbar(
                message,
                R.color.AG_LightRed,
                R.color.AG_Red,
                R.drawable.ic_error_toast,
                false
            )
            "SuccessSnackBar" -> showSnackbar(
                message,
                R.color.AG_LightGreen,
                R.color.AG_Green,
                R.drawable.ic_success_toast,
                false
            )
            "VerifySnackBarType" -> showSnackbar(
                message,
                R.color.AG_LightGreen,
                R.color.AG_Green,
                R.drawable.ic_success_toast,
                false
            )
            "InformationSnackBar" -> {
                showSnackbar(
                    message,
                    R.color.AG_LightBlue,
                    R.color.AG_Blue,
                    R.drawable.ic_info_toast,
                    false
                )
            }
            "LoyaltySnackBarType" -> {
                showSnackbar(
                    message,
                    R.color.AG_LightYellow,
                    R.color.AG_Yellow,
                    R.drawable.ic_warn_toast,
                    false
                )
            }
        }
    }

    override fun showSnackbar(
        message: String?,
        backgroundColor: Int,
        textColor: Int,
        imageId: Int,
        shouldAddImage: Boolean
    ) {
        // The root view is captured on the calling thread, while the snackbar is built in a post
        // to the main looper, so callers on any thread can use this method.
        val rootView = window.decorView.rootView
        val duration = 0
        Handler(applicationContext.mainLooper)
            .post(Runnable {
                val topSnackbar = TopSnackbar
                    .make(
                        rootView,
                        message,
                        -2,
                        imageId,
                        backgroundColor,
                        textColor,
                        shouldAddImage
                    )

                if (duration == 0) {
                    topSnackbar.mDuration = duration
                } else {
                    topSnackbar.mDuration = 0
                }

                // Tapping the snackbar dismisses it.
                topSnackbar.mView
                    .setOnClickListener(android.view.View.OnClickListener { topSnackbar.dispatchDismiss(3) })

                topSnackbar.show()
            }
            )
    }

    fun showTextMessage(
        message: SpannableString?,
        backgroundColor: Int,
        textColor: Int,
        imageId: Int,
        shouldAddImage: Boolean,
        intent: Intent?
    ) {
        val rootView = window.decorView.rootView
        val duration = -2
        Handler(applicationContext.mainLooper)
            .post(Runnable {
                val topSnackbar = TopSnackbar
                    .make(
                        rootView,
                        message,
                        0,
                        imageId,
                        backgroundColor,
                        textColor,
                        shouldAddImage
                    )

                if (duration == 0) {
                    topSnackbar.mDuration = duration
                } else {
                    topSnackbar.mDuration = 0
                }

                val view = topSnackbar.mView
                // A tap opens the intent, except in CheckInActivity or when there is no intent; in
                // those cases a tap dismisses the snackbar. Example: an error snackbar with an
                // intent, shown in CheckInActivity, only dismisses.
                if (intent != null && this !is CheckInActivity) {
                    view.setOnClickListener {
                        startActivity(intent)
                    }
                } else {
                    view.setOnClickListener(android.view.View.OnClickListener {
                        topSnackbar.dispatchDismiss(3)
                    })
                }

                topSnackbar.show()
            }
            )
    }

    override fun addViewsToBlur(view: android.view.View?) {
        viewsToBlur.add(view)
    }

    override fun emptyListOfViewsToBlur() {
        // Empties the list in place, so the next support screenshot blurs no views until some are
        // added again.
        val iter = viewsToBlur.iterator()
        while (iter.hasNext()) {
            iter.next()
            iter.remove()
        }
    }

    override fun addAdditionalSupportInformation(infoTitle: String?, infoValue: String?) {
        supportAdditionalContent[infoTitle] = infoValue
    }

    override fun addAdditionalSupportInformation(additionalValuesMap: HashMap<String, String>?) {
        // Values from the given map overwrite existing keys; a null map throws
        // NullPointerException at the !!.
        supportAdditionalContent.putAll(additionalValuesMap!!)
    }

    override fun setSubSupportFeatureContext(featureContext: String?) {
        subSupportFeatureContext = featureContext
    }

    override fun setSupportFeatureContext(featureContext: String?) {
        supportFeatureContext = featureContext
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onNoKeychainEvent(event: SeosConnectionErrorEvent?) {
        if (isFinishing) {
            return
        }

        // The time is stored as a Gson-encoded string. A missing key gives null JSON, which Gson
        // parses to null, and the code then falls back to 0, so the first error always shows.
        val json = preferences.sharedPreferences.getString("SeosConnectionErrorTime", null)
        val type = PreferencesStringToken().type
        val lastConnectionTime: String? = preferences.gson.fromJson<String>(json, type)
        lastSeosConnectionErrorTime = lastConnectionTime?.toLong() ?: 0
        // Example: with the last dialog at 1,000,000 ms, an event at 1,050,000 ms is 50,000 ms
        // later and shows nothing; an event at 1,070,000 ms is more than 60,000 ms later, so the
        // dialog shows and the new time is saved.
        if (System.currentTimeMillis() - lastSeosConnectionErrorTime > 60000) {
            lastSeosConnectionErrorTime = System.currentTimeMillis()
            // apply writes to disk in the background, but the in-memory preferences hold the new
            // value at once, so an event right after this one is limited too.
            preferences.sharedPreferences.edit()
                .putString("SeosConnectionErrorTime", preferences.gson.toJson(lastSeosConnectionErrorTime.toString()))
                .apply()
            val errorDialog = ConfirmationDialog.Builder(this, fontProvider)
            errorDialog.title = Utils.getString(this, R.string.common_error)
            errorDialog.infoText = Utils.getString(this, R.string.seos_connectionError)
            errorDialog.show()
        }
    }
}

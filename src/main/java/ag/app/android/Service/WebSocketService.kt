/*
 * Keeps one OkHttp WebSocket open for the current user: it authenticates when the socket opens,
 * sends an ACK for each parsed text message and then routes the message by its type to a handler.
 * A client must first call WebSocketBinder.getService, which fills in the preferences, logger,
 * Gson and OkHttpClient, and only then startService, which reads identity values from preferences
 * and opens the socket. Those identity fields are shared with the listener, which copies them into
 * every outgoing JSON payload. The connected and restartConnection flags are shared across
 * callbacks, and onClosed reconnects once when restartConnection is true.
 */
package ag.app.android.Service

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Logging.AGLogger
import ag.app.android.Control.Preferences
import ag.app.android.Handler.BookingReceivedHandler
import ag.app.android.Handler.Chat.ChatHandler
import ag.app.android.Handler.Handler
import ag.app.android.Handler.Key.DormaKaba.DormaKabaEndpointCreatedHandler
import ag.app.android.Handler.Key.DormaKaba.DormaKabaKeyCreatedHandler
import ag.app.android.Handler.Key.KeyInfoVideoHandler
import ag.app.android.Handler.Key.Salto.SaltoKeyCreatedHandler
import ag.app.android.Handler.Key.Seos.SeosCredentialStatusHandler
import ag.app.android.Handler.Key.Seos.SeosEndpointStatusHandler
import ag.app.android.Handler.Key.Seos.SeosInvitationHandler
import ag.app.android.Handler.Key.onity.OnityEndpointCreatedHandler
import ag.app.android.Handler.Key.onity.OnityKeyCreatedHandler
import ag.app.android.Handler.Request.RequestHandler
import ag.app.android.Handler.Snap.SnapCheckInHandler
import ag.app.android.Handler.Support.SupportHandler
import ag.app.android.Handler.WebsocketHandlerFactory
import ag.app.android.Model.WebSocket.WebSocketResponse
import ag.app.android.Utils.TextUtils

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log

import com.google.gson.Gson

import java.net.Proxy
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.internal.ws.RealWebSocket

import okio.ByteString

import org.json.JSONException
import org.json.JSONObject

class WebSocketService : Service() {

    /**
     * Assigned in WebSocketBinder.getService from the application component, so startService and
     * the listener need getService to have run first.
     */
    @Inject lateinit var logger: AGLogger
    @Inject lateinit var preferences: Preferences

    /**
     * Returned by every onBind call; its getService prepares the lateinit fields before the
     * service is used.
     */
    val invitationCodeBinder =
        WebSocketBinder()

    /**
     * Copied in startService and sent with the auth and ACK payloads; they stay null when
     * preferences hold no current user.
     */
    var userId: String? = null
    var token: String? = null
    var devId: String? = null
    var phoneNumber: String? = null
    var thirdPartyId: String? = null
    /**
     * Set true in onOpen and false in onFailure and onClosed.
     */
    var connected = false
    /**
     * When true at onClosed, startService opens a new socket and the flag is reset, so each
     * request gives one reconnect.
     */
    var restartConnection = false

    lateinit var gson: Gson
    /**
     * Declared as RealWebSocket, so the result of newWebSocket is cast to it in startService.
     */
    lateinit var ws: okhttp3.internal.ws.RealWebSocket
    /**
     * Overwritten by every text message, so it only reflects the most recent one.
     */
    lateinit var webSocketResponse: WebSocketResponse
    lateinit var client: OkHttpClient

    val factory = WebsocketHandlerFactory()

    /**
     * Requires getService to have run, because it reads preferences and client.
     */
    fun startService() {
        // These locals shadow the fields of the same names and are copied into the fields together
        // below.
        var userId: String? = null
        var phoneNumber: String? = null
        var thirdPartyId: String? = null

        val currentUser = preferences.currentUser

        if (currentUser != null) {
            phoneNumber = currentUser.phoneNumber
            userId = currentUser.userId
            // Facebook id wins over LinkedIn id when both are set; with neither set, thirdPartyId
            // stays null.
            when {
                currentUser.facebookId != null -> thirdPartyId = currentUser.facebookId
                currentUser.linkedInId != null -> thirdPartyId = currentUser.linkedInId
            }
        }

        val token = preferences.token
        val devId = preferences.devId

        this.token = token
        this.userId = userId
        this.phoneNumber = phoneNumber
        this.devId = devId
        this.thirdPartyId = thirdPartyId


        logger.logI("Connecting to websocket")

        Log.i("wstest", "Connecting to websocket")

        val request = Request.Builder()
            .url(AeroGuestApplication.webSocketUrl())
            .build()

        val listener = WebSocketListener()
        // The previous socket is closed with code 1000 before being replaced; its own listener
        // still gets the close callbacks afterwards.
        if (::ws.isInitialized) ws.close(NORMAL_CLOSURE_STATUS, null)
        ws = client.newWebSocket(request, listener) as RealWebSocket

        client.dispatcher.run {
            executorService
        }
    }

    /**
     * Binding does not start the connection; the caller must call getService and then
     * startService.
     */
    override fun onBind(
        intent: Intent?
    ): IBinder? = invitationCodeBinder

    override fun onDestroy() {
        // Cleared before closing so the onClosed caused by this close does not call startService.
        restartConnection = false
        if (::ws.isInitialized) ws.close(NORMAL_CLOSURE_STATUS, null)
        super.onDestroy()
    }

    inner class WebSocketBinder : Binder() {
        /**
         * Builds a new OkHttpClient on every call, replacing any previous one.
         */
        fun getService(): WebSocketService {
            val component = (application as AeroGuestApplication).component

            preferences = component.preferences()
            logger = component.providesLoggerProvider.get()
            gson = Gson()
            webSocketResponse = WebSocketResponse()
            // Zero read and connect timeouts mean an idle socket is never timed out; the
            // 180-second pings keep it alive and detect a dead peer, and NO_PROXY bypasses any
            // system proxy.
            client = OkHttpClient.Builder()
                .readTimeout(0, TimeUnit.SECONDS) // disable timeouts
                .connectTimeout(0, TimeUnit.SECONDS)
                .pingInterval(180, TimeUnit.SECONDS)
                .proxy(Proxy.NO_PROXY)
                .build()

            return this@WebSocketService
        }
    }

    inner class WebSocketListener : okhttp3.WebSocketListener() {

        /**
         * Sends the auth frame first, before the server has sent anything.
         */
        override fun onOpen(webSocket: WebSocket, response: Response) {
            connected = true
            logger.logI("Socket opened sending auth data")
            Log.i("wstest-open", "WebSocketResponseResponse open")
            val auth = JSONObject()
            try {
                // With Android's JSONObject, putting a null value removes the key, so null
                // identity fields are left out of the payload.
                auth.put("UserId", userId)
                auth.put("Token", token)
                auth.put("PhoneNumber", phoneNumber)
                auth.put("DeviceId", devId)
                auth.put("ThirdPartyId", thirdPartyId)
                // Reads preferences again rather than the copied fields: a non-blank token with a
                // current user gives Authenticate, otherwise Support.
                if (!TextUtils.isBlank(preferences.token) && preferences.currentUser != null) {
                    auth.put("Type", "Authenticate")
                } else {
                    auth.put("Type", "Support")
                }
                auth.put("Context", "AG.User")
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // Sent even if building the JSON threw, carrying whatever keys had been put before
            // that.
            webSocket.send(auth.toString())
            // Log the payload without the auth token
            Log.i("wstest", JSONObject(auth.toString()).apply { remove("Token") }.toString())
        }

        /**
         * Parses the message, acknowledges it by messageId and then dispatches it; OkHttp calls
         * this on its reader thread.
         */
        override fun onMessage(webSocket: WebSocket, text: String) {
            Log.i("wstest-mesg", text)

            // Malformed JSON makes gson throw here, before any ACK is sent.
            webSocketResponse = gson.fromJson(text, WebSocketResponse::class.java)

            val messageId: String? = webSocketResponse.messageId

            // Unlike the auth frame, the ACK carries no ThirdPartyId; a null messageId leaves
            // MessageId out.
            val ack = JSONObject()
            try {
                ack.put("UserId", userId)
                ack.put("Token", token)
                ack.put("PhoneNumber", phoneNumber)
                ack.put("DeviceId", devId)
                ack.put("MessageId", messageId)
                ack.put("Type", "ACK")
                ack.put("Context", "AG.User")
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // The ACK goes out before the handler runs, so a failing handler does not stop it.
            webSocket.send(ack.toString())

            // Log the acknowledgement without the auth token
            Log.i("wstest", JSONObject(ack.toString()).apply { remove("Token") }.toString())

            val aeroGuestApplication = application as AeroGuestApplication
            // Pick the handler for the message type
            val handler: Handler? = when (webSocketResponse.type) {
                "BookingClaimed" -> BookingReceivedHandler()
                "SeosEndpointStatusChanged" -> SeosEndpointStatusHandler(text, aeroGuestApplication)
                "SeosCredentialStatusChanged" -> SeosCredentialStatusHandler(text, aeroGuestApplication)
                "DormaKabaKeyCreated" -> DormaKabaKeyCreatedHandler(text, aeroGuestApplication)
                "RequestCreated", "RequestMessageReplyed", "RequestMessageSent" -> RequestHandler(text)
                "OnityEndpointCreated" -> OnityEndpointCreatedHandler(text, aeroGuestApplication)
                "BookingShared" -> BookingReceivedHandler()
                "SupportMessageReply" -> SupportHandler(
                    text,
                    aeroGuestApplication.applicationContext,
                    preferences
                )
                "SendKeyInfoVideo" -> KeyInfoVideoHandler(text, aeroGuestApplication)
                "SeosInvitationRequested" -> SeosInvitationHandler(text, aeroGuestApplication)
                "SnapToJourneyLinked" -> SnapCheckInHandler(text, aeroGuestApplication)
                "SaltoKeyCreated" -> SaltoKeyCreatedHandler(text, aeroGuestApplication)
                "DormaKabaEndpointCreated" -> DormaKabaEndpointCreatedHandler(text, aeroGuestApplication)
                "OnityKeyCreated" -> OnityKeyCreatedHandler(text, aeroGuestApplication)
                "BookingMessageActivitySent", "BookingMessageActivityReplySent" -> ChatHandler(text)
                else -> null
            }
            // Runs synchronously on the socket's callback thread, so later messages wait until it
            // returns.
            handler?.handleMessage()
        }

        /**
         * Binary frames are logged as an error and the socket is closed.
         */
        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            logger.logE("Ws onMessage failed")

            Log.i("wstest-closing", "ByteString received")
            webSocket.close(NORMAL_CLOSURE_STATUS, null)
        }

        /**
         * Replying with 1000 completes the close handshake, after which OkHttp calls onClosed.
         */
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            Log.i("wstest-closing", "Connection closed$reason")
            webSocket.close(NORMAL_CLOSURE_STATUS, null)
        }

        /**
         * OkHttp sends no onClosed after onFailure, so restartConnection does not cause a
         * reconnect on this path.
         */
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            if (t.message != null) {
                logger.logE("Websocket failed ${t.message}")
                Log.i("wstest-fail", t.message!!)
            } else {
                logger.logE("Websocket failed unknown reason")
                Log.i("wstest-fail", "unknown reason")
            }

            if (response != null) {
                Log.d("wstest", "Response: ${response.message}")

                logger.logE("Websocket failed ${response.message}")
            }

            connected = false
            webSocket.close(NORMAL_CLOSURE_STATUS, null)
        }

        /**
         * This is the only place that reconnects, and only when restartConnection is true.
         */
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            connected = false

            if (restartConnection) {
                startService()
                restartConnection = false
            }
        }

    }

    private companion object {
        /**
         * 1000 is the normal-closure status code defined by RFC 6455.
         */
        const val NORMAL_CLOSURE_STATUS = 1000
    }
}

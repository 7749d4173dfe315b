/*
 * Keeps one OkHttp WebSocket open per start request for the payment identified by the intent's
 * "Id" extra. onStartCommand closes any earlier socket, opens a new one to the payment URL, and
 * attaches the inner listener. The listener reads the shared id field and sends it once the socket
 * opens. It turns each text frame into a PaymentWebSocketResponse and posts it on the EventBus,
 * and it closes the socket on binary frames, on close requests and on failure.
 */
package ag.app.android.Service;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Model.WebSocket.Payment.PaymentWebSocketResponse;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.google.gson.Gson;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.internal.ws.RealWebSocket;
import okio.ByteString;

import org.greenrobot.eventbus.EventBus;

public class PaymentWebSocketService extends Service {
    public String                                id;
    public RealWebSocket                         ws;
    public final PaymentWebSocketServiceBinder   invitationCodeBinder = new PaymentWebSocketServiceBinder();
    public OkHttpClient                          client;
    @Inject
    public AGLogger                              logger;
    public boolean connected = false;

    public PaymentWebSocketService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return invitationCodeBinder;
    }

    /** Opens the socket for the bill whose id the intent carries under "Id". */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The logger is taken from the application's component here and is not injected. Both the
        // binary-frame handler and the failure handler use it, so it must be set before the socket
        // is opened.
        logger = ((AeroGuestApplication) getApplication()).component.providesLoggerProvider.get();
        id = intent.getStringExtra("Id");
        // Close code 1000 is the normal WebSocket closure. Closing the earlier socket first stops
        // two open sockets from posting responses for different ids.
        if (ws != null) ws.close(1000, null);
        client = new OkHttpClient();
        ws = (RealWebSocket) client.newWebSocket(new Request.Builder().url(AeroGuestApplication.paymentWebSocketUrl()).build(), new PaymentWebSocketListener());
        // This flag turns true when the connection attempt starts, not when onOpen fires. Only
        // onFailure sets it back to false.
        connected = true;
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (ws != null) ws.close(1000, null);
        super.onDestroy();
    }

    public class PaymentWebSocketServiceBinder extends Binder {
    }

    public class PaymentWebSocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            Log.i("wstest-open","WebSocketResponseResponse open with id " + id);
            // The id is the only frame the service sends. It sends it as soon as the connection
            // opens.
            webSocket.send(id);
        }
        @Override
        public void onMessage(WebSocket webSocket, String text) {
            Log.i("wstest-mesg",text);
            Gson gson = new Gson();
            // Gson returns null for empty text, and the null check skips posting in that case.
            // Text that is not valid JSON makes Gson throw instead.
            PaymentWebSocketResponse response = gson.fromJson(text, PaymentWebSocketResponse.class); // deserializes json into response
            if(response != null) {
                EventBus.getDefault().post(response);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            // Binary frames are not part of the exchange. One is logged as an error and ends the
            // connection.
            logger.logE("Ws onMessage failed");
            Log.i("wstest-closing","ByteString received");
            webSocket.close(1000,null);
        }


        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            Log.i("wstest-closing","Connection closed" + reason);
            // Answering the peer's close with our own close completes the closing handshake.
            webSocket.close(1000, null);
        }


        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            if(t.getMessage() != null) {
                logger.logE("Websocket failed " + t.getMessage());

                Log.i("wstest-fail", t.getMessage());
            }
            else
            {
                logger.logE("Websocket failed unknown reason");

                Log.i("wstest-fail", "unknown reason");

            }
            if(response != null) {
                Log.d("wstest", "Response: " + response.message());
                logger.logE("Websocket failed " + response.message());

            }
            // Closing here and clearing the flag leaves the service with no live connection until
            // the next onStartCommand.
            webSocket.close(1000,null);
            connected = false;

        }
    }
}

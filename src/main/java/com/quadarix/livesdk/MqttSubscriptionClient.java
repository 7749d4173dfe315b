/*
 * Wraps a Paho MqttAsyncClient so that live updates published on subscribed topics reach a
 * SubscriptionClientListener. The first connect creates the client and installs a callback that
 * parses each payload into a LiveUpdate. Later calls reuse that client, and every connect blocks
 * until the attempt ends. subscribeTopic connects on demand, while subscribe and unsubscribe
 * report their results only through the listener. The listener field may be null, and every
 * callback checks it before use.
 */
package com.quadarix.livesdk;

import com.google.gson.Gson;
import com.quadarix.mapssdk.errors.MIError;

import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MqttSubscriptionClient extends SubscriptionClient {

    private final String  protocol  = "mqtt";
    /**
     * QoS 1 asks the broker for at-least-once delivery, so a message can arrive more than once;
     * this value is passed to every subscribe.
     */
    private final int     qos       = 1;
    /**
     * Computed once per instance, so every connect of this object presents the same client id,
     * which a session kept with clean=false relies on.
     */
    private final String  clientId  = "paho" + System.nanoTime();
    private SubscriptionClientListener listener;
    private        MqttAsyncClient client;
    /**
     * MemoryPersistence keeps in-flight message state only in memory, so it is lost when the
     * process ends.
     */
    private MemoryPersistence persistence = new MemoryPersistence();

    public MqttSubscriptionClient() {
    }

    @Override
    public SubscriptionClientListener getSubscriptionListener() {
        return listener;
    }

    @Override
    public boolean hasClient() {
        return client != null;
    }

    @Override
    public void setSubscriptionListener(SubscriptionClientListener listener) {
        this.listener = listener;
    }

    @Override
    public void connect(boolean clean) throws MqttException {
        // The client and its callback are built only once; the callback reads the listener field
        // on each event, so setting a new listener later still takes effect.
        if (client == null) {
            client = new MqttAsyncClient(clientId, persistence);
            client.setCallback(new MqttCallback() {
                                   @Override
                                   public void connectionLost(Throwable throwable) {
                                       if (listener != null) {
                                           listener.onError(new MIError(6000, "Lost connection to server"));
                                       }
                                   }

                                   @Override
                                   public void messageArrived(String topic, MqttMessage mqttMessage) {
                                       try {
                                           // The String constructor decodes the payload with the
                                           // platform default charset.
                                           String msg = new String(mqttMessage.getPayload());
                                           LiveTopic topicObj = new LiveTopic(topic);
                                           LiveUpdate liveUpdate = new Gson().fromJson(msg, LiveUpdate.class);

                                           // cisco dna
                                           if (topicObj.getDataset().equals("ciscodna")) {
                                               CiscoDNAEntry o = new Gson().fromJson(msg, CiscoDNAEntry.class);
                                               liveUpdate = new LiveUpdate(o);
                                           }

                                           if (listener != null) {
                                               listener.onLiveUpdateReceived(topicObj, liveUpdate);
                                           }
                                       } catch (Exception ex) {
                                           // Any parse or listener failure is only printed; the
                                           // message is dropped and the listener is not told.
                                           ex.printStackTrace();
                                       }
                                   }

                                   @Override
                                   public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {

                                   }
                               }

            );
        }

        // Options are rebuilt on each call: automatic reconnect waits at most 2000 ms between
        // attempts, and at most 10 messages may be in flight.
        MqttConnectOptions conn = new MqttConnectOptions();
        conn.setCleanSession(clean);
        conn.setMaxReconnectDelay(2000);
        conn.setAutomaticReconnect(true);
        conn.setMaxInflight(10);

        // Connect to MQTT server
        if (listener != null) {
            listener.onSubscriptionClientStateChanged(SubscriptionClientState.CONNECTING);
        }

        IMqttToken token = client.connect(conn, null, new ConnectListener(this));
        // Blocks the caller until the connect attempt ends; in Paho, waitForCompletion throws
        // MqttException when the attempt failed.
        token.waitForCompletion();
    }

    @Override
    public void disconnect() throws MqttException {
        // When there is no client or it is not connected, nothing happens and the listener
        // receives no state change.
        if (client != null && client.isConnected()) {
            if (listener != null) {
                listener.onSubscriptionClientStateChanged(SubscriptionClientState.DISCONNECTING);
            }

            // 1L is the quiesce timeout in milliseconds, the time allowed for outstanding work to
            // finish before the connection closes.
            IMqttToken token = client.disconnect(1L, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken iMqttToken) {
                    if (listener != null) {
                        listener.onSubscriptionClientStateChanged(SubscriptionClientState.DISCONNECTED);
                    }
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    if (listener != null) {
                        listener.onError(new MIError(6001, "Failed to disconnect to server"));
                    }
                }
            });
            token.waitForCompletion();
        }
    }


    @Override
    public boolean isConnected() {
        if (client == null) {
            return false;
        } else {
            return client.isConnected();
        }
    }

    @Override
    public void subscribeTopic(MPLiveTopic topic) throws MqttException {
        if (!isConnected()) {
            // Connects with clean=false, asking the broker to keep the session and its
            // subscriptions for this client id.
            connect(false);
        }

        // The subscribe is not awaited, so this method returns before the broker answers; success
        // or error code 6002 arrives later through the listener.
        client.subscribe(topic.topicString(), qos, null, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken iMqttToken) {
                if (listener != null) {
                    listener.onTopicSubscribed(topic);
                }
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                if (listener != null) {
                    listener.onTopicSubscribeError(new MIError(6002, String.format("Unable to subscribe to topic '%s'", topic.topicString())), topic);
                }
            }
        });
    }

    @Override
    public void unsubscribeTopic(MPLiveTopic topic) throws MqttException {
        // Returns silently when no client was ever created, so no listener callback fires for that
        // topic.
        if (client == null) {
            return;
        }
        client.unsubscribe(topic.topicString(), null, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                if (listener != null) {
                    listener.onTopicUnsubscribed(topic);
                }
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                if (listener != null) {
                    listener.onTopicUnsubscribeError(new MIError(6003, String.format("Unable to unsubscribe to topic '%s'", topic.topicString())), topic);
                }
            }
        });
    }

    private SSLSocketFactory createSslSocketFactory() {
        try {
            // Default trust managers validate the server certificate chain
            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, null, new SecureRandom());
            return sc.getSocketFactory();
        } catch (Exception ex) {
            // Checked exceptions from SSLContext setup are rethrown unchecked, so callers need no
            // throws clause.
            throw new RuntimeException(ex);
        }

    }

    private static boolean verifyHostname(String hostname, SSLSession session) {
        // Delegates to the JVM-wide default hostname verifier installed on HttpsURLConnection.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}

/*
 * Holds two unrelated roles: a websocket handler that parses a chat payload and posts its
 * ChatMessage on the default EventBus, and a task completion listener that removes a
 * TaskCompletionSource from its owner's zab. Which role an instance plays depends on the
 * constructor that ran.
 */
package ag.app.android.Handler.Chat;

import ag.app.android.Handler.Handler;
import ag.app.android.Model.WebSocket.ChatMessage;
import ag.app.android.Model.WebSocket.ChatWebsocketMessage;

import com.google.android.gms.common.api.internal.zaad;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

// Serves both as a chat message handler and as a task completion listener
public final class ChatHandler implements Handler, OnCompleteListener {
    /**
     * Holds a Gson or a zaad owner, and message holds a ChatMessage or a TaskCompletionSource.
     * Each method casts to what its own constructor stored, so calling onComplete on a
     * parsed-message instance, or handleMessage on a listener instance, throws ClassCastException.
     */
    public final Object gson;
    public final Object message;

    /**
     * Parses the whole websocket envelope and keeps only the inner chat message.
     */
    public ChatHandler(String message) {
        this.gson = new Gson();
        ChatWebsocketMessage chatWebsocketMessage = ((Gson) this.gson).fromJson(message, ChatWebsocketMessage.class);
        this.message = chatWebsocketMessage.getMessage();
    }

    public ChatHandler(zaad owner, TaskCompletionSource source) {
        this.gson = owner;
        this.message = source;
    }

    @Override
    public void handleMessage() {
        EventBus.getDefault().post((ChatMessage) message);
    }

    @Override
    public void onComplete(Task task) {
        // Removes this listener's source from the owner when the task completes, whatever the
        // task's result.
        zaad owner = (zaad) this.gson;
        owner.zab.remove((TaskCompletionSource) this.message);
    }
}

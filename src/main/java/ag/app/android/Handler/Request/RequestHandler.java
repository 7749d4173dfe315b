package ag.app.android.Handler.Request;

import ag.app.android.Handler.Chat.ChatHandler;
import ag.app.android.Handler.Handler;

/**
 * A request to the hotel was made, or a message of one was sent or answered: the socket message
 * carries that message, which reaches the open request as the chat's messages do.
 */
public final class RequestHandler implements Handler {
    public final ChatHandler chatHandler;

    public RequestHandler(String message) {
        this.chatHandler = new ChatHandler(message);
    }

    @Override
    public void handleMessage() {
        chatHandler.handleMessage();
    }
}

package ag.app.android.Model.WebSocket;

import ag.app.android.Model.Request.Message;

/**
 * A message of a request thread that the hotel's chat socket pushes while the thread is open.
 */
public class ChatMessage extends Message {
}

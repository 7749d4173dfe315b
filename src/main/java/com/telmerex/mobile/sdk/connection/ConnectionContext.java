/*
 * Holds the per-channel state of one connection: its interface mode, connection state, request and
 * answer flags, queue ticket, pending message ids, a Tag 1 byte buffer and optional byte-array
 * queues chosen by mode and message type. Most getters and setters synchronize on the shared lock
 * object. reset clears the queues, buffer and flags and returns the state to ready. Outgoing data
 * enters either through enqueueMessage, which picks its queue with getQueue and caps it at 5000
 * entries, or through writeTag1Buffer, which caps the buffer at 5120 bytes. Two contexts are equal
 * when their interface modes are equal.
 */
package com.telmerex.mobile.sdk.connection;

import com.telmerex.mobile.sdk.lc.state.ChannelState;
import com.telmerex.mobile.sdk.lc.state.ConnectionState;
import com.telmerex.mobile.sdk.protocol.ProtocolEngine;
import com.telmerex.mobile.sdk.model2.ChannelId;
import com.telmerex.mobile.sdk.channel.ChannelMode;
import com.telmerex.mobile.sdk.channel.ConnectionErrorCode;
import com.telmerex.mobile.sdk.channel.ConnectionStatus;
import com.telmerex.mobile.sdk.channel.MessageType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Queue;
import java.util.UUID;

public class ConnectionContext {

    /**
     * Fixed at construction; it selects the queue in enqueueMessage and the label in toString, and
     * it alone decides equals and hashCode.
     */
    public ChannelMode interfaceType;
    public boolean initialized;
    public boolean requestPending;
    public boolean answered;
    public boolean queued;
    /**
     * Time in epoch milliseconds of the last setQueued(true), or 0 when not queued.
     */
    public long queueTicket;
    public ProtocolEngine session = null;
    public ChannelState secureChannel;
    /**
     * The queue fields start null and none is created in this class; getQueue returns them as they
     * are, and reset clears only those that are set.
     */
    public Queue<byte[]> blePlainQueue = null;
    public Queue<byte[]> bleEncryptedQueue = null;
    public Queue<byte[]> lcPlainQueue = null;
    public Queue<byte[]> hcePlainQueue = null;
    public Queue<byte[]> hceEncryptedQueue = null;
    public Queue<byte[]> lcEncryptedQueue = null;
    public ConnectionState state;
    public boolean finished;
    /**
     * Message ids waiting to be handled; reset, setPendingMessage and setPendingMessages each
     * assign a new list instead of changing the old one in place.
     */
    public LinkedList<ChannelId> pendingMessages;
    /**
     * Collects Tag 1 data across writeTag1Buffer calls; it is emptied by reset and whenever a
     * write fails or goes over 5120 bytes.
     */
    public ByteArrayOutputStream tag1Buffer;
    public long lastActivityTime;

    public final Object lock;
    public long sequenceNumber;
    public UUID sessionId;
    public ConnectionStatus connectionStatus;
    public boolean pendingAnswer;


    public ConnectionContext(ChannelMode interfaceType) {
        this.interfaceType = interfaceType;
        lock = new Object();
        sequenceNumber = 0;
        sessionId = new UUID(0, 0);
        connectionStatus = ConnectionStatus.Unknown;
        pendingAnswer = false;
        // At this point the session, every queue and the Tag 1 buffer are still null, so only the
        // flags, state, pending list and activity time are set here.
        reset();
    }

    /**
     * Returns the context to its starting condition while keeping the session and queue objects.
     * setState sets ready and clears answered and requestPending under the lock, and then the
     * session and each existing queue and buffer are emptied in place.
     */
    public final void reset() {
        setState(ConnectionState.eLC_State_ready);
        if (session != null) {
            session.reset();
        }
        if (blePlainQueue != null) {
            blePlainQueue.clear();
        }
        if (bleEncryptedQueue != null) {
            bleEncryptedQueue.clear();
        }
        if (lcPlainQueue != null) {
            lcPlainQueue.clear();
        }
        if (hcePlainQueue != null) {
            hcePlainQueue.clear();
        }
        if (hceEncryptedQueue != null) {
            hceEncryptedQueue.clear();
        }
        if (lcEncryptedQueue != null) {
            lcEncryptedQueue.clear();
        }
        if (tag1Buffer != null) {
            tag1Buffer.reset();
        }
        pendingMessages = new LinkedList<ChannelId>();
        initialized = false;
        requestPending = false;
        answered = false;
        queued = false;
        queueTicket = 0;
        state = ConnectionState.eLC_State_ready;
        finished = false;
        lastActivityTime = 0;
    }

    public final ProtocolEngine getSession() {
        synchronized (lock) {
            return session;
        }
    }

    /**
     * Appends data to the Tag 1 buffer. An IOException or an overflow discards everything written
     * so far before throwing GENERAL_ERROR. Example: 5000 bytes already held plus a 200-byte write
     * gives 5200, which is over 5120, so the buffer is emptied and the call throws. A total of
     * exactly 5120 is kept.
     */
    public final void writeTag1Buffer(byte[] data) throws ConnectionException {
        ConnectionErrorCode ec = ConnectionErrorCode.GENERAL_ERROR;
        try {
            tag1Buffer.write(data);
        } catch (IOException e) {
            tag1Buffer.reset();
            throw new ConnectionException(ec, "Error when writing to Tag 1 buffer, " + e.toString());
        }
        // maximum Tag 1 buffer size in bytes
        if (tag1Buffer.size() > 5120) {
            tag1Buffer.reset();
            throw new ConnectionException(ec, "Lc Service Tag 1 buffer full");
        }
    }

    /**
     * Appends to the queue that getQueue picks for this context's own mode and the given type. If
     * no queue exists for that pair, because the field is null or the mode is neither BLE nor HCE,
     * the message is dropped without error. A queue holding 4999 messages accepts one more; at
     * 5000 the call throws LC_MESSAGE_QUEUE_FULL.
     */
    public final void enqueueMessage(MessageType messageType, byte[] message) throws ConnectionException {

        Queue<byte[]> messageQueue = getQueue(interfaceType, messageType);
        if (messageQueue != null) {
            // maximum number of queued messages
            if (messageQueue.size() < 5000) {
                messageQueue.add(message);
            } else {
                ConnectionErrorCode ec = ConnectionErrorCode.LC_MESSAGE_QUEUE_FULL;
                throw new ConnectionException(ec, "Queue full..current queue size: " + messageQueue.size());
            }
        }

    }

    public final ChannelState getSecureChannel() {
        synchronized (lock) {
            return secureChannel;
        }
    }

    public final ConnectionState getState() {
        synchronized (lock) {
            return state;
        }
    }

    /**
     * Returns the head without removing it, or null when the list is empty.
     */
    public final ChannelId getFirstPendingMessage() {
        synchronized (lock) {
            if (pendingMessages.size() > 0) {
                return pendingMessages.getFirst();
            }
        }
        return null;
    }

    public final boolean isQueued() {
        synchronized (lock) {
            return queued;
        }
    }

    public final long getQueueTicket() {
        synchronized (lock) {
            return queueTicket;
        }
    }

    /**
     * Every state change also clears answered and requestPending, so those flags always refer to
     * the current state.
     */
    public final void setState(ConnectionState newState) {
        synchronized (lock) {
            state = newState;
            answered = false;
            requestPending = false;
        }
    }

    /**
     * Only file_selected and ready count as idle; every other state is busy.
     */
    public final boolean isBusy() {
        synchronized (lock) {
            return state != ConnectionState.eLC_State_file_selected
                    && state != ConnectionState.eLC_State_ready;
        }
    }

    /**
     * Copies the given ids into a new list, so later changes to the caller's list do not reach
     * this context.
     */
    public final void setPendingMessages(LinkedList<ChannelId> pendingMessagesList) {
        synchronized (lock) {
            pendingMessages = new LinkedList<ChannelId>();
            pendingMessages.addAll(pendingMessagesList);
        }
    }

    public final void setPendingMessage(ChannelId messageId) {
        synchronized (lock) {
            pendingMessages = new LinkedList<ChannelId>();
            pendingMessages.addFirst(messageId);
        }
    }

    public final void markAnswered() {
        synchronized (lock) {
            answered = true;
        }
    }

    /**
     * The ticket records when queuing started and goes back to 0 on dequeue, so after this call it
     * is 0 exactly when queued is false.
     */
    public final void setQueued(boolean queued) {
        synchronized (lock) {
            this.queued = queued;
            if (queued) {
                queueTicket = System.currentTimeMillis();
            } else {
                queueTicket = 0;
            }
        }
    }

    public final void setSecureChannel(ChannelState secureChannel) {
        synchronized (lock) {
            this.secureChannel = secureChannel;
        }
    }

    public final void updateLastActivity() {
        synchronized (lock) {
            lastActivityTime = System.currentTimeMillis();
        }
    }

    public final boolean isAnswered() {
        synchronized (lock) {
            return answered;
        }
    }

    public final boolean isRequestPending() {
        synchronized (lock) {
            return requestPending;
        }
    }

    /**
     * MOBILE_KEY is labelled LC. The ticket part is added only while the context is queued, and it
     * is read through the locked getters.
     */
    @Override
    public final String toString() {
        String interfaceName;
        switch (interfaceType) {
            case HCE:
                interfaceName = "HCE";
                break;
            case MOBILE_KEY:
                interfaceName = "LC";
                break;
            case BLE:
                interfaceName = "BLE";
                break;
            default:
                interfaceName = "Unknown";
                break;
        }

        StringBuilder builder = new StringBuilder();
        builder.append(String.format(Locale.getDefault(), "Connection Context with interface: %s, pending answer:%s ", interfaceName, pendingAnswer));
        if (isQueued()) {
            builder.append(String.format(Locale.getDefault(), " context is queued, with ticket nr %d ", getQueueTicket()));
        }

        return builder.toString();
    }

    /**
     * Maps a mode and message type to one of the four BLE or HCE queue fields. PLAIN and
     * ENCRYPTED_MACED_FILE_KEYS are the only types matched, and every other pair, including any
     * MOBILE_KEY request, returns null.
     */
    public final Queue<byte[]> getQueue(ChannelMode channelMode, MessageType messageType) {
        if (channelMode == ChannelMode.BLE) {
            if( messageType == MessageType.PLAIN) {
                return blePlainQueue;
            }
            if( messageType == MessageType.ENCRYPTED_MACED_FILE_KEYS) {
                return bleEncryptedQueue;
            }

        } else if (channelMode == ChannelMode.HCE) {

            if( messageType == MessageType.PLAIN) {
                return hcePlainQueue;
            }
            if( messageType == MessageType.ENCRYPTED_MACED_FILE_KEYS) {
                return hceEncryptedQueue;
            }
        }
        return null;
    }


    // eq, hash
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ConnectionContext.class != obj.getClass()) {
            return false;
        }

        return this == obj || (ConnectionContext.class == obj.getClass() && this.interfaceType == ((ConnectionContext)obj).interfaceType);
    }

    @Override
    public final int hashCode() {
        // Derived only from interfaceType, to match equals, so contexts of the same mode act as
        // one key in hash-based sets.
        return interfaceType.hashCode() * 31;
    }

}

package com.telmerex.mobile.sdk.connection;

import com.telmerex.mobile.sdk.channel.ChannelInfo;
import com.telmerex.mobile.sdk.channel.ChannelMode;
import com.telmerex.mobile.sdk.core.state.ChannelState;
import com.telmerex.mobile.sdk.core.state.ConnectionState;
import com.telmerex.mobile.sdk.engine.ProtocolEngine;
import com.telmerex.mobile.sdk.errors.ChannelBusyException;
import com.telmerex.mobile.sdk.errors.SdkException;
import com.telmerex.mobile.sdk.model2.ChannelId;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The lock is static, so every ReaderSession instance shares one monitor for the waiting, busy and
 * locked flags.
 */
public class ReaderSession {

    public static final Object lock = new Object();

    public ArrayList<ConnectionContext> slots;
    public boolean waiting;
    public boolean busy;
    public boolean locked;
    public byte[] buffer;
    public HashMap<ChannelId, ChannelInfo> channelStates;
    public ArrayList<ProtocolEngine> engines;
    public ArrayList<Queue<byte[]>> rxQueues;
    public ArrayList<Queue<byte[]>> txQueues;
    public ArrayList<Queue<byte[]>> eventQueues;
    public ArrayList<Queue<byte[]>> logQueues;
    public ArrayList<Queue<byte[]>> commandQueues;
    public ArrayList<Queue<byte[]>> responseQueues;
    public byte[] payload;


    /**
     * Capacity 3 matches the slot limit; the engine and queue lists stay empty until initQueues
     * fills them.
     */
    public ReaderSession() {
        slots               = new ArrayList<>(3);
        buffer              = new byte[0];
        channelStates       = new HashMap<>();
        engines             = new ArrayList<>(3);
        rxQueues            = new ArrayList<>(3);
        txQueues            = new ArrayList<>(3);
        eventQueues         = new ArrayList<>(3);
        logQueues           = new ArrayList<>(3);
        commandQueues       = new ArrayList<>(3);
        responseQueues      = new ArrayList<>(3);
    }


    /**
     * Initializes all resources required to operate in a multi channels role including: queues, buffers, etc.
     */
    public final void initQueues() throws Exception{

        // Builds one engine and one set of queues per slot index, so acquireSlot must not run
        // before this or its get calls throw IndexOutOfBoundsException.
        for (int i = 0; i < 3; i++){
            engines.add(new ProtocolEngine());
            rxQueues.add(new ConcurrentLinkedQueue<byte[]>());
            txQueues.add(new ConcurrentLinkedQueue<byte[]>());
            eventQueues.add(new ConcurrentLinkedQueue<byte[]>());
            logQueues.add(new ConcurrentLinkedQueue<byte[]>());
            commandQueues.add( new ConcurrentLinkedQueue<byte[]>());
            responseQueues.add( new ConcurrentLinkedQueue<byte[]>());
        }
        waiting             = false;
        busy                = false;
        locked              = false;
    }

    public final void setPayload(byte[] payload) {

        // A null payload leaves the previous payload in place.
        if (payload == null){
            return;
        }
        else {
            // Stores a copy, so later changes to the caller's array do not reach the session.
            this.payload = payload.clone();
        }
    }

    public final byte[] getBuffer() {
        return buffer.clone();
    }

    /**
     * Grants access to one of the pre-allocated slots that represent a channel. If an equal context already holds a slot,
     * that slot is returned; otherwise the next free slot is bound to a new context.
     * @param channelMode channel interface
     * @return Instance of a connection context for access by an external listener/caller, or null if all slots are taken.
     */

    public final ConnectionContext acquireSlot(ChannelMode channelMode){

        // Looked up with ConnectionContext.equals; if it matches, the stored instance is returned
        // and this new one is discarded.
        ConnectionContext newSlot = new ConnectionContext(channelMode);
        int index = -1;
        int currentSize = slots.size();

        //Find out if this context has already been assigned to a slot.
        //When a previously used slot is found it is returned.

        //Check if this slot has been assigned previously
        index = slots.indexOf(newSlot);

        if (index != -1){

            return  slots.get(index);
        }
        else {

            // Slots are never removed here, so once three different contexts are bound every new
            // mode gets null.
            if ( currentSize >= 3){
                return null;
            }
        }

        //set entry sequentially without audit for collision.
        ProtocolEngine engine               = engines.get(currentSize);
        // Slot n is always bound to the engine and queues at index n of each list, so the lists
        // must stay aligned by index.
        Queue<byte[]> bleQueue              = rxQueues.get(currentSize);
        Queue<byte[]> bleEncryptedQueue     = txQueues.get(currentSize);
        Queue<byte[]> lcPlainQueue          = eventQueues.get(currentSize);
        Queue<byte[]> hcePlainQueue         = logQueues.get(currentSize);
        Queue<byte[]> hceEncryptedQueue     = commandQueues.get(currentSize);
        Queue<byte[]> lcEncryptedQueue      = responseQueues.get(currentSize);


        //Now assign it to the free slot associated with the assigned index.
        newSlot.session                     = engine;
        newSlot.blePlainQueue               = bleQueue;
        newSlot.bleEncryptedQueue           = bleEncryptedQueue;
        newSlot.lcPlainQueue                = lcPlainQueue;
        newSlot.hcePlainQueue               = hcePlainQueue;
        newSlot.hceEncryptedQueue           = hceEncryptedQueue;
        newSlot.lcEncryptedQueue            = lcEncryptedQueue;
        newSlot.responseBuffer              = new ByteArrayOutputStream(200);
        newSlot.finished                    = false;

        slots.add(currentSize, newSlot);

        return slots.get(currentSize);

    }




    /**
     * Checks if the readerSession is on a state that doesn't allow for execute a new channel operation.
     * @throws SdkException
     */
    public final void checkNotBusy() throws SdkException {
        boolean summary = false;
        synchronized (lock) {
            // Both flags are read under the lock, but the exception is thrown outside it.
            summary = busy || waiting;
        }

        if (summary) {

            throw new ChannelBusyException();
        }
    }

    /**
     * Cleans up the session flags to bring it back to a new state after a session up or a channel operation.
     */
    public final void clearFlags() {
        synchronized (lock) {
            busy = false;
            waiting = false;
        }
    }

    /**
     * Method used to block the current thread while waiting for a chance to use the reader engine.
     * @return True if the session is unlocked and the current thread may contact the reader, false if a channel is blocking the reader.
     */
    public final boolean awaitUnlock(){
        // Polls every 10 ms and gives up after the 21st completed sleep, about 210 ms.
        int counter = 0;
        for(;;)
        {
            synchronized (lock) {
                if (!locked){
                    // busy and waiting stay set until clearFlags runs.
                    busy = true;

                    return true;
                }
                waiting = true;
            }

            try {
                // An interrupted sleep ends the wait and returns false with the interrupt kept.
                Thread.sleep(10);

                if (++counter > 20){

                    return false;
                }
            } catch (InterruptedException ie) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /**
     * Blocks the current thread until a resource required by a client to operate with the device is available.
     * @param context A ConnectionContext instance
     * @param timeout Maximum waiting time in seconds before stopping the blocking; 0 waits without limit.
     * @return A boolean that determines if the resources have been obtained. False is returned when the timeout has expired without obtaining all resources.
     */
    public final boolean waitForSlot(ConnectionContext context, double timeout){
        long start          = System.currentTimeMillis();
        // The timeout is in seconds; for example 1.5 gives a 1500 ms limit.
        boolean noTimeout   = timeout == 0;

        boolean allow       = canAcquire(context);
        if (!allow){
            // Marked as queued before polling so canAcquire in other threads can see this context
            // is waiting.
            context.setQueued(true);
        }
        while (!allow)
        {
            // The deadline is checked only after each 200 ms sleep, so a wait can run up to 200 ms
            // past the timeout.
            try {Thread.sleep(200);}catch (InterruptedException ie){
                Thread.currentThread().interrupt();
                break;
            }
            if ((System.currentTimeMillis() - start > (long) (timeout * 1000.0)) && !noTimeout){
                break;
            }
            allow = canAcquire(context);
        }

        // On timeout the context stays queued.
        if (allow && context.isQueued()){
            context.setQueued(false);
        }

        return allow;
    }
    public final void setLocked(boolean state){
        synchronized (lock) {
            locked = state;
        }
    }

    /**
     * Method called after a channel operation have ended to reset the context that's holding the link with the device.
     * @param channelId Channel Id
     */
    public final void releaseChannel(ChannelId channelId){

        for (ConnectionContext context: slots){

            // Only busy contexts whose first pending message matches channelId are set back to
            // ready.
            if (context.isBusy()){
                ChannelId currentChannel = context.getFirstPendingMessage();
                if (channelId.equals(currentChannel)){
                    context.setState(ConnectionState.eLC_State_ready);
                }
            }
        }
    }

    public final boolean canAcquire(ConnectionContext currentContext){
        long now;
        boolean processing;
        boolean noTimeout;
        // Starts as true, so an empty slot list or no competing context grants access.
        boolean found = true;

        for (ConnectionContext context: slots){

            if (context.equals(currentContext)){
                continue;
            }

            LinkedList<ChannelId> pendingMessages;
            synchronized (currentContext.stateLock) {
                pendingMessages = currentContext.pendingMessages;
            }

            // Only contexts whose first pending message is also in the caller's pending list
            // compete with it.
            if (!pendingMessages.contains(context.getFirstPendingMessage())){
                continue;
            }

            if (!context.interfaceType.equals(ChannelMode.LC)) {
                processing = context.isBusy();
                if (processing) {
                    synchronized (context.stateLock) {
                        now = System.currentTimeMillis();
                        // Despite its name, noTimeout is true when the busy context has been idle
                        // for more than 1000 ms.
                        noTimeout = now - context.lastActivityTime > 1000;
                    }
                    if (noTimeout) {
                        synchronized (context.stateLock) {
                            context.requestPending = true;
                        }
                    } else {
                        synchronized (context.stateLock) {
                            context.requestPending = false;
                        }
                    }
                }
            } else {
                // For LC contexts an unanswered request counts as processing, and requestPending
                // is not updated here.
                processing = context.answerPending;
            }

            if (processing) {

                if (context.isQueued()) {

                    if (!currentContext.isQueued()) {
                        found = false;
                        break;
                    } else {

                        // Between two queued contexts the lower ticket goes first; equal tickets
                        // do not block.
                        if (currentContext.getQueueTicket() > context.getQueueTicket()) {
                            found = false;
                            break;
                        }
                    }
                } else {

                    ChannelState contextStatus = context.getSecureChannel();
                    ChannelState currentStatus = currentContext.getSecureChannel();
                    // Two contexts that both use the RO key type may run together.
                    boolean sameReadStatus = contextStatus == ChannelState.eLC_KeyType_RO && currentStatus == ChannelState.eLC_KeyType_RO;
                    if (!sameReadStatus) {
                        if (context.isRequestPending()) {
                            // A busy context idle for more than 1 s gives way: it is reset and
                            // marked answered.
                            context.reset();
                            context.markAnswered();
                        } else {
                            found = false;
                            break;
                        }
                    }
                }
            }
        }

        return found;
    }
}

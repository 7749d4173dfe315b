/*
 * Runs one Bluetooth LE session with a peripheral, from connecting through authentication and
 * command exchange to teardown and a saved tracking record. A static map keyed by peripheral
 * identifier holds one session per peripheral: obtain adds it and endSession removes it.
 * doStartSession validates the parameters and connects through the peripheral's ListenerRecord,
 * and scheduleRestart can call it again for a retry. authenticate chains StartConnection,
 * SendIdentity, SendConfiguration, ObtainKey and ObtainKeyAuthorize, each sent by sendCommand,
 * which may encrypt with an AES-driven feedback stream whose vector in connectionInfo carries over
 * between messages, splits the bytes into 18-byte packets and reassembles the notified reply under
 * a bitmask for the single pending completeCallback. disconnect, disconnectGatt and endSession
 * close the link, decide on a retry and report through the end and release callbacks.
 */
package com.brivono.fs.trframework;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.util.Base64;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BleSession
{
    /**
     * Forwards to TRFramework.logEvent with this class as the source, so every message from the
     * session is tagged the same way.
     */
    public static void logDebug( String method, String message, Object... args )
    {
        TRFramework.logEvent( BleSession.class, method, message, args );
    }

    public interface SessionCallback2
    {
        void onSession( BleSession session );
    }

    public interface AuthCallback
    {
        void onAuth( BleSession session );
    }

    public interface ReadyCallback
    {
        void onReady( BleSession session );
    }

    /**
     * Called at most once per session, from endSession, with the finished KeyboxResult after the
     * session has been removed from the registry.
     */
    public interface SessionEndCallback
    {
        void onSessionEnd( BleSession session, KeyboxResult status );
    }

    /**
     * Set by startSession(ReleaseCallback); endSession runs it after the end callback, or
     * startSession runs it at once when there is no session to stop.
     */
    public interface ReleaseCallback
    {
        void release();
    }

    /**
     * Receives the whole reassembled reply; sendCommand installs one, and the packet notification
     * handler takes it out of completeCallback when every expected packet has arrived.
     */
    public interface CompleteCallback
    {
        void onComplete( byte[] data );
    }

    /**
     * Carries no methods; failCallback casts an instance to DeviceErrorForwarder to reach the
     * device and error callback it wraps.
     */
    public interface FailCallback
    {
    }

    /**
     * The task type that runQuietly runs while swallowing any exception it throws.
     */
    public interface Runnable2
    {
        void run();
    }

    /**
     * Receives 0 on success or a nonzero exit code; the authentication chain hands every nonzero
     * code to failSession.
     */
    public interface ResultCallback
    {
        void onResult( int errorCode );
    }

    /**
     * Used to pass either an error code with a null message or 0 with a message that is ready to
     * send on to the next step.
     */
    public interface ResponseCallback
    {
        void onResponse( int errorCode, final SessionMessage message );
    }

    /**
     * Receives the reply payload of a command with the reply's first reassembly byte already
     * removed, or null on failure.
     */
    public interface DataCallback
    {
        void onData( int errorCode, final byte[] data );
    }

    public interface DeviceErrorCallback
    {
        void onDeviceError( final TRDevice device, final TRError error );
    }

    /**
     * Fixed UUIDs of the GATT service and its characteristics; the notification handler compares
     * incoming values with PacketUuid to pick out reply packets.
     */
    public static final UUID ServiceUuid = UUID.fromString( "1BC5D5A5-0200-9CA5-E311-770E2068DC76" );
    public static final UUID CommandUuid = UUID.fromString( "1BC5D5A5-0200-FF97-E211-CE0880D5505D" );
    public static final UUID NotifyUuid = UUID.fromString( "1BC5D5A5-0200-B99F-E211-CE0840B5DB73" );
    public static final UUID PacketUuid = UUID.fromString( "1BC5D5A5-0200-B38B-E211-CE0800F47D87" );
    public static final UUID StatusUuid = UUID.fromString( "1BC5D5A5-0200-9CA7-E211-CE086083B399" );
    public static final UUID ControlUuid = UUID.fromString( "1BC5D5A5-0200-A786-E411-0FC9E0F8F25B" );

    /**
     * One session per peripheral identifier; every read and write of the map is synchronized on
     * the map itself.
     */
    public static final HashMap<String, BleSession> sessions = new HashMap<>();

    /**
     * Static, so the count is shared by all sessions: endSession raises it for each session that
     * fails with 39427 right after SendIdentity and sets it back to 0 on a success.
     */
    public static long retryCount = 0;

    public final AdvertisementPeripheral peripheralHolder;
    /**
     * Per-session result and parameters; null until doStartSession first runs, then kept across
     * retries so endSession can report every attempt.
     */
    public KeyboxResult sessionData;
    /**
     * Protocol and crypto state of the connection: mode, challenge, feedback vector, kPin,
     * encryption key, pin hash and the message being sent.
     */
    public final SessionContext connectionInfo;
    /**
     * The detailed session state; setState keeps connectionState in step with it.
     */
    public SessionState state;
    public boolean connectingFlag;
    /**
     * Set by disconnect so a second call does nothing and failSession keeps the first exit code;
     * only doStartSession clears it.
     */
    public boolean disconnecting;
    /**
     * Set when a stop is asked for while the session runs; each write path then turns into
     * disconnect, and resolveError reports 39678.
     */
    public boolean stopRequested;
    public boolean started;
    /**
     * When true, resolveError reports 39442 in place of the given code; sendCommand clears it
     * after arming its timers.
     */
    public boolean commandPending;
    /**
     * When true, resolveError reports 39457, which takes precedence over every other flag.
     */
    public boolean connectDone;
    public SessionEndCallback sessionEndCallback;
    public ReleaseCallback pendingCallback;
    public AuthCallback authCallbackHolder;
    public ReadyCallback readyCallback;
    /**
     * The possibly encrypted bytes of the current command; sendPackets cuts them into 18-byte
     * packets, and a resend uses them again.
     */
    public byte[] outgoingData;
    /**
     * Reassembly buffer for the reply, one byte longer than the announced length because packet
     * data starts at offset 1.
     */
    public byte[] incomingData;
    /**
     * Reply bytes copied so far; 0 means the next packet starts a new message and allocates a new
     * buffer.
     */
    public int packetOffset;
    /**
     * One bit per packet index already received; written back to the peripheral to ask for the
     * packets still missing.
     */
    public int receivedMask;
    public BluetoothGattService gattService;
    public BluetoothGattCharacteristic sendCharacteristic;
    public BluetoothGattCharacteristic writeCharacteristic;
    public BluetoothGattCharacteristic readCharacteristic;
    public BluetoothGattCharacteristic commandCharacteristic;
    public BluetoothGattCharacteristic notifyCharacteristic;
    /**
     * The one command in flight; while set, sendCommand refuses another command with 39462.
     */
    public CompleteCallback completeCallback;
    /**
     * The first 16-bit value of the latest notification on the notify characteristic.
     */
    public int lastResponseCode;

    /**
     * Returns the registered session for the peripheral's identifier, or creates and registers
     * one; the peripheral is reset in both cases before the lookup.
     */
    public static BleSession obtain( final AdvertisementPeripheral advertisementPeripheral )
    {
        advertisementPeripheral.getIdentifier();
        advertisementPeripheral.reset();

        BleSession session = BleSession.findSession( advertisementPeripheral );
        if ( session == null )
        {
            session = new BleSession( advertisementPeripheral );

            try
            {
                HashMap<String, BleSession> sessions = BleSession.sessions;
                // Registration happens under the map's lock so concurrent callers keep one entry
                // per identifier; a failure to insert still returns the new session.
                synchronized (sessions)
                {
                    BleSession.sessions.put( session.peripheralHolder.getIdentifier(), session );
                }
            }
            catch ( final Exception ignored )
            {
            }
        }

        return session;
    }

    /**
     * A new session starts Disconnected with no sessionData, which doStartSession creates on its
     * first call.
     */
    public BleSession( final AdvertisementPeripheral peripheral )
    {
        connectionInfo = new SessionContext();
        state = SessionState.Disconnected;

        peripheralHolder = peripheral;
        connectingFlag = false;
    }

    /**
     * A first start (fromBleCallback false) builds sessionData, validates and arms the overall
     * connect watchdog; a restart (true) keeps sessionData and archives the previous attempt's
     * errors; both then count the attempt and post the connect.
     */
    public final void doStartSession( final SessionParams connectionInfo, final boolean fromBleCallback )
    {
        if ( fromBleCallback )
        {
            // A restart forces Disconnected so the guard below lets the new attempt through.
            setState( SessionState.Disconnected );
        }

        // If the link reports disconnected while the state says otherwise, the state is brought
        // back to Disconnected; getConnectionState returns null without a context, so this only
        // applies when a context is set.
        if ( getConnectionState() == UUPeripheral.ConnectionState.Disconnected && state != SessionState.Disconnected )
        {
            setState( SessionState.Disconnected );
            connectingFlag = false;
        }

        // Any other state means a session is already under way, so the call is ignored.
        if ( state != SessionState.Disconnected )
        {
            return;
        }

        if ( !fromBleCallback )
        {
            sessionData = new KeyboxResult();
            sessionData.params = connectionInfo;
            sessionData.operation = connectionInfo.operation;
            sessionData.advertisedInfo = peripheralHolder.advertisedInfo;
            sessionData.advertisedExtra = peripheralHolder.advertisedExtra;
            sessionData.peripheral = peripheralHolder;

            // The device is optional; without it the pin and permission checks below are skipped.
            TRDevice device = getDevice();

            if ( device != null )
            {
                sessionData.peripheralId = device.peripheralId;
            }

            // Fresh timers for the whole session; the session timer starts here, and endSession
            // closes it.
            sessionData.timers = new SessionTimers();
            sessionData.timers.sessionTimer.recordStart();

            stopRequested = false;
            // Recorded before validation, so startSession(ReleaseCallback) will treat even a
            // failed start as started.
            started = true;

            TRError error;

            // Checks in order: the framework store must be initialized, then Bluetooth must be
            // usable when a context is given, then the pin and permission for connection types
            // that need them.
            if ( !((SettingsStore) DatabaseHolder.instance).isInitialized() )
            {
                error = new TRError( TRFrameworkError.TRFrameworkErrorApiNotInitialized, null, null );
            }
            else
            {
                final Context context = sessionData != null && sessionData.params != null ? sessionData.params.context : null;
                error = context != null ? TRError.checkBluetooth( context ) : null;

                if ( error == null )
                {
                    boolean needsSecurity;

                    // Negotiate, Bonding, PreBondModel and PreBondIos connect without the pin
                    // checks; every other connection type needs them.
                    switch ( sessionData.params.connectionType )
                    {
                        case Negotiate:
                        case Bonding:
                        case PreBondModel:
                        case PreBondIos:
                            needsSecurity = false;
                            break;

                        default:
                            needsSecurity = true;
                            break;
                    }

                    if ( needsSecurity && device != null)
                    {
                        // An empty pin, a pin longer than twelve characters or a device without
                        // permission all fail the start with an invalid-parameter error.
                        if ( AddressFormatter.isEmpty( sessionData.params.pinCode ) )
                        {
                            error = TRError.invalidParam( "pinCode", "Pin code must not be null." );
                        }
                        else if ( sessionData.params.pinCode.length() > 12 )
                        {
                            error = TRError.invalidParam( "pinCode", "Pin code length must not exceed twelve digits." );
                        }
                        else if ( device.permission == null )
                        {
                            error = TRError.invalidParam( "device", "No permission for this device." );
                        }
                    }
                }
            }

            // A failed start stores exit code 39465 and the error, then goes through disconnect;
            // the state is still Disconnected, so disconnect goes straight to disconnectGatt,
            // which retries or ends the session.
            if ( error != null )
            {
                logDebug( "doStartSession", "Start Session Error: " + AddressFormatter.describe( error ) );

                sessionData.exitCode = 39465;
                sessionData.startSessionError = error;
                disconnect();

                return;
            }

            // Clears what the peripheral's listener record still holds from an earlier use before
            // connecting again.
            final ListenerRecord listenerRecord = RegistryMap.find( peripheralHolder );
            if ( listenerRecord != null )
            {
                listenerRecord.clear();
            }

            // Cleared so resolveError does not report 39457 for the new session.
            connectDone = false;

            // One watchdog over the whole connectTimeout across all retries; endSession cancels it
            // by the same name.
            UUTimer.a( connectWatchdogName(), sessionData.params.connectTimeout, null, new ConnectWatchdogTimer( this ) );
        }
        else
        {
            // Keep the errors of the failed attempt before retrying.
            final HashMap<String, Object> retryInfo = new HashMap<>();
            // The failed attempt's codes and errors go into retryHistory, where endSession later
            // lists every archived exitCode in the tracking notes.
            retryInfo.put( "exitCode", sessionData.exitCode );
            retryInfo.put( "startSessionError", sessionData.startSessionError );
            retryInfo.put( "serviceDiscoveryError", sessionData.serviceDiscoveryError );
            retryInfo.put( "characteristicNotifyStateSetupError", sessionData.characteristicNotifyStateSetupError );
            retryInfo.put( "characteristicNotifyStateTeardownError", sessionData.characteristicNotifyStateTeardownError );
            retryInfo.put( "disconnectError", sessionData.disconnectError );
            sessionData.retryHistory.add( retryInfo );

            // The new attempt starts with no exit code or errors, so only its own failures are
            // reported.
            sessionData.exitCode = 0;
            sessionData.startSessionError = null;
            sessionData.serviceDiscoveryError = null;
            sessionData.characteristicNotifyStateSetupError = null;
            sessionData.characteristicNotifyStateTeardownError = null;
            sessionData.disconnectError = null;
        }

        // -------------------------------------------------------------------------------
        setState( SessionState.Connecting );
        disconnecting = false;
        // bleTimeout bounds each single connect attempt, while connectTimeout, armed above, bounds
        // the whole session start.
        final long currentConnectionTimeout = sessionData.params.bleTimeout;

        {
            final SessionTimers timers = sessionData.timers;
            // connectAttempts counts every attempt; shouldRetry compares it with the allowed
            // number, and scheduleRestart uses it to lengthen the delay.
            final int attempt = ++timers.connectAttempts;
            final TimeSpan connectTimer = timers.connectTimer;

            // The connect timer is stamped only on the first attempt or when it was never set, so
            // its duration spans all retries.
            if ( connectTimer.startMillis == 0L || attempt == 1 )
            {
                connectTimer.startMillis = System.currentTimeMillis();
            }
        }

        final long postConnectSleep = sessionData.params.postConnectSleep;
        final Context context = connectionInfo.context;
        final ConnectResultCallback connectCallback = new ConnectResultCallback( this, postConnectSleep, currentConnectionTimeout );

        // The connect goes through the peripheral's listener record: it gets a connect delegate
        // and a watchdog over the attempt timeout, and then the connect runnable is posted.
        // Without a record nothing is posted, and only the session's connect watchdog remains
        // armed.
        final ListenerRecord r = RegistryMap.find( peripheralHolder );
        if ( r != null )
        {
            final String bucketName = r.bucketName( "UUBluetoothConnectWatchdogBucket" );
            r.connectDelegate = new ListenerRecord.ConnectDelegate( r, bucketName, connectCallback );

            UUTimer.a( bucketName, currentConnectionTimeout, r.peripheral, new ListenerRecord.ConnectTimeoutDelegate( r ) );
            r.connectDelay = 10000L;

            ThreadUtils.post( new ListenerRecord.ConnectRunnable( r, context ) );
        }
    }

    /**
     * Does nothing once the session has left the registry, so a second call after the removal
     * below has no effect.
     */
    public final void endSession()
    {
        if ( findSession( peripheralHolder ) == null )
        {
            return;
        }

        // Stops the missing-packet timer and the connect watchdog so neither fires against a
        // finished session.
        cancelMissingPacketTimer();

        UUTimer.a( connectWatchdogName() );

        // resolveError replaces the exit code whenever a flag is set; for example, with
        // stopRequested set and no other flag, the result is 39678 whatever code was stored.
        sessionData.exitCode = resolveError( sessionData.exitCode );

        if ( sessionData.exitCode == 0 )
        {
            retryCount = 0;
        }
        else if (sessionData.exitCode == 39427)
        {
            if ( sessionData.lastCommand == SessionStep.SendIdentity.value )
            {
                if ( ++retryCount >= sessionData.params.maxIdentityRetries )
                {
                    sessionData.exitCode = 39472;
                }
            }
        }

        final int exitCode = sessionData.exitCode;

        final SessionTimers timers = sessionData.timers;
        // Closes the session timer and every phase timer so the tracking durations below can be
        // read.
        timers.sessionTimer.recordEnd( true );
        timers.connectTimer.recordEnd( false );
        timers.discoveryTimer.recordEnd( false );
        timers.notifySetupTimer.recordEnd( false );
        timers.authTimer.recordEnd( false );
        timers.stopTimer.recordEnd( false );
        timers.teardownTimer.recordEnd( false );

        final TimeSpan disconnectTimer = timers.disconnectTimer;
        // When the disconnect timer was never started, it takes the session start, so its duration
        // covers the whole session.
        if ( disconnectTimer.startMillis == 0L )
        {
            disconnectTimer.startMillis = timers.sessionTimer.startMillis;
        }

        disconnectTimer.recordEnd( false );
        timers.finishCommand();

        peripheralHolder.reset();

        final int finalExitCode = sessionData.exitCode;
        AddressFormatter.describe( sessionData.disconnectError );

        if ( AddressFormatter.isNotEmpty( null ) )
        {
            sessionData.operation = SessionOperation.EndHostSession;
            sessionData.operationValue = 0;
        }

        // The location is read at the end of the session, only when the parameters carry a
        // provider.
        final TRSyncGeoLocationProvider geo = sessionData.params.geoLocationProvider;
        if ( geo != null )
        {
            sessionData.location = geo.getLocation();
        }

        final SettingsStore settings = (SettingsStore) DatabaseHolder.instance;
        final KeyboxResult screenData = sessionData;

        int status;

        // A tracking status exists only when clearPendingState recorded a state. A failure maps
        // its exit code to a status group (for example, 39447 gives 35 and unlisted codes give
        // 40), a success maps the operation (ReleaseKeyAuthorize gives 48), and -1 means no record
        // is written.
        if ( screenData.params.recordedState != null )
        {
            if ( screenData.exitCode != 0 )
            {
                switch ( screenData.exitCode )
                {
                    case 36903:
                    case 36982:
                    case 36983:
                    case 36984:
                    case 36985:
                    case 36986:
                    case 36989:
                        status = 36;
                        break;
                    case 36940:
                        status = 37;
                        break;
                    case 36977:
                    case 36978:
                    case 36979:
                        status = 38;
                        break;
                    case 36992:
                        status = 39;
                        break;
                    case 39447:
                        status = 35;
                        break;
                    case 39457:
                    case 39466:
                    case 39468:
                    case 39469:
                    case 39470:
                        status = 34;
                        break;
                    default:
                        status = 40;
                        break;
                }
            }
            else
            {
                switch ( screenData.operation )
                {
                    case ReleaseKey:
                        status = 0;
                        break;
                    case ReleaseKeyAuthorize:
                        status = 48;
                        break;
                    case ReleaseEncKeyExtend:
                        status = 49;
                        break;
                    case ReleaseEncKey:
                        status = 50;
                        break;
                    case ReleaseEncKeyAuthorize:
                        status = 51;
                        break;
                    case EndHostSession:
                        status = 2;
                        break;
                    case CloseConnection:
                        status = 3;
                        break;
                    default:
                        status = -1;
                        break;
                }
            }
        }
        else
        {
            status = -1;
        }

        // Builds and saves one tracking record describing the session's device data, durations,
        // packet counts, errors and location.
        if ( status != -1 )
        {
            final TrackingRecord tr = new TrackingRecord();
            tr.deviceInfo = screenData.deviceInfo;
            tr.deviceSerial = screenData.serialNumber;
            tr.deviceSystemCode = screenData.systemCode;
            tr.brokerReferenceTime = screenData.deviceTime;
            tr.activeDuration = screenData.timers.sessionTimer.getDurationMillis();
            tr.actionDuration = screenData.timers.commandDuration();
            // The total counts both the packet transfer time and the command time.
            tr.totalDuration = screenData.timers.transferDuration() + screenData.timers.commandDuration();
            tr.disconnectDuration = screenData.timers.disconnectTimer.getDurationMillis();
            tr.keyboxCommDuration = screenData.timers.transferDuration();
            tr.operationValue = screenData.operationValue;
            // Retries are attempts minus one, never below 0; three attempts give 2.
            tr.connectRetries = (long )( screenData.timers.connectAttempts - 1 < 0 ? 0 : screenData.timers.connectAttempts - 1 );
            tr.rxTotalPackets = (long )( screenData.timers.notifyCount );
            tr.txRetryPackets = (long )( screenData.timers.resentPacketCount );
            tr.txTotalPackets = (long )( screenData.timers.sentPacketCount );
            tr.rxMissedPacketRequestCount = (long )( screenData.timers.missingRequestCount );
            tr.packetErrorCount = (long )( screenData.timers.packetErrorCount );
            tr.brokerTimeAdjustment = (long )( screenData.clockDrift );
            tr.keyboxErrorCode = (long )( screenData.exitCode );
            tr.lastCommandId = (long )( screenData.lastCommand );
            tr.kbAction = (long )( screenData.operation.value );
            tr.trackingFlag = screenData.trackingFlag;
            tr.trErrorCode = 0L;
            tr.detail = null;
            tr.advertisedExtra = screenData.advertisedExtra;
            tr.advertisedInfo = screenData.advertisedInfo;
            tr.connectionType = screenData.params.connectionType.toString();

            // Looks up the SessionState whose value equals the recorded state; without a match the
            // name stays "None".
            String stateName = "None";
            final Integer recordedState = screenData.params.recordedState;

            if ( recordedState != null )
            {
                for ( final SessionState candidate : SessionState.values() )
                {
                    if ( candidate.value == recordedState )
                    {
                        stateName = candidate.toString();
                        break;
                    }
                }
            }

            tr.sessionStateOnIntent = stateName;
            tr.activityTimestamp = System.currentTimeMillis();

            // A failed session reports the framework error of the start error when there is one;
            // otherwise it derives the framework error from the exit code.
            if ( screenData.exitCode != 0 )
            {
                final TRError startError = screenData.startSessionError;

                if ( startError != null && startError.frameworkError != null )
                {
                    tr.trErrorCode = (long )( startError.frameworkError.intVal() );
                }
                else
                {
                    tr.trErrorCode = (long )( TRError.frameworkErrorFromCode( screenData.exitCode ).intVal() );
                }
            }

            // When no serial number came from the device, such as when StartConnection never got a
            // reply, the advertised values and the current time stand in.
            if ( tr.deviceSerial == null || tr.deviceSerial == 0 )
            {
                tr.deviceSerial = screenData.peripheral.majorVersion;
                tr.deviceSystemCode = screenData.peripheral.crc;
                tr.brokerReferenceTime = tr.activityTimestamp;
            }

            final Location location = screenData.location;

            if ( location != null )
            {
                tr.latitude = location.getLatitude();
                tr.longitude = location.getLongitude();
                tr.locationAccuracy = (double )( location.getAccuracy() );
                tr.locationTimestamp = location.getTime();
            }

            final SessionParams sp = screenData.params;
            // Connection parameters and platform details go into the record's notes as one JSON
            // object.
            final JSONObject extraData = new JSONObject();
            JsonUtils.putValue( extraData, "connTO", Long.valueOf( sp.connectTimeout ) );
            JsonUtils.putValue( extraData, "bleTO", Long.valueOf( sp.bleTimeout ) );
            JsonUtils.putValue( extraData, "connAT", Integer.valueOf( sp.connectAttempts ) );
            JsonUtils.putValue( extraData, "postConnSlp", Long.valueOf( sp.postConnectSleep ) );
            JsonUtils.putValue( extraData, "plat", Build.MODEL );
            JsonUtils.putValue( extraData, "osv", SystemInfo.osVersion() );
            JsonUtils.putValue( extraData, "fwv", "3.4.1.272" );
            JsonUtils.putValue( extraData, "pId", screenData.peripheralId );
            JsonUtils.putValue( extraData, "connMode", Integer.valueOf( screenData.connectionMode ) );

            // Each archived attempt's exit code is written as uppercase hex without a prefix; for
            // example, 39427 becomes "9A03".
            final ArrayList<String> retryErrors = new ArrayList<>();
            for ( int ii = 0; ii < screenData.retryHistory.size(); ii++ )
            {
                final int retryExitCode = (Integer) screenData.retryHistory.get( ii ).get( "exitCode" );
                retryErrors.add( String.format( Locale.US, "%X", Integer.valueOf( retryExitCode ) ) );
            }

            final JSONArray retryArray = new JSONArray();
            for ( final String retryError : retryErrors )
            {
                retryArray.put( retryError );
            }

            JsonUtils.putValue( extraData, "retryErrors", retryArray );

            tr.additionalNotes = extraData.toString();
            tr.status = status;
            tr.accountId = settings.getAccountId();
            // The record is saved first, then an event is logged with the operation's name and the
            // record as JSON.
            settings.save( TrackingRecord.class, tr );

            final String displayName = tr.kbAction != null ? TrackingRecord.operationCodeName( tr.kbAction.intValue() ) : "Unknown";
            final String summary = tr.toJsonObject().toString();

            settings.recordEvent( "TRTracking", displayName, 0L, screenData.serialNumber, summary, tr.trackingFlag );
        }

        try
        {
            HashMap<String, BleSession> sessions = BleSession.sessions;
            // After removal, findSession returns null for this peripheral, which keeps a later
            // endSession from running again.
            synchronized ( sessions )
            {
                BleSession.sessions.remove( peripheralHolder.getIdentifier() );
            }
        }
        catch ( final Exception ignored )
        {
        }

        // The end callback is read and cleared before it runs, so it runs at most once even if it
        // starts new work on this session.
        final SessionEndCallback callback = sessionEndCallback;
        sessionEndCallback = null;

        connectingFlag = false;

        // Clears the listener record so its delegates do not outlive the session.
        final ListenerRecord r = RegistryMap.find( this.peripheralHolder );
        if ( r != null )
        {
            r.clear();
        }

        final KeyboxResult finishedSession = sessionData;

        if ( callback != null )
        {
            try
            {
                callback.onSessionEnd( this, finishedSession );
            }
            catch ( final Exception e )
            {
            }
        }

        // The release callback from startSession(ReleaseCallback) runs last, after the end
        // callback, and also at most once.
        final ReleaseCallback pendingCallback = this.pendingCallback;
        this.pendingCallback = null;

        if ( pendingCallback != null )
        {
            try
            {
                pendingCallback.release();
            }
            catch ( final Exception e )
            {
            }
        }
    }

    /**
     * Starts the disconnect timer and records the current state value in the parameters;
     * endSession only writes a tracking record when that value is present. It needs sessionData to
     * carry parameters once it exists.
     */
    public final void clearPendingState()
    {
        if ( sessionData != null && sessionData.timers != null )
        {
            sessionData.timers.disconnectTimer.recordStart();
        }

        if ( sessionData != null )
        {
            sessionData.params.recordedState = state.value;
        }
    }

    /**
     * Stops the timer that scheduleMissingPacketRetry arms under this peripheral's missing-packet
     * name.
     */
    public final void cancelMissingPacketTimer()
    {
        UUTimer.a( missingPacketTimerName() );
    }

    /**
     * Drops the RSSI callback and stops the polling timer in the peripheral's RSSI bucket.
     */
    public final void stopRssiPolling()
    {
        final ListenerRecord listenerRecord = RegistryMap.find( peripheralHolder );
        if ( listenerRecord != null )
        {
            listenerRecord.rssiCallback = null;
            UUTimer.a( listenerRecord.bucketName( "UUBluetoothPollRssiBucket" ) );
        }
    }

    /**
     * Throws away the partial reply and sends the now empty mask, so the peripheral is told that
     * no packet of the reply has been kept.
     */
    public final void resetTransfer()
    {
        packetOffset = 0;
        receivedMask = 0;
        cancelMissingPacketTimer();
        writeCurrentPacket();
    }

    /**
     * Turns notifications on or off for one characteristic with a watchdog. A null characteristic
     * completes at once without error, so the chain carries on; a stop request disconnects and the
     * callback is not called; without a listener record nothing happens.
     */
    public final void setNotifyState( final UUPeripheral peripheral, final BluetoothGattCharacteristic characteristic, final long timeoutMs, final boolean enable, final NotifyCallback valueCallback, final PeripheralCallback callback )
    {
        if ( characteristic == null )
        {
            callback.onDone( peripheral, null );
            return;
        }

        if ( stopRequested )
        {
            disconnect();
            return;
        }

        final NotifyStateResultCallback cb = new NotifyStateResultCallback( callback );

        final ListenerRecord p = RegistryMap.find( peripheral );
        if ( p != null )
        {
            final String bucketName = p.characteristicBucketName( characteristic, "UUBluetoothCharacteristicNotifyStateWatchdogBucket" );
            final ListenerRecord.NotifyStateDelegate n = new ListenerRecord.NotifyStateDelegate( p, bucketName, cb );
            // The delegate is stored under the characteristic's key, which is how the result for
            // this characteristic finds its callback.
            p.notifyDelegates.put( p.characteristicKey( characteristic ), n );

            UUTimer.a( bucketName, timeoutMs, p.peripheral, new ListenerRecord.NotifyStateTimeoutDelegate( p ) );

            long requestTime = System.currentTimeMillis();
            ThreadUtils.post( new ListenerRecord.SetNotifyStateRunnable( p, characteristic, enable, valueCallback, timeoutMs, requestTime ) );
        }
    }

    /**
     * Sets the data characteristic first and the notify characteristic only after that succeeds;
     * the first error goes to the callback and ends the chain, and success of the second is passed
     * on unchanged.
     */
    public final void configureNotifications( final UUPeripheral peripheral, final long timeoutMs, final boolean enable, final PeripheralCallback callback )
    {
        System.currentTimeMillis();

        setNotifyState(
                peripheral,
                readCharacteristic,
                timeoutMs,
                enable,
                new NotifyCallback()
                {
                    @Override
                    public void onNotify( UUPeripheral peripheral, BluetoothGattCharacteristic characteristic, BluetoothError error )
                    {
                        AddressFormatter.describe( peripheral );
                        AddressFormatter.describe( error );

                        // A notification that arrives with an error drops the partial reply and
                        // asks for a fresh start.
                        if ( error != null )
                        {
                            AddressFormatter.describe( characteristic.getUuid() );
                            AddressFormatter.describe( error );
                            resetTransfer();
                            return;
                        }

                        final byte[] value = characteristic.getValue();
                        AddressFormatter.describe( characteristic.getUuid() );
                        AddressFormatter.describe( value );

                        // Only values from the packet characteristic take part in reassembly.
                        if ( !PacketUuid.equals( characteristic.getUuid() ) )
                        {
                            return;
                        }

                        // Header: 12-bit total length, 4-bit packet index.
                        final int length = value.length;
                        // Header of each packet: byte 0 holds the low 8 bits of the total length,
                        // the low nibble of byte 1 its high 4 bits, and the high nibble the packet
                        // index. Bytes 0x2C 0x10 give a length of 44 and index 1.
                        final int totalLength = ( value[ 0 ] & 0xFF ) + ( ( value[ 1 ] & 0x0F ) << 8 );
                        final int packetIndex = ( value[ 1 ] & 0xF0 ) >> 4 & 0xFF;

                        // Lengths over 320 bytes are counted as a packet error and the transfer
                        // restarts.
                        if ( totalLength > 320 )
                        {
                            sessionData.timers.packetErrorCount++;
                            resetTransfer();
                            return;
                        }

                        // A partial last packet adds one to the count; a length of 44 gives 2 full
                        // packets plus 8 bytes, so 3 packets and mask 0b111; a length of 36 gives
                        // mask 0b11.
                        final int packetCount = totalLength / 18;
                        final int expectedMask = (int )( Math.pow( 2.0, totalLength % 18 != 0 ? packetCount + 1 : packetCount ) - 1.0 );
                        final int previousMask = receivedMask;
                        // A packet whose bit was already set is counted as a packet error but is
                        // still copied again.
                        final boolean wasReceived = ( ( expectedMask & previousMask ) >> packetIndex & 1 ) == 1;

                        receivedMask = 1 << packetIndex | previousMask;

                        if ( wasReceived )
                        {
                            sessionData.timers.packetErrorCount++;
                        }

                        ByteUtils2.intToHex( receivedMask );
                        ByteUtils2.intToHex( previousMask );
                        ByteUtils2.intToHex( expectedMask );

                        // The buffer is allocated by whichever packet of a message arrives first,
                        // sized one byte over the total; byte 0 stays zero, and sendCommand's
                        // completion strips it.
                        if ( packetOffset == 0 )
                        {
                            incomingData = new byte[ totalLength + 1 ];
                        }

                        // Packet index n carries reply bytes from n * 18, stored one byte further
                        // in.
                        final int destOffset = packetIndex * 18 + 1;
                        final int chunkLength = length - 2;

                        // A chunk that would run past the buffer aborts the transfer rather than
                        // writing out of bounds.
                        if ( destOffset + chunkLength > incomingData.length )
                        {
                            resetTransfer();
                            return;
                        }

                        System.arraycopy( ByteArrayUtils.copyRange( value, 2, chunkLength ), 0, incomingData, destOffset, chunkLength );
                        packetOffset += chunkLength;
                        cancelMissingPacketTimer();

                        // All expected bits set means the reply is complete: the receive watchdog
                        // stops, and completeCallback is cleared before it runs so its handler may
                        // start the next command.
                        if ( receivedMask == expectedMask )
                        {
                            final byte[] data = incomingData;
                            UUTimer.a( receiveWatchdogName() );

                            final CompleteCallback complete = completeCallback;
                            completeCallback = null;

                            if ( complete != null )
                            {
                                try
                                {
                                    complete.onComplete( data );
                                }
                                catch ( final Exception ignored )
                                {
                                }
                            }
                        }
                        else
                        {
                            // Some packets are still missing, so the missing-packet timer is armed
                            // again to ask for them.
                            scheduleMissingPacketRetry();
                        }
                    }
                },
                new PeripheralCallback()
                {
                    @Override
                    public void onDone( UUPeripheral readPeripheral, BluetoothError error )
                    {
                        if ( error != null )
                        {
                            callback.onDone( readPeripheral, error );
                            return;
                        }

                        setNotifyState(
                                readPeripheral,
                                notifyCharacteristic,
                                timeoutMs,
                                enable,
                                new NotifyCallback()
                                {
                                    @Override
                                    public void onNotify( UUPeripheral peripheral, BluetoothGattCharacteristic characteristic, BluetoothError error )
                                    {
                                        // Each notification is counted, and a resend timer is
                                        // armed only when none is pending under the throttle key,
                                        // so a burst of notifications starts at most one resend
                                        // per resendThrottle interval.
                                        lastResponseCode = ByteUtils.readUInt16( 0, characteristic.getValue(), 0 );
                                        sessionData.timers.notifyCount++;

                                        final String key = String.format( Locale.US, "%s_ResendMissingPacketsThrottle", peripheralHolder.getIdentifier() );

                                        if ( UUTimer.b( key ) == null )
                                        {
                                            UUTimer.a( key, sessionData.params.resendThrottle, null, new ResendMissingPacketsTimer( BleSession.this ) );
                                        }
                                    }
                                },
                                new PeripheralCallback()
                                {
                                    @Override
                                    public void onDone( UUPeripheral notifyPeripheral, BluetoothError notifyError )
                                    {
                                        callback.onDone( notifyPeripheral, notifyError );
                                    }
                                } );
                    }
                } );
    }

    /**
     * Chooses connection mode 6 (full encryption) or falls back to 4, builds StartConnection with
     * the mode byte and, for mode 6, the encrypted kPin and encryption key, then sends it. The
     * reply fills sessionData's device data and connectionInfo's challenge and vector; any failure
     * goes to the callback.
     */
    public final void prepareStartConnection( final ResultCallback callback )
    {
        // Mode 6 is the starting choice; every failed requirement below lowers it to 4.
        connectionInfo.connectionMode = 6;

        // Handles both a failed preparation (an error code with no message) and a built message,
        // which it sends.
        final ResponseCallback sendStartConnection = new ResponseCallback()
        {
            @Override
            public void onResponse( final int errorCode, final SessionMessage message )
            {
                if ( errorCode != 0 )
                {
                    invokeResult( callback, errorCode );
                    return;
                }

                // ---------------------------------------------------------------------------------------

                sendCommand(
                        message,
                        new DataCallback()
                        {
                            @Override
                            public void onData( int errorCode, byte[] data )
                            {
                                if ( errorCode != 0 )
                                {
                                    invokeResult( callback, errorCode );
                                    return;
                                }

                                // A missing reply becomes 39679, unless a flag makes resolveError
                                // report something else.
                                if ( data == null )
                                {
                                    errorCode = resolveError( 39679 );
                                }
                                else
                                {
                                    ByteArrayUtils.copyOf( data );

                                    sessionData.connectionMode = connectionInfo.connectionMode;

                                    final byte compMid = data[2];
                                    final byte compMmd = data[3];

                                    // Reply layout after the id and result bytes: protocol version
                                    // at 4, serial number at 5, system code at 9, device time at
                                    // 17, 11 bytes of device info at 23 and a 16-byte challenge at
                                    // 34, so a full reply is at least 50 bytes.
                                    sessionData.protocolVersion = (short )( data[4] & 0xFF );

                                    sessionData.serialNumber = ByteUtils.readUInt32( data, 5 );
                                    sessionData.systemCode = ByteUtils.readUInt32( data, 9 );

                                    ByteUtils.readUInt16( 1, data, 13 );
                                    ByteUtils.readUInt16( 1, data, 15 );

                                    sessionData.deviceTime = ByteUtils.readTimestamp( data, 17 );
                                    sessionData.deviceInfo = ByteArrayUtils.copyRange( data, 23, 11 );

                                    {
                                        final long serialNumber = sessionData.serialNumber;
                                        // From protocol version 4 on, the device time is taken
                                        // from the packed timestamp at offset 7 of the device
                                        // info.
                                        final boolean needsSensorTime = sessionData.protocolVersion >= 4;

                                        if ( needsSensorTime )
                                        {
                                            final long sensorTime = ByteUtils.readPackedTimestamp( sessionData.deviceInfo, 7 );

                                            TimeFormatter.format( Long.valueOf( sessionData.deviceTime ) );
                                            TimeFormatter.format( Long.valueOf( sensorTime ) );

                                            sessionData.deviceTime = sensorTime;
                                        }
                                    }

                                    // The challenge is also the first feedback vector; the vector
                                    // is a separate copy because the cipher code changes it in
                                    // place, while the challenge must stay whole for the pin hash
                                    // and the DeviceRTC request.
                                    connectionInfo.challenge = ByteArrayUtils.copyRange( data, 34, 16 );
                                    connectionInfo.initVector = ByteArrayUtils.copyOf( connectionInfo.challenge );
                                    // Clearing the pin hash makes authenticate compute it again
                                    // from the new challenge.
                                    connectionInfo.pinHash = null;

                                    sessionData.startConnectionTime = System.currentTimeMillis();

                                    connectionInfo.pendingStep = null;
                                    connectionInfo.timeOffset = 0L;

                                    final long deviceTimeMs = sessionData.deviceTime;

                                    sessionData.clockDrift = 0.0;

                                    if ( connectionInfo.clockSyncEnabled )
                                    {
                                        final long systemTimeMs = sessionData.startConnectionTime;

                                        // Clock difference in 1/16 minute steps, limited to a signed byte.
                                        int myError = (int )( (long )( systemTimeMs / 1000.0 / 60.0 * 16.0 ) - (long )( deviceTimeMs / 1000.0 / 60.0 * 16.0 ) );

                                        if ( myError > 127 )
                                        {
                                            myError = 127;
                                        }
                                        else if ( myError < -127 )
                                        {
                                            myError = -127;
                                        }

                                        sessionData.clockDrift = myError * 60.0f / 16.0f;
                                        // The step count goes into the ObtainKey message as one
                                        // byte.
                                        connectionInfo.driftIntervals = (byte )( myError );

                                        DateUtils2.toIsoStringFromMillis( systemTimeMs );
                                        DateUtils2.toIsoStringFromMillis( deviceTimeMs );
                                    }

                                    final boolean isSynced = connectionInfo.clockSyncEnabled;
                                    final double error = sessionData.clockDrift;
                                    // Only mode 6 turns on encryption here, so the commands after
                                    // StartConnection are encrypted.
                                    if ( connectionInfo.connectionMode == 6 )
                                    {
                                        connectionInfo.encryptionEnabled = true;
                                    }

                                    errorCode = resolveError( 0 );
                                }

                                invokeResult( callback, errorCode );
                            }
                        } );
            }
        };

        // ---------------------------------------------------------------------------------------------------

        int errorCode;

        {
            // The key is first looked up with the advertised serial number and system code.
            final long serialNumber = peripheralHolder.majorVersion;
            final long systemCode = peripheralHolder.crc;

            errorCode = this.findKeyByCode( serialNumber, systemCode );
        }

        // A missing system code only lowers the mode to 4; any other lookup error is handed to
        // sendStartConnection with no message and so reaches the callback.
        if ( errorCode == 39677 )
        {
            logDebug( "prepareStartConnectionCommand", "System code not available from advertisement, can't use fully encrypted mode" );
            connectionInfo.connectionMode = 4;
            connectionInfo.kPin = null;
        }
        else if ( errorCode != 0 )
        {
            try
            {
                sendStartConnection.onResponse( errorCode, null );
            }
            catch ( final Exception exception )
            {
            }
            return;
        }

        // -----------------------------------------------------------------------------------------------------

        if ( connectionInfo.connectionMode == 6 )
        {
            connectionInfo.kPin = ((SettingsStore) DatabaseHolder.instance).getKPin();

            // Mode 6 needs a 16-byte kPin and an 18-byte encryption key; each check lowers the
            // mode on its own, so both are checked.
            if ( connectionInfo.kPin.length != 16 )
            {
                logDebug( "prepareStartConnectionCommand", "KPin is not 16 bytes, can't use fully encrypted mode" );
                connectionInfo.connectionMode = 4;
                connectionInfo.kPin = null;
            }

            if (connectionInfo.encryptionKey.length != 18 )
            {
                logDebug( "prepareStartConnectionCommand", "PDA Encryption key is not 18 bytes, can't use fully encrypted mode" );
                connectionInfo.connectionMode = 4;
                connectionInfo.kPin = null;
            }

            if (connectionInfo.connectionMode == 6 ) // false if any of above failed
            {
                final byte[] kPinEncrypted = ((SettingsStore) DatabaseHolder.instance).getKeyData( 1 );

                // The encrypted kPin is the 16 bytes after the first 8 of key-data slot 1, and it
                // is only used when that slot is longer than 24 bytes.
                if ( kPinEncrypted != null && kPinEncrypted.length > 24 )
                {
                    // The 16 bytes after the first 8 are used.
                    connectionInfo.encryptedKPin = new byte[ 16 ];
                    System.arraycopy( kPinEncrypted, 8, connectionInfo.encryptedKPin, 0, 16 );
                }
                else
                {
                    connectionInfo.encryptedKPin = null;
                }

                if ( connectionInfo.encryptedKPin == null || connectionInfo.encryptedKPin.length != 16 )
                {
                    logDebug( "prepareStartConnectionCommand", "Encrypted KPin is not 16 bytes, can't use fully encrypted mode" );
                    connectionInfo.connectionMode = 4;
                    connectionInfo.kPin = null;
                }
            }
        }

        // In mode 6 the body is the mode byte, 16 bytes of encrypted kPin and 18 bytes of key: 35
        // bytes after the message id.
        final SessionMessage message = new SessionMessage( SessionStep.StartConnection );

        {
            final int value = connectionInfo.connectionMode;
            final int bufferSize = 1;

            // Appends one byte by growing the buffer, writing at the current length and then
            // moving the length on.
            message.ensureCapacity( bufferSize );
            ByteUtils.writeUInt8( message.buffer, message.length, value );

            message.length += bufferSize;
        }

        if ( connectionInfo.connectionMode == 6 )
        {
            message.append( connectionInfo.encryptedKPin );
            message.append( connectionInfo.encryptionKey );
        }

        errorCode = 0;

        try
        {
            sendStartConnection.onResponse( errorCode, message );
        }
        catch ( final Exception exception )
        {
        }
    }

    /**
     * Posts the challenge (Base64) and serial number to the server's DeviceRTC endpoint. On
     * success the pending step is sent as a command, and its result, 0 included, goes to
     * failSession, so the session closes after that command with that code.
     */
    public final void registerDeviceRtc()
    {
        final ResultCallback finish = new ResultCallback()
        {
            @Override
            public void onResult( int errorCode )
            {
                if ( errorCode != 0 )
                {
                    failSession( BleSession.this, errorCode );
                    return;
                }

                // ---------------------------------------------------------------------------------------

                final ResultCallback done = new ResultCallback()
                {
                    @Override
                    public void onResult( int errorCode )
                    {
                        failSession( BleSession.this, errorCode );
                    }
                };

                System.currentTimeMillis();
                final long deviceTime = sessionData.deviceTime;

                sendCommand( new SessionMessage( connectionInfo.pendingStep ), new RtcCommandCallback( BleSession.this, done ) );
            }
        };

        // The serial number is sent as a decimal string.
        final String sn = String.format( Locale.US, "%d", Long.valueOf( sessionData.serialNumber ) );
        final TRServer server = TRServer.getInstance();
        final byte[] challenge = connectionInfo.challenge;
        final DeviceRtcCallback callback = new DeviceRtcCallback( this, finish );

        final JSONObject body = new JSONObject();
        JsonUtils.putValue( body, "Data", Base64.encodeToString( challenge, Base64.NO_WRAP ) );
        JsonUtils.putValue( body, "SerialNumber", sn );
        final byte[] bodyBytes = JsonUtils.toBytes( body );

        // The server's previous response is cleared before the new request.
        server.responseData = null;
        server.responseTimestamp = 0L;
        server.sendRequest( "DeviceRTC", "POST", bodyBytes, "application/json", new TRServer.JsonResponseParser( server ), new TRServer.DeviceRtcResponseHandler( server, callback ) );
    }

    /**
     * Encrypts in 8-byte blocks with a feedback stream: each block AES-encrypts the 16-byte vector
     * with kPin XOR "Enc Key1Enc Key2", XORs the first 8 bytes of the result into the data, and
     * forms the next vector from the other 8 bytes and the new cipher bytes. In modes other than
     * 6, the first byte (the opcode) stays in clear.
     */
    public final byte[] encryptPayload( final byte[] message )
    {
        final boolean stripOpcode = connectionInfo.connectionMode != 6;

        // Outside mode 6, a message of just the opcode has nothing to encrypt and is returned as
        // it is.
        if ( stripOpcode && message.length <= 1 )
        {
            return message;
        }

        final byte[] encrypted = new byte[ message.length ];

        if ( stripOpcode )
        {
            // Leave opcode byte un-encrypted
            encrypted[ 0 ] = message[ 0 ];
        }

        // Needs a kPin of at least 16 bytes; only its first 16 bytes, after the XOR, form the AES
        // key.
        final byte[] key1 = new byte[ connectionInfo.kPin.length ];
        System.arraycopy( connectionInfo.kPin, 0, key1, 0, key1.length );

        // XOR the key with the first 16 bytes of 'Enc Key1Enc Key2'
        final byte[] xorBytes = ByteUtils2.stringToBytes( "Enc Key1Enc Key2" );

        for ( int ii=0; ii<16; ii++ )
        {
            key1[ ii ] ^= xorBytes[ ii ];
        }

        final byte[] subkey = new byte[ 16 ];
        System.arraycopy( key1, 0, subkey, 0, subkey.length );

        final byte[] tmp;

        if ( stripOpcode )
        {
            tmp = new byte[ message.length -1 ];
            System.arraycopy( message, 1, tmp, 0, tmp.length );
        }
        else
        {
            tmp = new byte[ message.length ];
            System.arraycopy( message, 0, tmp, 0, tmp.length );
        }

        ByteUtils2.bytesToHex( connectionInfo.initVector );

        // The vector is connectionInfo.initVector itself, changed in place, so every message
        // continues the stream of the last one, and messages must be processed in the same order
        // as on the device.
        final byte[] previousVector = connectionInfo.initVector;
        final byte[] encryptedTmp = new byte[ tmp.length ];

        // The loop runs up to the last block index: 16 bytes give 1 (two blocks), 17 bytes give 2
        // (three blocks, the last holding one byte), and an empty body skips the loop.
        final int numberOfBlocks = tmp.length / 8 + ( tmp.length % 8 == 0 ? -1 : 0 );

        for ( int ii=0; ii<=numberOfBlocks; ii++ )
        {
            final byte[] inVector = new byte[ previousVector.length ];
            System.arraycopy( previousVector, 0, inVector, 0, inVector.length );

            final byte[] cipherText = CryptoUtils.aesEncrypt( subkey, inVector );

            for ( int j=0; j<8; j++ )
            {
                previousVector[ j ] = cipherText[ j +8 ];

                final int index = ii *8 +j;
                if ( index < tmp.length )
                {
                    encryptedTmp[ index ] = (byte )( tmp[ index ] ^ cipherText[ j ] );
                    previousVector[ j +8 ] = encryptedTmp[ index ];
                }
                else
                {
                    // Past the end of the data, the feedback half is filled with zeros.
                    previousVector[ j +8 ] = 0x0;
                }
            }
        }

        if ( stripOpcode )
        {
            System.arraycopy( encryptedTmp, 0, encrypted, 1, tmp.length );
        }
        else
        {
            System.arraycopy( encryptedTmp, 0, encrypted, 0, tmp.length );
        }

        return encrypted;
    }

    /**
     * Writes the received-packet mask as a 16-bit value to the write characteristic and counts it
     * as a missing-packet request; after a successful write the 10-second timer is armed again, so
     * the request repeats until the reply completes or the timer is cancelled.
     */
    public final void writeCurrentPacket()
    {
        ByteUtils2.intToHex( receivedMask );

        sessionData.timers.missingRequestCount++;

        final byte[] payload = new byte[ 2 ];
        ByteUtils.writeUInt16( payload, receivedMask );

        AddressFormatter.describe( payload );

        final NotifyCallback h = new NotifyCallback()
        {
            @Override
            public void onNotify( UUPeripheral peripheral, BluetoothGattCharacteristic characteristic, BluetoothError error )
            {
                AddressFormatter.describe( error );

                if ( error != null )
                {
                    return;
                }

                scheduleMissingPacketRetry();
            }
        };

        {
            final UUPeripheral peripheral = peripheralHolder;
            final BluetoothGattCharacteristic characteristic = writeCharacteristic;
            final byte[] bytes = payload;
            final long timeout = sessionData.params.writeTimeout;
            final int writeType = 1;

            final ListenerRecord r = RegistryMap.find( peripheral );
            if ( r != null )
            {
                r.write( characteristic, bytes, timeout, writeType, h );
            }
        }
    }

    /**
     * Writes the packets one at a time: each successful write removes the head of the list and
     * starts the next. After a failed write no further packets are sent, and a stop request turns
     * the next step into disconnect.
     */
    public final void writeNext( final ArrayList<byte[]> packets )
    {
        if ( stopRequested )
        {
            disconnect();
            return;
        }

        // An empty list ends the chain.
        if ( packets.size() <= 0 )
        {
            return;
        }

        final NotifyCallback h = new NotifyCallback()
        {
            @Override
            public void onNotify( UUPeripheral peripheral, BluetoothGattCharacteristic characteristic, BluetoothError error )
            {
                if ( error != null )
                {
                    return;
                }

                packets.remove( 0 );
                writeNext( packets );
            }
        };

        {
            final UUPeripheral peripheral = peripheralHolder;
            final BluetoothGattCharacteristic characteristic = sendCharacteristic;
            final byte[] bytes = packets.get( 0 );
            final long timeout = sessionData.params.writeTimeout;
            final int writeType = 1;

            final ListenerRecord r = RegistryMap.find( peripheral );
            if ( r != null )
            {
                r.write( characteristic, bytes, timeout, writeType, h );
            }
        }
    }

    /**
     * Waits 500 ms per attempt made so far, 1000 ms after two attempts, then runs doStartSession
     * in restart mode with the same parameters.
     */
    public final void scheduleRestart( final String reason )
    {
        setState( SessionState.WaitForRestart );
        final long delayMs = sessionData.timers.connectAttempts * 500L;

        UUTimer.a( String.format( Locale.US, "%s_RestartDelayTimer", peripheralHolder.getIdentifier() ), delayMs, null, new UUTimer.TimerDelegate()
        {
            @Override
            public void onTimer()
            {
                doStartSession( sessionData.params, true );
            }
        } );
    }

    /**
     * The flags take precedence over the given code in this order: connectDone (39457),
     * commandPending (39442), stopRequested (39678); only with none set is the code passed
     * through, so even 0 turns into an error while a flag is set.
     */
    public final int resolveError( final int error )
    {
        int code;

        if ( connectDone )
        {
            code = 39457;
        }
        else if ( commandPending )
        {
            code = 39442;
        }
        else if ( stopRequested )
        {
            code = 39678;
        }
        else
        {
            code = error;
        }

        return code;
    }

    /**
     * Setting the same state again does nothing. Authenticated, Authenticating and Disconnected
     * carry over to connectionState directly, and every other state counts as Connected.
     */
    public final void setState( final SessionState state )
    {
        if ( this.state == state )
        {
            return;
        }

        this.state = state;
        connectionState = state == SessionState.Authenticated ? ConnectionState.Authenticated
                : state == SessionState.Authenticating ? ConnectionState.Authenticating
                : state == SessionState.Disconnected ? ConnectionState.Disconnected : ConnectionState.Connected;
    }

    /**
     * A retry needs attempts left, no stop request and an exit code that maps to
     * TRFrameworkErrorReceivedDisconnect; with a limit of 3, no retry follows the third attempt.
     */
    public final boolean shouldRetry()
    {
        final KeyboxResult status = sessionData;

        if ( status.timers.connectAttempts >= status.params.connectAttempts )
        {
            return false;
        }

        if ( stopRequested )
        {
            return false;
        }

        final TRFrameworkError e = TRError.frameworkErrorFromCode( status.exitCode );

        switch ( e )
        {
            case TRFrameworkErrorReceivedDisconnect:
                return true;

            default:
            {
                final int exitCode = sessionData.exitCode;
                return false;
            }
        }
    }

    /**
     * Runs once per attempt because of the disconnecting flag. In Started, ReadEnabled or
     * WriteEnabled with a live link, CloseConnection is sent first and the GATT link is closed
     * whatever its result; in any other case the link is closed at once.
     */
    public final void disconnect()
    {
        if ( disconnecting )
        {
            final int exitCode = sessionData.exitCode;
            return;
        }

        disconnecting = true;

        boolean connected = false;

        switch ( state )
        {
            case Started:
            case ReadEnabled:
            case WriteEnabled:
            {
                UUPeripheral.ConnectionState connectionState = getConnectionState();

                connected = connectionState != null && connectionState == UUPeripheral.ConnectionState.Connected;
                break;
            }

            default:
                break;
        }

        if ( connected )
        {
            final ResultCallback callback = new ResultCallback()
            {
                @Override
                public void onResult( int errorCode )
                {
                    disconnectGatt();
                }
            };

            setState( SessionState.ClosingConnection );
            sendCommandWithResult( new SessionMessage( SessionStep.CloseConnection ), callback );
            return;
        }

        disconnectGatt();
    }

    /**
     * Returns null when no context is known, which callers treat as not connected.
     */
    public final UUPeripheral.ConnectionState getConnectionState()
    {
        final Context context = sessionData != null && sessionData.params != null ? sessionData.params.context : null;

        if ( context != null )
        {
            return peripheralHolder.getConnectionState( context );
        }

        return null;
    }

    public final TRDevice getDevice()
    {
        if ( sessionData != null && sessionData.params != null )
        {
            return sessionData.params.device;
        }

        return null;
    }

    /**
     * On a live link, notifications are turned off first and TeardownCallback takes over from
     * there. Otherwise the link is dropped and the session either schedules a restart or ends.
     */
    public final void disconnectGatt()
    {
        if ( getConnectionState() == UUPeripheral.ConnectionState.Connected )
        {
            sessionData.timers.teardownTimer.recordStart();
            setState( SessionState.CharNotificationTeardown );
            configureNotifications( peripheralHolder, sessionData.params.bleTimeout, false, new TeardownCallback( BleSession.this ) );
        }
        else
        {
            RegistryMap.disconnect( peripheralHolder );

            if ( shouldRetry() )
            {
                scheduleRestart( "disconnectFromBroker" );
            }
            else
            {
                endSession();
            }
        }
    }

    // ===================================================
    // Operations
    // ===================================================

    public final void authenticate( final String pinCode, final byte[] cookie )
    {
        // The same pin checks as doStartSession, plus a non-empty cookie; each failure stores exit
        // code 39465 and disconnects.
        if ( AddressFormatter.isEmpty( pinCode ) )
        {
            final TRError invalidParam = TRError.invalidParam( "pinCode", "Pin code must not be null." );
            sessionData.exitCode = 39465;
            sessionData.startSessionError = invalidParam;
            disconnect();
            return;
        }

        if ( pinCode.length() > 12 )
        {
            final TRError invalidParam = TRError.invalidParam( "pinCode", "Pin code length must not exceed twelve digits." );
            sessionData.exitCode = 39465;
            sessionData.startSessionError = invalidParam;
            disconnect();
            return;
        }

        if ( cookie.length <= 0 )
        {
            final TRError invalidParam = TRError.invalidParam( "authCookie", "No permission for this device." );
            sessionData.exitCode = 39465;
            sessionData.startSessionError = invalidParam;
            disconnect();
            return;
        }

        // Steps run in this order: StartConnection, SendIdentity, SendConfiguration, ObtainKey
        // with the pin hash, ObtainKeyAuthorize with the cookie, and then onAuthenticated. The
        // callbacks are declared from the last step inward, and any nonzero code goes to
        // failSession.
        setState( SessionState.Authenticating );

        // -----------------------------------------------

        connectionInfo.pin = pinCode;
        connectionInfo.cookies = new ArrayList<>();
        // Only one cookie is kept; ObtainKeyAuthorize sends the first one.
        connectionInfo.cookies.add( cookie );

        // The auth timer runs from here until onAuthenticated closes it.
        sessionData.timers.authTimer.recordStart();

        prepareStartConnection( new ResultCallback()
        {
            @Override
            public void onResult( int errorCode )
            {
                if ( errorCode != 0 )
                {
                    failSession( BleSession.this, errorCode );
                    return;
                }

                // ---------------------------------------------------------------------------------------

                sendIdentity( BleSession.this, new ResultCallback()
                {
                    @Override
                    public void onResult( int errorCode )
                    {
                        if ( errorCode != 0 )
                        {
                            failSession( BleSession.this, errorCode );
                            return;
                        }

                        // ---------------------------------------------------------------------------------------

                        final ResultCallback getKey = new ResultCallback()
                        {
                            @Override
                            public void onResult( int errorCode )
                            {
                                if ( errorCode != 0 )
                                {
                                    failSession( BleSession.this, errorCode );
                                    return;
                                }

                                // ---------------------------------------------------------------------------------------

                                final ResultCallback obtainKey = new ResultCallback()
                                {
                                    @Override
                                    public void onResult( int errorCode )
                                    {
                                        if ( errorCode != 0 )
                                        {
                                            failSession( BleSession.this, errorCode );
                                            return;
                                        }

                                        // ---------------------------------------------------------------------------------------

                                        final ResultCallback authorizePin = new ResultCallback()
                                        {
                                            @Override
                                            public void onResult( int errorCode )
                                            {
                                                if ( errorCode != 0 )
                                                {
                                                    failSession( BleSession.this, errorCode );
                                                    return;
                                                }

                                                onAuthenticated( BleSession.this );
                                            }
                                        };

                                        // The last step sends the cookie; its success marks the
                                        // session authenticated.
                                        final SessionMessage message = new SessionMessage( SessionStep.ObtainKeyAuthorize );

                                        message.append( connectionInfo.cookies.get( 0 ) );

                                        sendCommandWithResult( message, authorizePin );
                                    }
                                };

                                // -------------------------------------------------------------------------------

                                if ( connectionInfo.pinHash == null )
                                {
                                    // The pin hash is computed once per StartConnection reply,
                                    // because prepareStartConnection clears it.
                                    final byte[] key = connectionInfo.kPin;
                                    final byte[] encryptedCookie = connectionInfo.challenge;
                                    final String pin = connectionInfo.pin;

                                    // Rotate left by (sum of bytes & 127) bits.

                                    int total = 0;
                                    // The sum uses signed bytes, so negative bytes subtract, but &
                                    // 127 still gives 0 to 127. With c = 19 the challenge is
                                    // rotated left by 2 whole bytes, then by 3 bits: a 19-bit
                                    // rotation of the 128-bit value.
                                    for ( byte b:encryptedCookie )
                                    {
                                        total += b;
                                    }
                                    for ( byte b:key )
                                    {
                                        total += b;
                                    }

                                    final int c = total & 127;
                                    final byte[] shiftBuffer = new byte[ encryptedCookie.length ];
                                    int byteShift = c / 8;

                                    // The whole-byte part of the rotation moves bytes from
                                    // byteShift onward to the front and wraps the first bytes
                                    // around to the end.
                                    if ( byteShift > 0 )
                                    {
                                        // Perform larger shift of n bytes.
                                        System.arraycopy( encryptedCookie, byteShift, shiftBuffer, 0, encryptedCookie.length - byteShift );
                                        System.arraycopy( encryptedCookie, 0, shiftBuffer, encryptedCookie.length - byteShift, byteShift );
                                    }
                                    else
                                    {
                                        // No need for a shift of n bytes, since n < 8 bits.
                                        System.arraycopy( encryptedCookie, 0, shiftBuffer, 0, encryptedCookie.length );
                                    }

                                    // With bitShift 0, byteShift becomes 8 and the right shift
                                    // yields 0, so bytes pass through unchanged.
                                    final int bitShift = c % 8;
                                    byteShift = 8 - bitShift;

                                    // The first byte is saved before the loop overwrites it, so
                                    // the last byte can take its wrapped-around bits.
                                    final byte lastByte = shiftBuffer[ 0 ];
                                    int index = 0;

                                    for ( ; index<shiftBuffer.length -1; index++ )
                                    {
                                        shiftBuffer[ index ] = (byte )( ( ( shiftBuffer[ index ] & 0xff ) << bitShift | ( shiftBuffer[ index +1 ] & 0xff ) >> byteShift ) & 0xff );
                                    }

                                    shiftBuffer[ index ] = (byte )( ( ( ( shiftBuffer[ index ] & 0xff ) << bitShift ) | ( ( lastByte  & 0xff ) >> byteShift ) ) & 0xff );

                                    // 16 bytes: 0, pin length, pin bytes (at most 14), zero padding.

                                    final int packedBytesLength = 16;
                                    final byte[] packedBytes = new byte[ packedBytesLength ];
                                    ByteUtils.writeUInt8( packedBytes, 0, 0 );
                                    ByteUtils.writeUInt8( packedBytes, 1, pin.length() );

                                    for ( int ii=2; ii<packedBytes.length; ii++ )
                                    {
                                        packedBytes[ ii ] = 0;
                                    }

                                    final byte[] pinBytes = ByteUtils2.stringToBytes( pin );

                                    if ( pinBytes != null )
                                    {
                                        final int pinCopyLength = pinBytes.length <= 14 ? pinBytes.length : 14;
                                        System.arraycopy( pinBytes, 0, packedBytes, 2, pinCopyLength );
                                    }

                                    // XOR shiftBuffer with key and packed pin.

                                    for ( int ii = 0; ii < encryptedCookie.length; ii++ )
                                    {
                                        shiftBuffer[ ii ] ^= key[ ii ];
                                        shiftBuffer[ ii ] ^= packedBytes[ ii ];
                                    }

                                    // Extract first 16 bytes.

                                    final byte[] p = new byte[ 16 ];
                                    System.arraycopy( shiftBuffer, 0, p, 0, 16 );

                                    connectionInfo.pinHash = p;

                                    // A set flag, such as a stop request, ends the chain with the
                                    // resolved code before ObtainKey is sent.
                                    final int code = resolveError( 0 );
                                    if ( code != 0 )
                                    {
                                        invokeResult( obtainKey, code );
                                        return;
                                    }
                                }

                                // ObtainKey body: 16 bytes of pin hash, four zero bytes and the
                                // clock-drift step count, 21 bytes in all.
                                final SessionMessage message = new SessionMessage( SessionStep.ObtainKey );
                                message.append( connectionInfo.pinHash );
                                message.append( new byte[]{ 0, 0, 0, 0 } );

                                final byte drift = connectionInfo.driftIntervals;
                                message.ensureCapacity( 1 );
                                final int position = message.length;
                                message.buffer[ position ] = drift;
                                message.length = position + 1;

                                try
                                {
                                    sendCommandWithResult( message, obtainKey );
                                }
                                catch ( final Exception ignored )
                                {
                                }
                            }
                        };

                        // -------------------------------------------------------------------------------

                        final ResponseCallback sendConfiguration = new ConfigurationResponseCallback( BleSession.this, getKey );
                        // The configuration comes from key-data slot 1, the same slot that holds
                        // the encrypted kPin; without it the step fails with 39435.
                        final byte[] configBytes = ((SettingsStore) DatabaseHolder.instance).getKeyData( 1 );

                        if ( configBytes == null )
                        {
                            invokeResponse( sendConfiguration, 39435, null );
                            return;
                        }

                        // authenticate sets the cookie list, so the key is looked up again with
                        // the serial number and system code from the StartConnection reply, which
                        // replaces the key found through the advertisement.
                        if ( connectionInfo.cookies != null )
                        {
                            final int code = findKeyByCode( sessionData.serialNumber, sessionData.systemCode );
                            if ( code != 0 )
                            {
                                invokeResponse( sendConfiguration, code, null );
                                return;
                            }
                        }

                        // The configuration bytes followed by the encryption key are handed to
                        // ConfigurationResponseCallback, which continues with getKey.
                        final SessionMessage message = new SessionMessage( SessionStep.SendConfiguration );
                        message.append( configBytes );
                        message.append( connectionInfo.encryptionKey );

                        invokeResponse( sendConfiguration, 0, message );
                    }
                } );
            }
        } );
    }

    /**
     * Marks the session authenticated, closes the auth timer, then takes and clears readyCallback
     * so it runs only once.
     */
    public static void onAuthenticated( final BleSession session )
    {
        session.setState( SessionState.Authenticated );

        // -------------------------------------------------------------

        session.sessionData.timers.authTimer.recordEnd( true );

        // -------------------------------------------------------------

        final ReadyCallback callback = session.readyCallback;

        session.readyCallback = null;

        if ( callback != null )
        {
            try
            {
                callback.onReady( session );
            }
            catch ( final Exception ignored )
            {
            }
        }
    }

    /**
     * Asks the session to stop: a started session gets stopRequested and its link is dropped, so
     * the later endSession runs the release callback. An idle session with no auth or end callback
     * releases at once. Returns whether a session had been started.
     */
    public final boolean startSession( final ReleaseCallback callback )
    {
        pendingCallback = callback;

        if ( started )
        {
            stopRequested = true;
            RegistryMap.disconnect( peripheralHolder );
        }

        if ( state == SessionState.Disconnected && authCallbackHolder == null && sessionEndCallback == null )
        {
            pendingCallback = null;

            try
            {
                callback.release();
            }
            catch ( final Exception ignored )
            {
            }
        }

        return started;
    }

    /**
     * Sends the identity from key-data slot 0; without it the callback gets 39435 and nothing is
     * sent.
     */
    public static void sendIdentity( final BleSession session, final ResultCallback callback )
    {
        final byte[] identityBytes = ( (SettingsStore) DatabaseHolder.instance ).getKeyData( 0 );

        if ( identityBytes == null)
        {
            invokeResult( callback, 39435 );
            return;
        }

        final SessionMessage message = new SessionMessage( SessionStep.SendIdentity );
        message.append( identityBytes );

        try
        {
            session.sendCommandWithResult( message, callback );
        }
        catch ( final Exception exception )
        {
        }
    }

    /**
     * Wraps the callback in ResultForwardingCallback so a caller that needs only the error code
     * can use sendCommand.
     */
    public final void sendCommandWithResult( final SessionMessage message, final ResultCallback callback )
    {
        sendCommand( message, new ResultForwardingCallback( callback ) );
    }

    /**
     * Sends one command and delivers its decrypted, checked reply: a null message gives 39679, and
     * a command still in flight gives 39462. The completion is installed before any packet goes
     * out, and a receive watchdog bounds the wait for the reply.
     */
    public final void sendCommand( final SessionMessage message, final DataCallback completionCallback )
    {
        if ( message == null)
        {
            notifyData( completionCallback, 39679, null );
            return;
        }

        if ( completeCallback != null )
        {
            notifyData( completionCallback, 39462, null );
            return;
        }

        // ----------------------------------------------------

        final SessionTimers timers = sessionData.timers;
        final TimeSpan span = new TimeSpan();

        span.recordStart();

        // Each command gets its own timer span; the completion closes it through finishCommand.
        timers.commandTimers.add( span );

        // ----------------------------------------------------

        connectionInfo.currentMessage = message;

        // CloseConnection is not recorded, so lastCommand keeps the command that led to the close,
        // which endSession's identity-retry rule reads.
        if ( message.id != SessionStep.CloseConnection.value )
        {
            sessionData.lastCommand = message.id;
        }

        byte[] rawPayload;

        try
        {
            // Copies only the used part of the buffer; a failed copy sends an empty body.
            rawPayload = ByteArrayUtils.copyRange( message.buffer, 0, message.length );
        }
        catch ( final Exception exception )
        {
            rawPayload = null;
        }

        if ( rawPayload == null)
        {
            rawPayload = new byte[ 0 ];
        }

        final byte[] encryptedPayload = connectionInfo.encryptionEnabled ? encryptPayload( rawPayload ) : rawPayload;

        // ----------------------------------------------------

        completeCallback = new CompleteCallback()
        {
            @Override
            public void onComplete( byte[] data )
            {
                int errorCode;

                byte[] payload;

                if ( data != null )
                {
                    // The first byte of the reassembled buffer is the spare reassembly byte, so
                    // the reply starts at index 1.
                    payload = ByteArrayUtils.copyRange( data, 1, data.length -1 );

                    if ( payload != null && connectionInfo.encryptionEnabled )
                    {
                        // Mode 4 replies go through encryptPayload, which keeps the first byte and
                        // runs the rest through the same keystream.
                        if ( connectionInfo.connectionMode == 4 )
                        {
                            payload = encryptPayload( payload );
                        }
                        else if ( payload.length > 1 )
                        {
                            final byte[] decrypted = new byte[ payload.length ];

                            final byte[] key1 = new byte[ connectionInfo.kPin.length ];
                            System.arraycopy( connectionInfo.kPin, 0, key1, 0, key1.length );

                            final byte[] xorBytes = ByteUtils2.stringToBytes( "Enc Key1Enc Key2" );

                            for ( int ii=0; ii<16; ii++ )
                            {
                                key1[ ii ] ^= xorBytes[ ii ];
                            }

                            final byte[] subkey = new byte[ 16 ];
                            System.arraycopy( key1, 0, subkey, 0, subkey.length );

                            final byte[] tmp = new byte[ payload.length ];
                            System.arraycopy( payload, 0, tmp, 0, tmp.length );

                            ByteUtils2.bytesToHex( connectionInfo.initVector );

                            final byte[] previousVector = connectionInfo.initVector;
                            final byte[] decryptedTmp = new byte[ tmp.length ];

                            final int numberOfBlocks = tmp.length / 8 + ( tmp.length % 8 == 0 ? -1 : 0 );

                            // Decrypt, feeding back the received cipher text.
                            for ( int ii=0; ii<=numberOfBlocks; ii++ )
                            {
                                final byte[] inVector = new byte[ previousVector.length ];
                                System.arraycopy( previousVector, 0, inVector, 0, inVector.length );

                                final byte[] cipherText = CryptoUtils.aesEncrypt( subkey, inVector );

                                for ( int j=0; j<8; j++ )
                                {
                                    final int index = ii *8 +j;
                                    byte cipherByte;

                                    if ( index < tmp.length )
                                    {
                                        cipherByte = tmp[ index ];
                                        decryptedTmp[ index ] = (byte )( cipherText[ j ] ^ cipherByte );
                                    }
                                    else
                                    {
                                        cipherByte = 0;
                                    }

                                    previousVector[ j ] = cipherText[ j +8 ];
                                    previousVector[ j +8 ] = cipherByte;
                                }
                            }

                            System.arraycopy( decryptedTmp, 0, decrypted, 0, tmp.length );
                            payload = decrypted;
                        }
                    }
                }
                else
                {
                    payload = null;
                }

                // Checks in order: no payload gives 39441, fewer than two bytes gives 39426, and
                // an id other than the command's id or error id gives 39427.
                if ( payload == null)
                {
                    errorCode = resolveError( 39441 );
                }
                else if ( payload.length < 2 )
                {
                    errorCode = resolveError( 39426 );
                }
                else
                {
                    final int mid = payload[ 0 ] & 0xFF;

                    if ( mid != connectionInfo.currentMessage.id && mid != connectionInfo.currentMessage.errorId )
                    {
                        errorCode = resolveError( 39427 );
                    }
                    else
                    {
                        final int mmd = payload[ 1 ] & 0xFF;

                        // An error-id reply with a nonzero second byte becomes 0x9000 plus that
                        // byte; a second byte of 0x12 gives 0x9012 (36882).
                        if ( mid == connectionInfo.currentMessage.errorId && mmd != 0 )
                        {
                            errorCode = 0x9000 + mmd;
                        }
                        else
                        {
                            errorCode = resolveError( 0 );
                        }
                    }
                }

                try
                {
                    // The command timer is closed before the caller sees the result, so the next
                    // command starts with clean timing.
                    sessionData.timers.finishCommand();
                    notifyData( completionCallback, errorCode, payload );
                }
                catch ( final Exception ignored )
                {
                }
            }
        };

        // ----------------------------------------------------

        cancelMissingPacketTimer();

        // Kept as a copy, so a later resend sends the same bytes.
        outgoingData = ByteArrayUtils.copyOf( encryptedPayload );

        // The packet sending starts from this task, either after the timeout write or at once.
        final SendPacketsTask afterCccd = new SendPacketsTask( BleSession.this );

        if ( stopRequested )
        {
            disconnect();
        }
        else
        {
            // A positive stored message timeout (default 2000) is written first as a 16-bit value
            // to the command characteristic, unless the connection has disabled it.
            final int msgTtl = ( (SettingsStore) DatabaseHolder.instance ).getInt( "btle_message_timeout", 2000 );
            if ( msgTtl > 0 && !connectionInfo.messageTimeoutDisabled )
            {
                final byte[] timeoutBytes = new byte[ 2 ];
                ByteUtils.writeUInt16( timeoutBytes, msgTtl );

                ByteUtils2.bytesToHex( timeoutBytes );

                {
                    final UUPeripheral peripheral = peripheralHolder;
                    final BluetoothGattCharacteristic characteristic = commandCharacteristic;
                    final byte[] bytes = timeoutBytes;
                    final long timeout = sessionData.params.receiveTimeout;
                    final MessageTimeoutWriteCallback writeCallback = new MessageTimeoutWriteCallback( BleSession.this, afterCccd );
                    final int writeType = 2;

                    final ListenerRecord r = RegistryMap.find( peripheral );
                    if ( r != null )
                    {
                        r.write( characteristic, bytes, timeout, writeType, writeCallback );
                    }
                }
            }
            else
            {
                runQuietly( afterCccd );
            }
        }

        // -----------------------------------------------------

        commandPending = false;

        // The receive watchdog is armed for every command, including one diverted into disconnect;
        // the reassembly code cancels it once the reply is complete.
        UUTimer.a( receiveWatchdogName(), sessionData.params.receiveTimeout, null, new ReceiveWatchdogTimer( BleSession.this ) );
    }

    /**
     * Cuts outgoingData into 18-byte chunks, each with the header that the notification handler
     * reads: the low byte of the length, then the index in the high nibble and the length's high 4
     * bits. A length of 40 gives chunks of 18, 18 and 4 bytes with header bytes 0x28 and 0x00,
     * 0x10, 0x20.
     */
    public static void sendPackets( final BleSession session, final boolean remissionOnly, final int remissionMask )
    {
        // This is the last packet index: 40 bytes give 2, 36 bytes give 1, and an empty body gives
        // -1, so no packets are made.
        final int packets = session.outgoingData.length / 18 + ( session.outgoingData.length % 18 == 0 ? -1 : 0 );

        if ( remissionOnly )
        {
            ByteUtils2.intToHex( remissionMask );
        }

        final ArrayList<byte[]> packetList = new ArrayList<>();
        for ( int ii=0; ii<=packets; ii++ )
        {
            // For a resend, a packet is sent only when its bit is clear in the mask, so the mask
            // names the packets the peripheral already has.
            if (!remissionOnly || ( 1 << ii & remissionMask ) == 0)
            {
                final byte[] payload;

                {
                    final byte[] outgoingData = session.outgoingData;
                    final int lengthLowByte = outgoingData.length & 0xFF;
                    final int lengthHighByte = outgoingData.length >> 8 & 0x0F;
                    final int indexByte = ii << 4 | lengthHighByte;

                    int startOffset = ii * 18;
                    int curSize = 18;

                    // Only the last chunk can be shorter than 18 bytes.
                    if ( outgoingData.length <= ( ii +1 ) * 18 )
                    {
                        curSize = outgoingData.length - startOffset;
                    }

                    payload = new byte[ curSize +2 ];
                    ByteUtils.writeUInt8( payload, 0, lengthLowByte );
                    ByteUtils.writeUInt8( payload, 1, indexByte );

                    // Copy contents from message.

                    System.arraycopy( session.outgoingData, startOffset, payload, 2, curSize );
                }

                AddressFormatter.describe( payload );
                packetList.add( payload );

                if ( remissionOnly )
                {
                    session.sessionData.timers.resentPacketCount++;
                }
                else
                {
                    session.sessionData.timers.sentPacketCount++;
                }
            }
        }

        // Reply reassembly starts over before sending, and the missing-packet timer is armed
        // before the first write.
        session.packetOffset = 0;
        session.receivedMask = 0;

        session.scheduleMissingPacketRetry();
        session.writeNext( packetList );
    }

    // ===================================================
    // Static
    // ===================================================

    public static ArrayList<BleSession> getSessions()
    {
        // Returns a copy made under the map's lock, so callers can iterate without holding it.
        synchronized ( sessions )
        {
            return new ArrayList<>( sessions.values() );
        }
    }

    public static BleSession findSession( final AdvertisementPeripheral peripheral )
    {
        synchronized ( sessions )
        {
            // A null peripheral or an unregistered identifier gives null.
            if ( peripheral == null || !sessions.containsKey( peripheral.getIdentifier() ) )
            {
                return null;
            }

            return sessions.get( peripheral.getIdentifier() );
        }
    }

    /**
     * These helpers skip a null callback and swallow anything the callback throws, so one failing
     * listener cannot break the session's flow.
     */
    public static void runQuietly( final Runnable2 r )
    {
        if ( r == null)
        {
            return;
        }

        try {
            r.run();
        } catch( final Exception ignored ) {}
    }

    public static void notifyData( final DataCallback c, final int errorCode, final byte[] data )
    {
        if ( c == null)
        {
            return;
        }

        try {
            c.onData( errorCode, data );
        } catch( final Exception ignored ) {}
    }

    public static void notifyDeviceError( final DeviceErrorCallback c, final TRDevice device, final TRError error )
    {
        if ( c == null)
        {
            return;
        }

        try {
            c.onDeviceError( device, error );
        } catch( final Exception ignored ) {}
    }

    public static void invokeResult( final ResultCallback c, final int errorCode )
    {
        if ( c == null)
        {
            return;
        }

        try
        {
            c.onResult( errorCode );
        }
        catch ( final Exception ignored )
        {
        }
    }

    /**
     * Unlike the helpers around it, this one calls the callback without checking for null first.
     */
    public static void invokeResponse( final ResponseCallback c, final int errorCode, final SessionMessage message )
    {
        try
        {
            c.onResponse( errorCode, message );
        }
        catch ( final Exception ignored )
        {
        }
    }

    /**
     * Reaches the device error callback through DeviceErrorForwarder; any other implementation
     * fails the cast, the exception is swallowed, and nothing is reported.
     */
    public static void failCallback( final FailCallback c, final TRError error )
    {
        if ( c == null)
        {
            return;
        }

        try
        {
            final DeviceErrorForwarder forwarder = (DeviceErrorForwarder) c;
            notifyDeviceError( forwarder.callback, forwarder.device, error );
        }
        catch ( final Exception ignored )
        {
        }
    }

    /**
     * Once a disconnect has started, later errors are ignored, so the first failure's code is the
     * one the session reports.
     */
    public static void failSession( final BleSession session, final int errorCode )
    {
        if ( session.disconnecting )
        {
            return;
        }

        session.sessionData.exitCode = errorCode;
        session.disconnect();
    }

    /**
     * Timer names include the peripheral identifier, so timers of different peripherals do not
     * collide.
     */
    public final String missingPacketTimerName()
    {
        return String.format( Locale.US, "%s_MissingPacketTimer", peripheralHolder.getIdentifier() );
    }

    public final String receiveWatchdogName()
    {
        return String.format( Locale.US, "%s_ReceiveWatchdog", peripheralHolder.getIdentifier() );
    }

    public final String connectWatchdogName()
    {
        return String.format( Locale.US, "NoCancel_%s_ConnectWatchdog", peripheralHolder.getIdentifier() );
    }

    /**
     * After 10 seconds the current mask is written again; the same name is used each time, so this
     * re-arms one timer per peripheral.
     */
    public final void scheduleMissingPacketRetry()
    {
        final long delayMs = 10000L;

        UUTimer.a( missingPacketTimerName(), delayMs, null, new UUTimer.TimerDelegate()
        {
            @Override
            public void onTimer()
            {
                writeCurrentPacket();
            }
        } );
    }

    /**
     * Picks the 18-byte encryption key for the device from the stored cookie records. A system
     * code of 0 gives 39677, no matching row gives 39443, and rows with no usable type give 39459;
     * on success the key goes into connectionInfo.
     */
    public final int findKeyByCode( final long serialNumber, final long systemCode )
    {
        if ( systemCode == 0 )
        {
            return resolveError( 39677 );
        }

        // --------------------------------------

        final DatabaseHolder database = (SettingsStore) DatabaseHolder.instance;
        final ArrayList<CookieRecord> availableKeys;

        // The query runs under the database object's lock.
        synchronized ( database )
        {
            Long.toHexString( systemCode );

            final ArrayList<String> args = new ArrayList<>();
            final StringBuilder where = new StringBuilder();

            // Rows match on system code with type 49 or 51, or on serial number with type 48 or
            // 52; AND binds tighter than OR, so each condition stays paired with its type list.
            if ( systemCode != 0 )
            {
                where.append( String.format( Locale.US, "%s = ? AND %s IN (?,?)", "system_code", "type" ) );
                args.add( String.valueOf( systemCode ) );
                args.add( String.valueOf( 49 ) );
                args.add( String.valueOf( 51 ) );
            }

            if ( serialNumber != 0 )
            {
                if ( where.length() > 0 )
                {
                    where.append( " OR " );
                }

                where.append( String.format( Locale.US, "%s = ? AND %s IN (?,?)", "serial_number", "type" ) );
                args.add( String.valueOf( serialNumber ) );
                args.add( String.valueOf( 48 ) );
                args.add( String.valueOf( 52 ) );
            }

            final String[] whereArgs = new String[ args.size() ];
            for ( int ii = 0; ii < args.size(); ii++ )
            {
                whereArgs[ ii ] = args.get( ii );
            }

            ByteUtils2.joinStrings( whereArgs );

            // Results are ordered by the "number" column, which decides which record wins below.
            availableKeys = database.query( CookieRecord.class, where.toString(), whereArgs, "number", null );
            availableKeys.size();

            for ( final CookieRecord record : availableKeys )
            {
                record.toString();
            }
        }

        if ( availableKeys.size() == 0)
        {
            return resolveError( 39443 );
        }

        // --------------------------------------

        byte[] keyData = null;

        // The first record of type 48, 49 or 51 supplies the key from bytes 15 to 32 of its data;
        // type 52 records match the query but are passed over.
        for ( final CookieRecord candidate : availableKeys )
        {
            final int type = candidate.type;

            switch ( type )
            {
                case 48:
                case 49:
                case 51:
                    keyData = new byte[ 18 ];

                    System.arraycopy( candidate.data, 15, keyData, 0, 18 );
                    break;
            }

            if ( keyData != null )
            {
                break;
            }
        }

        // --------------------------------------

        if ( keyData == null )
        {
            return resolveError( 39459 );
        }

        connectionInfo.encryptionKey = keyData;

        return resolveError( 0 );
    }

    // What the framework's open request and the scanner read of a session: how far it has come, the request's
    // state handler, monitors and command sequencer, and how a session is opened from a comm task or a request.
    public ConnectionState connectionState = ConnectionState.Disconnected;
    /**
     * Cleared by the end callback that openSession installs.
     */
    public boolean connectInitialized;
    public boolean lastConnectedPeripheral;
    public CommandSequencer sequencer;
    public final CommandQueue commandQueue = new CommandQueue();
    /**
     * The request's state handler, completion monitor and error observer that the framework sets
     * on the session; openSession reads the observer.
     */
    public OpenRequestStateHandler sessionStateHolder;
    public SessionCompletionMonitor blockingMonitor;
    public SessionErrorObserver pauseSignal;

    public interface CloseListener
    {
        void onClosed();
    }

    /**
     * Creates the command sequencer on first use and keeps it afterwards.
     */
    public final void ensureTransferQueue()
    {
        if ( sequencer == null )
        {
            sequencer = new CommandSequencer();
        }
    }

    /**
     * The completion is passed where a DataCallback is expected, so it gets the reply through
     * onData.
     */
    public final void exchangeCommand( final SessionMessage message, final SessionCompletion completion )
    {
        sendCommand( message, completion );
    }

    /** Opens the session with a comm task's device, pin and limits. */
    public final void openSession( final CommTask task, final boolean fromBleCallback )
    {
        // Every BLE limit comes from the task: the command-setup timeout is the overall connect
        // watchdog, the task's connect timeout serves as the per-attempt, receive and write
        // timeout, and the identity retry limit is the invalid-frame limit; the resend throttle is
        // fixed at 1000 ms.
        final SessionParams params = new SessionParams();
        params.context = task.context;
        params.device = task.device;
        params.pinCode = task.hardwareId;
        params.operation = task.operation;
        params.connectTimeout = task.commSetupTimeout;
        params.bleTimeout = task.connectTimeout;
        params.connectAttempts = task.connectAttempts;
        params.postConnectSleep = task.postConnectSleep;
        params.receiveTimeout = task.connectTimeout;
        params.writeTimeout = task.connectTimeout;
        params.resendThrottle = 1000L;
        params.maxIdentityRetries = task.invalidFrameAckLimit;
        // A request's session that ends with an exit code tells the request's failure callback.
        final SessionErrorObserver observer = pauseSignal;
        // The end callback is only installed when an observer is set, and it replaces any end
        // callback already in place.
        if ( observer != null )
        {
            sessionEndCallback = ( session, status ) ->
            {
                connectInitialized = false;
                if ( status != null && status.exitCode != 0 )
                {
                    // The exit code is the session's result code; an error found at the start goes with it.
                    status.code = status.exitCode;
                    status.error = status.startSessionError;
                    observer.callback.callback.onDeviceError( observer.device, TRError.fromKeyboxResult( status ) );
                }
            };
        }
        doStartSession( params, fromBleCallback );
    }

    /** Opens the session for a scanner's request (its device, to authenticate). */
    public final void startSession( final SessionRequest request, final boolean fromBleCallback )
    {
        // The task comes from the framework, so all limits other than the device and request type
        // are whatever createCommTask put on it.
        final CommTask task = TRFramework.sharedInstance.createCommTask();
        task.device = request.device;
        task.requestType = request.type;
        openSession( task, fromBleCallback );
    }

    /** Stops the session; the listener is told once it has ended. */
    public final void close( final CloseListener listener )
    {
        // Closing is a stop request whose release step tells the listener.
        startSession( listener::onClosed );
    }
}

package com.quadarix.mapssdk;

import android.content.Context;

import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * LogManager handles all the analytics of the QuadaRix SDK
 */
class LogManager {
    /**
     * Short tag used for every warning this class writes to dbglog.
     */
    private final static String TAG = "ao";

    /**
     * Created lazily by getInstance; every caller shares the one session, open entry and pending
     * list held here.
     */
    private static LogManager instance;
    private LogSession session; // the current session
    private LogEntry currentEntry; // the current log entry

    // we store the completed or waiting to be sent log entries in this list
    // in case we don't have connectivity
    private List<LogEntry> logEntries;

    /**
     * Stays null until init runs, and init sets it empty when no API key is set. In both cases
     * uploadLogs and sendEntry return without sending.
     */
    private String uploadUrl = null;

    private LoggingConfig config;

    /**
     * Singleton Constructor
     */
    private LogManager() {
        logEntries = new ArrayList<>();
        config = new LoggingConfig();
    }

    /**
     * Gets the singleton instance of the LogManager
     *
     * @return the instance of the LogManager
     */
    public static LogManager getInstance() {
        if (instance == null) {
            instance = new LogManager();
        }

        return instance;
    }

    /**
     * Uploads the persisted logs to the server
     */
    private void uploadLogs() {
        if (!FileManager.isInitialized()) {
            dbglog.LogW(TAG, "FileManager is not initialized - skipping upload");
            return;
        }

        // A null config counts as logging not allowed, so persisted logs are deleted rather than
        // sent.
        if (config == null || !config.loggingAllowed) {
            dbglog.LogW(TAG, "Logging is not enabled, purging logs");

            purgeLogs();
            return;
        }

        if (uploadUrl == null || uploadUrl.isEmpty()) {
            return;
        }

        if (QuadaRix.getAPIKey().isEmpty()) {
            dbglog.LogW(TAG, "API key is not set - skipping upload");
            return;
        }

        // Only the directory for the current API key is read, so logs stored under another key are
        // neither sent nor deleted here.
        File logDir = FileManager.getInstance().getOrCreateDirectory(getLogDirectory());
        for (File file : logDir.listFiles()) {
            LogEntry logEntry = readLogEntry(file);
            if (logEntry != null) {
                HttpRequest.UrlRequestBuilder requestBuilder = new HttpRequest.UrlRequestBuilder(uploadUrl);
                requestBuilder.method = HttpRequest.HttpMethod.POST;
                requestBuilder.contentType = HttpRequest.ContentType.JSON;
                requestBuilder.body = logEntry.toJson();

                // Each file is sent in its own request. A file is deleted only after HTTP 200, so
                // a failed upload leaves it on disk for a later attempt. A 403 deletes every
                // persisted log for this key.
                UrlClient.INSTANCE.load(requestBuilder.build(), (UriLoaderListener) (request, response, statusCode, extras) -> {
                    // if we were unable to upload - leave
                    if (statusCode != HttpURLConnection.HTTP_OK) {

                        // we are not allowed to upload - lets remove our logs
                        if (statusCode == 403) {
                            purgeLogs();
                        }

                        return;
                    }

                    // successful upload, lets clear
                    FileManager.getInstance().deleteFile(file.getName(), getLogDirectory());
                });
            }
        }
    }

    /**
     * Purges all the persisted logs
     */
    private static void purgeLogs() {
        if (!FileManager.isInitialized()) {
            return;
        }

        // The log directory depends on the API key, so nothing is deleted while no key is set.
        if (QuadaRix.getAPIKey().isEmpty()) {
            dbglog.LogW(TAG, "API key is not set - cannot remove logs");
            return;
        }

        File logDir = FileManager.getInstance().getOrCreateDirectory(getLogDirectory());
        for (File file : logDir.listFiles()) {
            FileManager.getInstance().deleteFile(file.getName(), getLogDirectory());
        }
    }

    /**
     * Determines whether there are any old dangling log entries that can be uploaded
     * @return true if there are old logs, false otherwise
     */
    private static boolean hasOldLogs() {
        if (!FileManager.isInitialized()) {
            return false;
        }

        if (QuadaRix.getAPIKey().isEmpty()) {
            dbglog.LogW(TAG, "API key is not set - cannot find old logs");
            return false;
        }

        File logDir = FileManager.getInstance().getOrCreateDirectory(getLogDirectory());
        for (File file : logDir.listFiles()) {
            LogEntry logEntry = readLogEntry(file);

            if (logEntry != null && logEntry.apiKey.equals(QuadaRix.getAPIKey())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Reads a persisted entry. A file of malformed JSON is deleted and read as null.
     */
    private static LogEntry readLogEntry(File file) {
        try {
            return FileManager.getInstance().readObject(file.getName(), getLogDirectory(), LogEntry.class);
        } catch (JsonSyntaxException ex) {
            // malformed json, lets just remove the file and move along
            FileManager.getInstance().deleteFile(file.getName(), getLogDirectory());
            return null;
        }
    }

    /**
     * Gets the directory containing the persisted logs (based on the current API key)
     * @return the directory containing the persisted logs
     */
    private static String getLogDirectory() {
        // For key "abc" this gives "abc/logs" where the separator is "/", one directory per key.
        return QuadaRix.getAPIKey() + File.separator + "logs";
    }

    /**
     * Gets the file name used to persist the given entry (one file per entry)
     * @param entry the entry to persist
     * @return the file name for the entry
     */
    private static String getEntryFileName(LogEntry entry) {
        return entry.sessionId + "_" + System.identityHashCode(entry);
    }

    /**
     * Flushes all the entries (i.e. try to upload or persist if unable to upload)
     */
    public final void flush() {
        // The session end time is stamped before the entry is queued, so the persisted copy
        // carries it.
        if (currentEntry != null) {
            currentEntry.session.endTime = TimeUtil.now();
            logEntries.add(currentEntry);
        }

        if (!FileManager.isInitialized()) {
            dbglog.LogW(TAG, "FileManager is not initialized - skipping persisting");
        }
        else {
            if (config != null && config.loggingAllowed) {
                if (QuadaRix.getAPIKey().isEmpty()) {
                    dbglog.LogW(TAG, "API key is not set - skipping persisting");
                }
                else {
                    // The in-memory list is cleared only when the count of files written equals
                    // the list size. Otherwise every entry stays queued and is written again on
                    // the next flush.
                    int entriesToPersist = logEntries.size();
                    int persistedEntries = 0;

                    for (LogEntry entry : logEntries) {
                        if (entry == null) {
                            continue;
                        }

                        // Files are named by session id and entry, so each entry of a session
                        // gets its own file.
                        File entryFile = FileManager.getInstance().writeObject(getEntryFileName(entry), getLogDirectory(), entry);
                        if (entryFile != null && entryFile.exists()) {
                            ++persistedEntries;
                        }
                    }

                    if (persistedEntries == entriesToPersist) {
                        logEntries.clear();
                    }
                }
            }
        }

        // Upload runs after persisting, so the entries just written are among the files sent.
        uploadLogs();

        // After a flush no entry is open. addEvent drops events until init creates a new one.
        currentEntry = null;
    }

    /**
     * Adds a new entry based on the analytic event
     * @param event the analytic event to add to the entry
     */
    public final void addEvent(AnalyticsEvent event) {
        // Events that arrive before init or after flush are dropped.
        if (currentEntry == null) {
            return;
        }

        currentEntry.addEvent(event);

        // A full entry is timestamped, queued, sent and replaced by a fresh entry for the same
        // session, so logging continues without a flush.
        if (currentEntry.isFull()) {
            currentEntry.timestamp = System.currentTimeMillis();
            logEntries.add(currentEntry);

            // send entry and restart it
            sendEntry(currentEntry);
            currentEntry = new LogEntry(session, QuadaRix.getAPIKey());
        }
    }

    /**
     * Initializes the log manager (should be called before doing anything else)
     * @param context the context of the application
     */
    public final void init(Context context) {
        if (context == null) {

            return;
        }

        // Each init starts a new session with a random id and a fresh start time.
        session = new LogSession(context);
        session.startTime = TimeUtil.now();
        session.id = UUID.randomUUID().toString();

        currentEntry = new LogEntry(session, QuadaRix.getAPIKey());

        String apiKey = QuadaRix.getAPIKey();
        // The API key becomes a path segment of the upload URL. With no key the URL is empty and
        // all uploads are skipped.
        uploadUrl = !apiKey.isEmpty() ? "https://api.quadarix.com/" + apiKey + "/api/logPackage" : apiKey;

        // we're just starting up, lets attempt to clear previous logs
        if (hasOldLogs()) {
            // Leftover files for the same key from earlier runs are sent once at startup.
            uploadLogs();
        }
    }

    /**
     * Sets a new logging config (might just end up purging any existing logs)
     * @param config the new logging config
     */
    public final void setConfig(LoggingConfig config) {
        // The config is stored before any purge, so later uploads and sends follow the same
        // decision.
        this.config = config;

        if (config == null) {
            dbglog.LogW(TAG, "New LoggingConfig is null - assuming logging not allowed");

            purgeLogs();
        }
        else if (!config.loggingAllowed) {
            dbglog.LogW(TAG, "New LoggingConfig does not allow logging, purging logs");

            purgeLogs();
        }
    }

    /**
     * Uploads the given entry. Will also attempt to persist it
     *
     * @param entry The analytics entry to upload.
     */
    private void sendEntry(LogEntry entry) {
        if (config == null || !config.loggingAllowed) {
            purgeLogs();
            return;
        }

        if (uploadUrl == null || uploadUrl.isEmpty()) {
            return;
        }

        HttpRequest.UrlRequestBuilder requestBuilder = new HttpRequest.UrlRequestBuilder(this.uploadUrl);
        requestBuilder.method = HttpRequest.HttpMethod.POST;
        requestBuilder.contentType = HttpRequest.ContentType.JSON;
        requestBuilder.body = entry.toJson();

        UrlClient.INSTANCE.load(requestBuilder.build(), (UriLoaderListener) (request, response, statusCode, extras) -> {
            // 200 means the entry was accepted. 403, 412 and 451 mean the server refuses it. In
            // all four cases the entry leaves the pending list; on a refusal the key's persisted
            // logs are also deleted.
            switch (statusCode) {
                case HttpURLConnection.HTTP_OK:
                    logEntries.remove(entry);
                    return;
                case HttpURLConnection.HTTP_FORBIDDEN:
                case HttpURLConnection.HTTP_PRECON_FAILED:
                case 451:
                    logEntries.remove(entry);

                    // purge the persisted logs
                    purgeLogs();
                    return;
            }

            if (!FileManager.isInitialized()) {
                dbglog.LogW(TAG, "FileManager is not initialized - skipping persisting");
            }
            else {
                if (config != null && config.loggingAllowed) {
                    if (QuadaRix.getAPIKey().isEmpty()) {
                        dbglog.LogW(TAG, "API key is not set - skipping persisting");
                        return;
                    }

                    // Once the entry is on disk, the in-memory copy is removed from the pending
                    // list.
                    File entryFile = FileManager.getInstance().writeObject(getEntryFileName(entry), getLogDirectory(), entry);
                    if (entryFile != null && entryFile.exists()) {
                        logEntries.remove(entry);
                    }
                }
            }
        });
    }

    /**
     * Creates the filter query string from the supplied query and filter
     * @param query the MPQuery containing the query text
     * @param filter the MPFilter with the filter to use
     * @return the combined string
     */
    public static String buildFilterQuery(MPQuery query, MPFilter filter) {
        StringBuilder querySB = new StringBuilder();

        String queryText = query.getQueryText();
        String filterExpression = filter.getFilterExpression();

        // With both parts present, the filter comes first, then a comma, then the query text;
        // filter "a" and text "b" give "a,b".
        if (filterExpression.length() != 0 && queryText.length() != 0) {
            querySB.append(filterExpression).append(",").append(queryText);
        }
        else if (filterExpression.length() != 0) {
            querySB.append(filterExpression);
        }
        else {
            querySB.append(queryText);
        }

        return querySB.toString();
    }

    /**
     * Determines whether we have a log entry or not
     * @return true if we have a current entry, false otherwise
     */
    public final boolean hasCurrentEntry() {
        return currentEntry != null;
    }
}

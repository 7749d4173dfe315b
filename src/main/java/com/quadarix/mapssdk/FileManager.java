/*
 * Stores and loads app-private files under a root directory taken from the context's files
 * directory. Each file is addressed by a name plus an optional subdirectory, and that subdirectory
 * is created on demand when a file is fetched for writing. Reads return null when the file is
 * absent, and writes return the written File or null on failure. Objects are stored as JSON
 * through Gson, byte arrays and streams are copied raw, and zip archives are unpacked entry by
 * entry, with each entry checked to stay inside the target directory. init must run first, because
 * every path is built from the shared static root.
 */
package com.quadarix.mapssdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.quadarix.mapssdk.errors.MIError;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

final class FileManager {
    public static final String LOG_TAG = "u";

    /**
     * Lazily created single instance, needed only for the instance method clearDirectory.
     */
    private static FileManager instance;
    /**
     * Set by init and checked only by getInstance; the static helpers do not check it, so callers
     * must run init before using them.
     */
    private static boolean initialized = false;
    /**
     * Absolute path of the context's files directory; every relative name in this class resolves
     * against it.
     */
    private static String rootDir;

    /**
     * Throws IllegalStateException until init has run, then creates the instance on the first call
     * and returns that same object afterwards.
     */
    public static FileManager getInstance() {
        if (!initialized) {
            throw new IllegalStateException("FileManager not initialized");
        }
        if (instance == null) {
            instance = new FileManager();
        }
        return instance;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Reads the file with a single read call into a buffer sized by the stream's available()
     * count. Returns null if the file is missing, if the read yields zero or fewer bytes (so an
     * empty file also gives null), or if an IOException occurs.
     */
    @Nullable // must return NULL if not found!
    public static byte[] readFileBytes(final String fileName, @Nullable final String directory) {

        byte[] fileByteArray = null;
        InputStream stream = openFile(fileName, directory);
        if (stream != null) {
            try {
                fileByteArray = new byte[stream.available()];
                int totalRead = stream.read(fileByteArray);
                stream.close();
                if (totalRead <= 0) {
                    fileByteArray = null;
                }
            } catch (IOException ex) {
                fileByteArray = null;
                if (dbglog.isDeveloperMode()) {
                    dbglog.LogI(LOG_TAG, "getFileAsByteArray() file not loaded: " + ex.getMessage());
                }
            }
        }

        return fileByteArray;
    }

    public static void deleteFile(String fileName, @Nullable String directory) {
        if (fileExists(fileName, directory)) {
            // getFile would create the subdirectory, but it already exists here because the file
            // was just found in it.
            File toDelete = getFile(fileName, directory);
            toDelete.delete();
        }
    }

    public static boolean fileExists(final String filename, @Nullable final String directory) {
        // A null directory means the file sits directly in rootDir; otherwise the path is
        // rootDir/directory/filename. Unlike getFile, this check never creates the directory.
        String path = directory != null ? rootDir + File.separator + directory : rootDir;
        File f = new File(path, filename);
        return f.exists();
    }

    @Nullable // must return NULL if not found!
    public static InputStream openFile(@NonNull final String fileName, @Nullable final String directory) {
        // The existence check comes first, so a missing file yields null rather than an exception.
        // The returned stream belongs to the caller, who must close it.
        if (fileExists(fileName, directory)) {
            try {
                File file = getFile(fileName, directory);
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static void init(Context context) {
        // Only the path string is kept from the context, so the Context object itself is not held
        // here.
        rootDir = context.getFilesDir().getAbsolutePath();
        initialized = true;
        if (dbglog.isDeveloperMode()) {
            dbglog.LogI(LOG_TAG, "Initialized FileManager");
        }
    }

    /**
     * Removes the named directory under rootDir together with everything inside it.
     */
    public void clearDirectory(String name) {
        File dir = new File(rootDir, name);
        deleteRecursive(dir);
    }

    public static File getOrCreateDirectory(final String name) {
        File dir = new File(rootDir, name);
        // Calls fileExists with a null directory, so name is checked directly under rootDir.
        // mkdirs also creates any missing parents of a nested name such as "a/b".
        if (!fileExists(name, null)) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Works depth-first: children are removed before their parent, because File.delete cannot
     * remove a non-empty directory. A plain file has no listing (listFiles returns null), so it is
     * simply deleted.
     */
    private void deleteRecursive(File fileOrDirectory) {
        File[] subFiles = fileOrDirectory.listFiles();

        if (subFiles != null) {
            for (File child : subFiles) {
                deleteRecursive(child);
                child.delete();
            }
        }
        fileOrDirectory.delete();
    }

    /**
     * Copies assets from the source folder to the target folder.
     */
    public static boolean copyAssetsFolder(final Context context, final String sourceFolderPath, final String targetFolderPath) {
        // AssetCopier performs the copy. In developer mode a successful copy also logs the entries
        // of offline-data, creating that directory if it does not exist yet.
        boolean copyResult = AssetCopier.copyAssets(context, sourceFolderPath, targetFolderPath);
        if (copyResult && dbglog.isDeveloperMode()) {
            File offlineDir = FileManager.getInstance().getOrCreateDirectory("offline-data");
            dbglog.LogI(LOG_TAG, "Assets folder: " + Arrays.toString(offlineDir.list()));
        }
        return copyResult;
    }

    /**
     * Unlike fileExists, this creates the subdirectory when directory is non-null, so the returned
     * File can be written straight away. The file itself is not created.
     */
    public static File getFile(String fileName, @Nullable String directory) {
        String path = directory != null ? rootDir + File.separator + directory : rootDir;
        if (directory != null) {
            getOrCreateDirectory(directory);
        }
        return new File(path, fileName);
    }

    public static void deleteFromRoot(String path) {
        // path is joined to rootDir exactly as given, so it may contain subdirectory segments; a
        // missing file is ignored.
        String fullPath = rootDir + File.separator + path;
        File f = new File(fullPath);
        if (f.exists()) {
            f.delete();
        }
    }

    /**
     * Reads a top-level JSON array from a file directly in rootDir and converts each element to
     * type with Gson. Returns null if the file is missing. If the top level is not an array,
     * getAsJsonArray throws; the finally block still closes the stream before the exception
     * propagates.
     */
    @Nullable // must return NULL if not found!
    public static <T> List<T> readJsonList(final String fileName, final Class<T> type) {

        InputStream stream = openFile(fileName, null);
        if (stream == null) {
            if (dbglog.isDeveloperMode()) {
                dbglog.LogI(LOG_TAG, "getListFromFile() InputStream is null for file: " + fileName);
            }
            return null;
        }

        List<T> resultList = null;
        try {
            JsonArray jsonArray = JsonParser.parseReader(new InputStreamReader(stream)).getAsJsonArray();
            resultList = new ArrayList<>(jsonArray.size());
            for (JsonElement obj : jsonArray) {
                resultList.add(new Gson().fromJson(obj, type));
            }
        } finally {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return resultList;
    }

    /**
     * Parses the whole file as one JSON value of type. An empty file makes Gson return null, and a
     * parse error propagates only after the stream has been closed.
     */
    @Nullable // must return NULL if not found!
    public static <T> T readObject(final String fileName, final String directory, final Class<T> type) {

        InputStream stream = openFile(fileName, directory);
        if (stream == null) {
            if (dbglog.isDeveloperMode()) {
                dbglog.LogI(LOG_TAG, "fileToObject() InputStream is null for file: " + fileName);
            }
            return null;
        }

        T result = null;
        InputStreamReader streamReader = new InputStreamReader(stream);
        Gson g = new Gson();
        try {
            result = g.fromJson(streamReader, type);
        } finally {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * getFile creates the subdirectory first. The result is null if writing throws an IOException.
     */
    @Nullable // must return NULL if not found!
    public static File writeObject(final String fileName, final String directory, final Object object) {
        File f = getFile(fileName, directory);
        return writeJson(f, object);
    }

    /**
     * Writes raw bytes to directory/fileName, replacing any existing content; null means the file
     * could not be created or written.
     */
    @Nullable // must return NULL if not found!
    public static File writeBytes(final String fileName, final String directory, final byte[] bytes) {
        File f = getFile(fileName, directory);
        return writeBytesToFile(f, bytes);
    }

    /**
     * The passed stream is closed by copyStreamToFile whether or not the copy succeeds.
     */
    @Nullable // must return NULL if not found!
    public static File writeStream(final String fileName, final String directory, final InputStream stream) {
        File f = getFile(fileName, directory);
        return copyStreamToFile(f, stream);
    }

    @Nullable // must return NULL if not found!
    private static File writeJson(final File dest, final Object object) {

        File resultFile = null;
        try {
            Gson gson = new Gson();
            // Serializing with the runtime class rather than a declared type keeps the fields of
            // subclasses. A null object throws here, and that exception is not caught.
            String json = gson.toJson(object, object.getClass());
            // FileWriter truncates an existing file, so the new JSON fully replaces the earlier
            // content.
            Writer writer = new FileWriter(dest);
            try {
                writer.write(json);
            } finally {
                writer.close();
            }
            // dest is returned only after the writer has closed without error.
            resultFile = dest;
        } catch (IOException ex) {
            if (dbglog.isDeveloperMode()) {
                dbglog.LogI(LOG_TAG, "IO Exception: " + ex.getMessage());
            }
        }
        return resultFile;
    }

    @Nullable // must return NULL if not found!
    private static File writeBytesToFile(final File outFile, final byte[] bytes) {
        try {
            // A missing file is created first; existing content is overwritten. A file that cannot
            // be created returns null and nothing is written.
            if (outFile.exists() || outFile.createNewFile()) {
                OutputStream out = new FileOutputStream(outFile);
                out.write(bytes);
                out.close();
                return outFile;
            }
        } catch (IOException e) {
            // Do nothing really
        }
        return null;
    }

    @Nullable // must return NULL if not found!
    public static File copyStreamToFile(final File outFile, final InputStream inStream) {

        File resultFile = null;
        try {
            // Uses an 8 KB buffer, so a 20 KB stream takes three reads of at most 8192 bytes
            // before -1. Closing in also closes inStream, so the caller's stream is closed whether
            // or not the copy succeeds.
            InputStream in = new BufferedInputStream(inStream, 1024 * 8);
            try {
                OutputStream out = new FileOutputStream(outFile);
                try {
                    byte[] buffer = new byte[1024 * 8];
                    int len = 0;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                    out.flush();
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            resultFile = outFile;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return resultFile;
    }

    /**
     * Unpacks a zip stored directly in rootDir into the given subdirectory and reports to
     * resultListener: null on success, an MIError on any exception. Entries whose size is zero or
     * less are skipped; this covers folders and also entries whose size is unknown, for which
     * getSize returns -1. Entries that resolve outside the target directory are skipped with a log
     * line.
     */
    public static void unzip(String fileName, String directory, OnResultReadyListener resultListener) {

        InputStream inStream = openFile(fileName, null);
        if (inStream == null) {
            if (dbglog.isDeveloperMode()) {
                dbglog.LogI(LOG_TAG, "FileManager.unpackZip() Zip input is null: " + fileName);
            }
        }

        try {
            final ZipInputStream zipInputStream = new ZipInputStream(inStream);
            try {
                ZipEntry zipEntry = null;
                while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                    if (zipEntry.getSize() > 0) {   // Filter out folders...
                        if (!isInsideDirectory(zipEntry.getName(), directory)) {
                            if (dbglog.isDeveloperMode()) {
                                dbglog.LogI(LOG_TAG, "FileManager.unpackZip() Skipping entry outside target directory: " + zipEntry.getName());
                            }
                            continue;
                        }
                        // The inner loop keeps reading because one read may return fewer bytes
                        // than requested. For example, reads of 6000 and then 4000 bytes bring a
                        // 10000-byte entry to totalRead 10000, which ends the loop.
                        int bytesLeft = (int)zipEntry.getSize();
                        byte[] bytes = new byte[bytesLeft];
                        int totalRead = 0;
                        while (totalRead < bytesLeft) {
                            totalRead += zipInputStream.read(bytes, totalRead, bytesLeft - totalRead);
                        }

                        // The entry keeps its archive name under directory. Its modification time
                        // is copied from the entry and clamped to 0, because getTime returns -1
                        // when the time is unknown.
                        File f = writeBytes(zipEntry.getName(), directory, bytes);
                        if (f != null) {
                            f.setLastModified(Math.max(zipEntry.getTime(), 0));
                        } else if (fileExists(zipEntry.getName(), directory)) {
                            throw new IOException("Could not write entry: " + zipEntry.getName());
                        }
                    }
                }
            } finally {
                zipInputStream.close();
            }
            if (dbglog.isDeveloperMode()) {
                dbglog.LogI(LOG_TAG, "Finished unpacking zip file: " + fileName);
            }
            // Reached only after the archive stream has been closed; null tells the listener the
            // unpacking succeeded.
            resultListener.onResultReady(null);
        } catch (Exception ex) {
            if (dbglog.isDeveloperMode()) {
                dbglog.LogI(LOG_TAG, "Exception while unpacking zip: " + ex.getMessage());
            }
            resultListener.onResultReady(new MIError(2001));
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links, so a name like "../x" lands outside baseDir
     * and fails the prefix test. Appending the separator stops a sibling such as "data2" from
     * matching the base "data", and it also rejects the base directory itself.
     */
    private static boolean isInsideDirectory(final String fileName, @Nullable final String directory) throws IOException {
        String path = directory != null ? rootDir + File.separator + directory : rootDir;
        File baseDir = new File(path).getCanonicalFile();
        File target = new File(baseDir, fileName).getCanonicalFile();
        return target.getPath().startsWith(baseDir.getPath() + File.separator);
    }

    /**
     * Applies a timestamp parsed by TimeUtil only to an existing file. Results of zero or less are
     * not applied and are only logged in developer mode.
     */
    public static void setFileTimestamp(final File f, final String referenceTS) {
        if (f.exists()) {
            long m = TimeUtil.parseTimestamp(referenceTS);
            if (m > 0) {
                f.setLastModified(m);
            } else {
                if (dbglog.isDeveloperMode()) {
                    dbglog.LogI(LOG_TAG, "FileHelper saveToFile received negative timestamp for file: " + f.getName() + " TS:" + referenceTS);
                }
            }
        }
    }

    /**
     * Formats the modification time through TimeUtil in whole seconds; ts / 1000 turns 1500 ms
     * into 1. Returns an empty string if the file is missing, has no positive time, or formatting
     * throws ArrayIndexOutOfBoundsException.
     */
    public static @NonNull String getLastModified2(@NonNull final File file) {
        if (file.exists()) {
            long ts = file.lastModified();
            if (ts > 0) {
                try {
                    return TimeUtil.formatTimestamp(ts / 1000);
                } catch (ArrayIndexOutOfBoundsException exc) {
                    if (dbglog.isDeveloperMode()) {
                        dbglog.LogW(LOG_TAG, "getLastModified( " + file.getName() + " ) WARNING: " + ts);
                    }
                }
            }
        }
        return "";
    }

    /**
     * Private, so instances can come only from getInstance.
     */
    private FileManager() {}
}

/*
 * Tracks NeonFile entries in memory and mirrors each change to the persistence and transport
 * object passed in as SdkSettings. addFile handles incoming requests: it accepts only PL1 files
 * and inserts or merges them by NeonFile equality. It then acts on the file's state by deleting,
 * activating or enabling it, and finally stores and updates the file when it is modified. The
 * enable, disable and state-event methods check the file's state, change flags on the stored entry
 * and call flushPendingUpdates, which sends every file marked updatePending. Lookups search by
 * file name, file definition id or channel id and throw FILE_NOT_FOUND when nothing matches.
 */
package com.telmerex.mobile.sdk.file;

import com.telmerex.mobile.sdk.api.types.TelmerexNeonFile;
import com.telmerex.mobile.sdk.event.StateEvent;
import com.telmerex.mobile.sdk.message.FileDefinitionId;
import com.telmerex.mobile.sdk.message.FileException;
import com.telmerex.mobile.sdk.message.FileName;
import com.telmerex.mobile.sdk.message.FileState;
import com.telmerex.mobile.sdk.message.NeonFile;
import com.telmerex.mobile.sdk.message.PluginType;
import com.telmerex.mobile.sdk.metadata.FileInfo;
import com.telmerex.mobile.sdk.metadata.FileRequest;
import com.telmerex.mobile.sdk.model.NeonFileConverter;
import com.telmerex.mobile.sdk.model2.ChannelId;
import com.telmerex.mobile.sdk.model2.ErrorResponse;
import com.telmerex.mobile.sdk.core.DeviceInfoException;
import com.telmerex.mobile.sdk.metadata.ErrorCode;
import com.telmerex.mobile.sdk.util.ErrorFactory;
import com.telmerex.mobile.sdk.core.SdkSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the in-memory list of NeonFile entries and mirrors changes to them through transport. The
 * lookups, addFile, getPendingFiles, getFileInfos, getNeonFiles, applyStateEvent and
 * flushPendingUpdates synchronize on lock. setFileEnabled, setFileDisabled, findFile and
 * flagForRemoval do not take it themselves.
 */
public class FileManager {

    /**
     * Entries are matched by NeonFile equality through contains and indexOf, so the stored
     * instance can be a different object from the one a caller passes in.
     */
    public ArrayList<NeonFile> files;
    /**
     * Receives every store, delete, activate, enable and update call; getNeonFiles reads its list
     * from here instead of from files.
     */
    public SdkSettings transport;

    public final Object lock;

    public FileManager(SdkSettings sdkSettings) {
        transport = sdkSettings;
        files = new ArrayList<NeonFile>();
        lock = new Object();
    }

    /**
     * Requires deployed or request_remove state, and checks the argument rather than the stored
     * entry. The flag and updatePending change only when the stored entry is not yet enabled. The
     * flush sends every pending file, not just this one, and sendFile follows only while
     * connected. An unknown file throws FILE_NOT_FOUND from findFile.
     */
    public final void setFileEnabled(NeonFile neonFile) throws FileManagerException {
        try {
            validateRemovable(neonFile);

            NeonFile storedFile = findFile(neonFile);
            if (!storedFile.enabled) {
                storedFile.enabled = true;
                storedFile.updatePending = true;
            }
            flushPendingUpdates();
            if (transport.isConnected()) {
                transport.sendFile(storedFile);
            }
        } catch (DeviceInfoException e) {
            throw new FileManagerException(e.getError());
        }
    }

    /**
     * Works like setFileEnabled, but its state check also accepts deploy_in_progress and is
     * skipped entirely when skipDeployableValidation is true.
     */
    public final void setFileDisabled(NeonFile neonFile, boolean skipDeployableValidation) throws FileManagerException {
        try {
            if (!skipDeployableValidation) {
                validateDeployable(neonFile);
            }

            NeonFile storedFile = findFile(neonFile);
            if (storedFile.enabled) {
                storedFile.enabled = false;
                storedFile.updatePending = true;
            }
            flushPendingUpdates();
            if (transport.isConnected()) {
                transport.sendFile(storedFile);
            }
        } catch (DeviceInfoException e) {
            throw new FileManagerException(e.getError());
        }
    }

    /**
     * Runs entirely under lock, so the insert, the state handling and any removal all work on one
     * consistent list. A plugin type other than PL1 is rejected with WRONG_PARAMETER before
     * anything is stored.
     */
    public final void addFile(FileRequest fileRequest) throws FileManagerException {
        synchronized (lock) {
            try {
                NeonFile inputFile = NeonFile.fromRequest(fileRequest);
                if (inputFile.pluginType != PluginType.PL1) {
                    ErrorResponse error = ErrorFactory.create(
                            ErrorCode.WRONG_PARAMETER.getCode(),
                            "Invalid Target Plugin " + inputFile.pluginType,
                            null);
                    throw new FileManagerException(error);
                }

                NeonFile storedFile;
                boolean requestIsUpdate;
                // A new file is stored at once and appended to the list. A known file is merged
                // into the stored instance, and whether that instance counts as modified then
                // depends on updateFrom.
                if (!files.contains(inputFile)) {
                    // file is not known, create a new.
                    storedFile = inputFile;

                    transport.store(storedFile);
                    files.add(storedFile);
                    requestIsUpdate = false;
                } else {
                    // file is known. Update
                    storedFile = findFile(inputFile);
                    requestIsUpdate = true;
                }

                if (requestIsUpdate) {
                    storedFile.updateFrom(inputFile);
                } else {
                    // Forces the trailing store and update for a file seen for the first time, so
                    // a new file is stored twice in one call.
                    storedFile.modified = true;
                }

                // deployed cancels a pending removal flag, and deployment_done_ack_required
                // activates the file and re-enables it when its enabled flag is set. Other states
                // need no action here.
                switch (storedFile.state) {
                    case deployed:
                        if (storedFile.flaggedForRemoval) {
                            storedFile.flaggedForRemoval = false;
                        }
                        break;
                    // The file is disabled on the transport before deletion. It is then dropped
                    // from the list through the equal input instance.
                    case removed:
                        if (storedFile.enabled) {
                            transport.setFileEnabled(storedFile, false);
                        }
                        transport.delete(storedFile);
                        // indexOf relies on NeonFile equality, so inputFile finds the stored
                        // entry, even one added earlier in this same call.
                        int inputFileIndex = files.indexOf(inputFile);
                        files.remove(inputFileIndex);
                        break;
                    case deployment_done_ack_required:
                        // Enable if requested
                        transport.activate(storedFile);
                        if (storedFile.enabled) {
                            transport.setFileEnabled(storedFile, true);
                        }
                        break;
                    default:
                        break;
                }

                // A removed file has already been deleted, so it is not stored again, although it
                // is still updated if modified.
                if (storedFile.state != FileState.removed && storedFile.modified) {
                    transport.store(storedFile);
                }

                if (storedFile.modified) {
                    transport.update(storedFile);
                }

            } catch (FileException e) {
                throw new FileManagerException(e.getError());
            } catch (DeviceInfoException e) {
                throw new FileManagerException(e.getError());
            }
        }
    }

    /**
     * Matches on projectId and on file id bytes compared by content. Entries without a file name
     * are skipped, and the first match in list order wins.
     */
    public final NeonFile findByFileName(FileName fileNamePattern) throws FileManagerException {
        synchronized (lock) {
            for (NeonFile file : files) {
                FileName fileName = file.fileName;
                if (fileName == null) {
                    continue;
                }

                if (fileNamePattern.projectId == fileName.projectId
                        && Arrays.equals(fileNamePattern.getFileId(), fileName.getFileId())) {
                    return file;
                }

            }

            ErrorResponse error = ErrorFactory.create(
                    ErrorCode.FILE_NOT_FOUND.getCode(),
                    "File for file name " + fileNamePattern + " not found.",
                    null
            );
            throw new FileManagerException(error);
        }
    }

    /**
     * Matches on projectId and definition name; entries without a definition id are skipped.
     */
    public final NeonFile findByFileDefinitionName(FileDefinitionId fileDefinitionName) throws FileManagerException {
        synchronized (lock) {
            for (NeonFile file : files) {
                FileDefinitionId fileDefinitionId = file.fileDefinitionId;
                if (fileDefinitionId == null) {
                    continue;
                }

                if (fileDefinitionName.projectId == fileDefinitionId.projectId
                        && fileDefinitionName.fileDefinitionName.equals(fileDefinitionId.fileDefinitionName)
                ) {
                    return file;
                }

            }

            ErrorResponse error = ErrorFactory.create(
                    ErrorCode.FILE_NOT_FOUND.getCode(),
                    "File for file definition identifier " + fileDefinitionName + " not found.",
                    null
            );
            throw new FileManagerException(error);
        }
    }

    /**
     * Only deployed files are checked, and channel and file ids are compared by content. A
     * deployed file with no file name ends the search at once with FILE_NOT_FOUND, even if a later
     * entry would have matched.
     */
    public final NeonFile findByChannelId(ChannelId channelId) throws FileManagerException {
        ErrorCode ec = ErrorCode.FILE_NOT_FOUND;
        synchronized (lock) {
            for (NeonFile file : files) {
                if (file.isDeployed()) {
                    FileName fileName = file.fileName;
                    if (fileName == null) {
                        ErrorResponse error = ErrorFactory.create(
                                ec,
                                "File not found",
                                null
                        );
                        throw new FileManagerException(error);
                    }
                    if (channelId.projectId == fileName.projectId && Arrays.equals(channelId.copyFileId(), fileName.getFileId())) {
                        return file;
                    }
                }
            }

            ErrorResponse error = ErrorFactory.create(
                    ec,
                    "File for filename " + channelId + " not found.",
                    null
            );
            throw new FileManagerException(error);
        }
    }

    /**
     * Returns a new list of files that await deployment and are not flagged for removal. Changing
     * this list leaves the stored list alone, but the entries themselves are shared.
     */
    public final List<NeonFile> getPendingFiles() throws FileManagerException {
        synchronized (lock) {
            ArrayList<NeonFile> pendingFiles = new ArrayList<NeonFile>(files.size());
            for (NeonFile inMemoryFile : files) {
                if (inMemoryFile.pendingDeploy && !inMemoryFile.flaggedForRemoval) {
                    pendingFiles.add(inMemoryFile);
                }
            }
            return pendingFiles;
        }
    }

    /**
     * Converts every entry; one failed conversion aborts the call with that error, so no partial
     * list is returned.
     */
    public final List<FileInfo> getFileInfos() throws FileManagerException {
        synchronized (lock) {
            ArrayList<FileInfo> pendingFiles = new ArrayList<FileInfo>(files.size());
            try {
                for (Iterator<NeonFile> neonFileIterator = files.iterator(); neonFileIterator.hasNext(); ) {
                    NeonFile inMemoryFile = neonFileIterator.next();
                    pendingFiles.add(NeonFile.toFileInfo(inMemoryFile));
                }
            } catch (FileException e) {
                throw new FileManagerException(e.getError());
            }
            return pendingFiles;
        }
    }

    /**
     * Builds the result from transport.getAllFiles, so it reflects what the transport returns
     * rather than the in-memory list.
     */
    public final List<TelmerexNeonFile> getNeonFiles() throws FileManagerException {
        synchronized (lock) {
            try {
                List<NeonFile> neonFiles = transport.getAllFiles();
                ArrayList<TelmerexNeonFile> telmerexNeonFiles = new ArrayList<TelmerexNeonFile>(neonFiles.size());
                for (Iterator<NeonFile> iterator = neonFiles.iterator(); iterator.hasNext(); ) {
                    NeonFile neonFile = iterator.next();
                    TelmerexNeonFile file = NeonFileConverter.convert(neonFile);
                    telmerexNeonFiles.add(file);
                }
                return telmerexNeonFiles;

            } catch (DeviceInfoException e) {
                throw new FileManagerException(e.getError());
            }
        }
    }

    /**
     * The state check runs first, so an event for a file that is neither deployed nor
     * request_remove throws WRONG_FILE_STATE before any flag changes.
     */
    public final void applyStateEvent(NeonFile neonFile, StateEvent stateEvent) throws FileManagerException {
        synchronized (lock) {
            this.validateRemovable(neonFile);

            switch (stateEvent) {
                // The equal file becomes active, and every other file that was active is switched
                // off.
                case ACTIVATE_FILE:
                    for (NeonFile file : files) {
                        if (file.equals(neonFile)) {
                            file.setActive(true);
                        } else if (file.active) {
                            file.setActive(false);
                        }
                    }
                    break;
                // The equal file joins its group, and every other file whose getGroup() value is
                // == to the argument's is taken out of it.
                case ACTIVATE_FILE_GROUP:
                    for (NeonFile file : files) {
                        if (file.equals(neonFile)) {
                            file.setInGroup(true);
                        } else if (file.getGroup() == neonFile.getGroup()) {
                            file.setInGroup(false);
                        }
                    }
                    break;
                default:
                    break;
            }

            flushPendingUpdates();
        }

    }

    /**
     * Java monitors are reentrant, so calling this from applyStateEvent while already holding lock
     * does not block. Each flag is cleared before its update call, so a file whose update throws
     * DeviceInfoException is not retried by a later flush; the error is swallowed and the loop
     * moves on to the remaining files.
     */
    public final void flushPendingUpdates() throws FileManagerException {
        synchronized (lock) {
        for (Iterator<NeonFile> iterator = files.iterator(); iterator.hasNext(); ) {
            NeonFile file = iterator.next();
            boolean shouldUpdate = false;
            if (file.updatePending) {
                shouldUpdate = true;
                file.updatePending = false;
            }

            if (shouldUpdate) {
                try {
                    transport.updateFile(file);
                } catch (DeviceInfoException e) {
                    // update errors are ignored
                }
            }
        }
        }
    }

    /**
     * Returns the stored instance equal to the argument, which the callers then change. An absent
     * file gives FILE_NOT_FOUND, and an IndexOutOfBoundsException from the list is reported as
     * GENERAL_ERROR.
     */
    public final NeonFile findFile(NeonFile neonFile) throws FileManagerException {

        try {
            int fileIndex = files.indexOf(neonFile);
            if (fileIndex == -1) {
                ErrorResponse error = ErrorFactory.create(
                        ErrorCode.FILE_NOT_FOUND.getCode(),
                        "File not found " + neonFile,
                        null);
                throw new FileManagerException(error);
            }
            return files.get(fileIndex);
        } catch (IndexOutOfBoundsException e) {
            ErrorResponse error = ErrorFactory.create(ErrorCode.GENERAL_ERROR.getCode(), "Error", e);
            throw new FileManagerException(error);
        }
    }

    /**
     * Sets the flag on the stored entry and persists it. getPendingFiles leaves such files out,
     * and a later addFile that finds the file deployed clears the flag.
     */
    public final void flagForRemoval(NeonFile neonFile) throws FileManagerException {
        try {
            NeonFile file = findFile(neonFile);
            file.flaggedForRemoval = true;
            transport.store(file);
        } catch (DeviceInfoException e) {
            throw new FileManagerException(e.getError());
        }
    }

    /**
     * Accepts deployed and request_remove; any other state throws WRONG_FILE_STATE.
     */
    public final void validateRemovable(NeonFile file) throws FileManagerException {
        FileState state = file.state;
        if (state == FileState.deployed) {
            return;
        }
        if (state != FileState.request_remove) {
            ErrorResponse errorResponse = ErrorFactory.create(
                    ErrorCode.WRONG_FILE_STATE.getCode(),
                    "Wrong state " + file.state,
                    null
            );
            throw new FileManagerException(errorResponse);
        }
    }

    /**
     * Accepts the same states as validateRemovable plus deploy_in_progress.
     */
    public final void validateDeployable(NeonFile neonFile) throws FileManagerException {
        FileState state = neonFile.state;
        if (state == FileState.deployed) {
            return;
        }
        if (state == FileState.deploy_in_progress) {
            return;
        }
        if (state != FileState.request_remove) {
            ErrorResponse errorResponse = ErrorFactory.create(
                    ErrorCode.WRONG_FILE_STATE.getCode(),
                    "Wrong state " + neonFile.state,
                    null
            );
            throw new FileManagerException(errorResponse);
        }
    }

}

/*
 * Base class for the JobService subclasses that run data set cache work. The system calls
 * onStartJob, which initializes FileManager and TaskScheduler when needed, marks the task
 * EXECUTING, notifies listeners and passes the parameters to the subclass through unwrap. A
 * subclass reports completion with taskFinished. That method looks up the task registered under
 * mId in TaskScheduler, notifies its listeners and removes it from its batch. It fires the batch
 * completion listener once the batch is empty, then finishes the job and asks for a reschedule
 * only on FAILED.
 */
package com.quadarix.mapssdk;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.ComponentName;
import android.os.PersistableBundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Deprecated
abstract class MPDataSetCacheTask extends JobService {

    private static final String logTag = MPDataSetCacheTask.class.getSimpleName();

    /**
     * mId is the key for lookups in TaskScheduler.tasks and in the batch task maps.
     */
    public int mId;
    public List<MPDataSetCacheTaskListener> mListeners = new ArrayList<>();
    public ComponentName mComponentName;
    public PersistableBundle mJobInfoExtras;
    public long mBatchId;
    public MPDataSetCacheTaskStatus mStatus = MPDataSetCacheTaskStatus.READY;
    public int mJobType;

    public abstract void unwrap(JobParameters params);

    /**
     * Constructor for each new task created
     *
     */
    public MPDataSetCacheTask() {

    }

    /**
     * Method for adding each task a listener, Listeners will be notified when the status of this task changes
     */
    public void addListener(MPDataSetCacheTaskListener l) {
        // Duplicate listeners are ignored, so each one is notified once per status change.
        if (mListeners.contains(l)) {
            return;
        }

        mListeners.add(l);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        taskStarted();
        unwrap(params);
        // Returning false tells JobScheduler that no work continues after this method returns.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {

        // Returning false asks JobScheduler not to reschedule a stopped job.
        return false;
    }

    public void removeListener(MPDataSetCacheTaskListener l) {
        mListeners.remove(l);
    }

    private void notifyTaskStatusChanged(MPDataSetCacheTaskStatus status) {
        for (MPDataSetCacheTaskListener l : mListeners) {
            l.onTaskStatusChanged(status);
        }
    }

    public void taskFinished(MPDataSetCacheTaskStatus mStatus, JobParameters params) {
        // unwrap runs before mId is read, and the status is stored on this instance before
        // jobFinished reads it.
        unwrap(params);
        this.mStatus = mStatus;
        TaskScheduler scheduler = TaskScheduler.getInstance();
        int jobId = mId;

        // Notifies the listeners of the task registered for this id, which may be a different
        // object from this service instance.
        MPDataSetCacheTask task = TaskScheduler.tasks.get(jobId);
        if (task != null) {
            task.notifyTaskStatusChanged(mStatus);
            long batchId = task.mBatchId;
            if (scheduler.batches.get(batchId) != null) {
                TaskScheduler.TaskBatch batch = scheduler.batches.get(batchId);
                if (batch.tasks.containsKey(jobId)) {
                    batch.tasks.remove(jobId);
                    if (dbglog.isDeveloperMode()) {
                        dbglog.LogI(TaskScheduler.logTag, "Removing id : " + jobId + " from batch - remaining tasks : " + batch.tasks.size());
                    }

                    // The completion listener is cleared after it fires, so it runs at most once
                    // per batch.
                    if (batch.tasks.size() == 0) {
                        if (batch.completionListener != null) {
                            batch.completionListener.onAllTasksDone();
                            batch.completionListener = null;
                        }
                    } else if (batch.tasks.size() < 3 && dbglog.isDeveloperMode()) {
                        dbglog.LogI(TaskScheduler.logTag, "One Remaining task: " + batch.tasks.keySet());

                        for (Map.Entry<Integer, MPDataSetCacheTask> entry : batch.tasks.entrySet()) {
                            dbglog.LogI(TaskScheduler.logTag, "TASK: " + entry.getValue().toString());
                        }
                    }
                }
            }
        } else if (dbglog.isDeveloperMode()) {
            dbglog.LogI(TaskScheduler.logTag, "Got null task: " + jobId);
        }

        // The reschedule flag is true only when the status is FAILED.
        jobFinished(params, this.mStatus == MPDataSetCacheTaskStatus.FAILED);

    }

    /**
     * The guards initialize FileManager and TaskScheduler from the application context only when
     * they are not set up yet, so repeated starts do not initialize them again.
     */
    public void taskStarted() {
        if (!FileManager.isInitialized()) {
            FileManager.init(getApplicationContext());
        }
        if (!TaskScheduler.isInitialized()) {
            TaskScheduler.init(getApplicationContext());
        }

        mStatus = MPDataSetCacheTaskStatus.EXECUTING;
        notifyTaskStatusChanged(mStatus);
    }


    @Override
    public String toString() {
        return "MPDataSetCacheTask{" +
                "mId=" + mId +
                ", mListeners=" + mListeners +
                ", mComponentName=" + mComponentName +
                ", mJobInfoExtras=" + mJobInfoExtras.toString() +
                ", mBatchId=" + mBatchId +
                ", mStatus=" + mStatus +
                ", mJobType=" + mJobType +
                '}';
    }

    public int getJobId() {
        return mId;
    }

}

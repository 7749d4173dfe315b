package ag.app.android.Service.Key.AssaAbloy;

import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;

/** Runs the mobile keys callback's tasks, handing them on through its queue. */
public interface IAsyncControlledRunner extends Executor, Runnable {
    SynchronousQueue<Runnable> getQueue();
}

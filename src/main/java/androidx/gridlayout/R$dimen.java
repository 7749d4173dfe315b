/*
 * Joins strings with colons and builds a fixed-size thread pool whose threads exit when idle.
 */
package androidx.gridlayout;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class R$dimen {
    public static String zza(String first, String second) {
        // A null second is sized and written as "null", while a null first throws at length(); for
        // example, zza("a", "b") reserves 3 chars and returns "a:b".
        StringBuilder sb = new StringBuilder(first.length() + 1 + String.valueOf(second).length());
        sb.append(first);
        sb.append(":");
        sb.append(second);
        return sb.toString();
    }

    public static String zzb(String first, String second, String third) {
        StringBuilder sb = new StringBuilder(first.length() + 2 + String.valueOf(second).length() + String.valueOf(third).length());
        sb.append(first);
        sb.append(":");
        sb.append(second);
        sb.append(":");
        sb.append(third);
        return sb.toString();
    }

    public ExecutorService zac(int poolSize, ThreadFactory threadFactory) {
        // Core and max are both poolSize and the queue is unbounded, so at most poolSize threads
        // run; a poolSize of zero or less throws IllegalArgumentException.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(poolSize, poolSize, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        // Lets even core threads exit after 60 idle seconds, so an unused pool holds no threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The wrapper hides the executor's setters, so callers cannot resize the pool.
        return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }
}

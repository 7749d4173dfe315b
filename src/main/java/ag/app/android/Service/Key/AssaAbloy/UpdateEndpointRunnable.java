/*
 * Submits updateEndpoint to a new one-thread executor and returns without waiting or keeping the
 * future; shutdown lets the thread end after the task.
 */
package ag.app.android.Service.Key.AssaAbloy;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class UpdateEndpointRunnable implements Runnable {
    private final KeyChainService keyChainService;

    UpdateEndpointRunnable(KeyChainService keyChainService) { this.keyChainService = keyChainService; }

    @Override
    public void run() {
        ExecutorService executor = Executors.newFixedThreadPool(1);
        executor.submit(keyChainService.updateEndpoint);
        executor.shutdown();
    }
}

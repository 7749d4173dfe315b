package ag.app.android.Service.Key.AssaAbloy;

import java.util.concurrent.Executors;

class UpdateEndpointRunnable implements Runnable {
    private final KeyChainService keyChainService;

    UpdateEndpointRunnable(KeyChainService keyChainService) { this.keyChainService = keyChainService; }

    @Override
    public void run() {
        // Each run makes a new single-thread pool and neither keeps nor waits on the returned
        // future.
        Executors.newFixedThreadPool(1).submit(keyChainService.updateEndpoint);
    }
}

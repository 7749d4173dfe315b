/*
 * Sets up the SDK endpoint for an invitation code once the SDK start has finished, running on
 * whatever thread calls run. It blocks on startedFuture and then asks the SDK whether setup is
 * complete. If it is, it runs updateEndpoint on its own thread and waits for it before calling
 * setupEndpoint; otherwise it calls setupEndpoint directly.
 */
package ag.app.android.Service.Key.AssaAbloy;

import android.util.Log;

import com.assaabloy.mobilekeys.api.MobileKeysException;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class SetupEndpointRunnable implements Runnable {
    private final KeyChainService keyChainService;
    private final String endpoint;

    SetupEndpointRunnable(KeyChainService keyChainService, String endpoint){

        this.keyChainService = keyChainService;
        this.endpoint = endpoint;
    }

    @Override
    public void run() {

        try {
            // wait for the application start to finish
            keyChainService.applicationStarted = keyChainService.startedFuture.get();

            // The result is only logged; a false start result does not stop setup.
            if (keyChainService.applicationStarted) {
                Log.i(KeyChainService.TAG, "application started");
            }

            // If the SDK check throws, this stays false and setup goes ahead without an update.
            boolean isSetup = false;

            try {
                isSetup = keyChainService.mobileKeys.isEndpointSetupComplete();
                Log.d(KeyChainService.TAG, String.valueOf(isSetup));
            }catch (MobileKeysException e) {
                e.printStackTrace();
            }

            if (isSetup) {
                // start a background task to update the endpoint settings
                ExecutorService updateExecutor = Executors.newFixedThreadPool(1);
                keyChainService.updatedEndpointFuture = updateExecutor.submit(keyChainService.updateEndpoint);
                updateExecutor.shutdown();

                // wait for the endpoint update to finish before executing other tasks
                keyChainService.updatedEndpointFuture.get();

                keyChainService.setupEndpoint(endpoint);

            } else {
                Log.i(KeyChainService.TAG, "isEndpointSetup == false");
                keyChainService.setupEndpoint(endpoint);
            }

        } catch (ExecutionException e){
            Log.i(KeyChainService.TAG, "task failed");
        } catch (InterruptedException e) {
            Log.i(KeyChainService.TAG, "task interrupted");
        }
    }
}

// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

import android.content.Context;

import com.oblevex.justinmobile.sdk.ble.JustinBle;
import com.oblevex.justinmobile.sdk.exceptions.JustinException;
import com.oblevex.justinmobile.sdk.model.MobileKey;
import com.oblevex.justinmobile.sdk.model.Result;

/**
 * Ends an opening run with the lock's answer; a failed connection is tried again while the run has retries left
 * and is still executing, else the run fails.
 */
public class OpeningResultCallback implements OpeningCallback {
    private final LockOpeningController controller;
    private final Context context;
    private final ScanResult scanResult;
    private final MobileKey mobileKey;

    public OpeningResultCallback(LockOpeningController controller, Context context, ScanResult scanResult, MobileKey mobileKey) {
        this.controller = controller;
        this.context = context;
        this.scanResult = scanResult;
        this.mobileKey = mobileKey;
    }

    @Override
    public void onSuccess(ConnectionResult connectionResult) {
        controller.handlerMainProcess.post(() -> {
            try {
                if (controller.startProcessCallbacks instanceof JustinBle.OpeningListener) {
                    ((JustinBle.OpeningListener) controller.startProcessCallbacks).onSuccess(new Result(connectionResult.opResult));
                }
            } finally {
                controller.finishExecutionTasks();
                controller.masterDeviceManager.disconnect();
            }
        });
    }

    @Override
    public void onFailure(JustinException justinException, boolean retry) {
        if (retry && controller.retryCount > 0 && ExecutionState.isExecuting()) {
            controller.retryCount--;
            LockOpeningController.startConnectionProcess(controller, context, scanResult, mobileKey);
        } else {
            controller.callOnFailure(justinException);
        }
    }
}

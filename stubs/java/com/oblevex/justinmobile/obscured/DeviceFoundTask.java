// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

/** Tells the caller of an opening that a lock was found. */
public class DeviceFoundTask implements Runnable {
    private final LockOpeningController controller;

    public DeviceFoundTask(LockOpeningController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (controller.startProcessCallbacks != null) {
            controller.startProcessCallbacks.onPeripheralFound();
        }
    }
}

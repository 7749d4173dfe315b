/*
 * Lets one object serve as two callbacks, each casting target to the type it needs. The first is a
 * plus-button listener that forwards the position to a FilterViewHolder's adapter listener. The
 * second is a UUTimer delegate that, while a TRDiscoveryRequest with a filter callback is active,
 * starts an automatic sync on that callback's f$0 framework.
 */
package com.brivono.fs.trframework;

import ag.app.android.view.BookAStay.BookAStay.BookAStayFilterAdapter;
import ag.app.android.view.Components.AgTripleStepper;

public final class TRDeviceScannerLambda1 implements AgTripleStepper.PlusButtonListener, UUTimer.TimerDelegate {
    public final Object target;

    public TRDeviceScannerLambda1(Object target) {
        this.target = target;
    }

    @Override
    public void onPlusButtonClicked(int position) {
        {
            BookAStayFilterAdapter.FilterViewHolder self = (BookAStayFilterAdapter.FilterViewHolder) this.target;
            self.adapter.mPlusButtonAdapterListener.onPlusButtonInAdapterClicked(position);
        }
    }

    @Override
    public void onTimer() {
        {
            TRDeviceScanner self = (TRDeviceScanner) this.target;
            final TRDiscoveryRequest request = self.mDiscoveryRequest;
            if (request != null) {
                try {
                    // Errors from reading the callback, writing the sync time or starting the sync
                    // are swallowed inside this timer callback.
                    TRFramework$$ExternalSyntheticLambda0 filterCallback = request.filterCallback;
                    if (filterCallback != null) {
                        TRFramework framework = filterCallback.f$0;
                        // Reset the last sync time so that the sync runs now
                        ((SettingsStore) DatabaseHolder.instance).putLong("last_credential_sync_time", 0L);
                        framework.triggerAutoSync("TRSyncTriggerAfterNoDevicesFound");
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }
}

/*
 * Lets one object serve as two callbacks, each casting target to the type it needs: a UUTimer
 * delegate for a TRDeviceScanner and an AgTripleStepper amount listener for a
 * RoomFilterSheetFragment. If target is of the other type, the cast throws ClassCastException.
 */
package com.brivono.fs.trframework;

import ag.app.android.Model.BookAStay.RoomFilter;
import ag.app.android.view.BookAStay.BookAStay.BookAStayRoomFilter.RoomFilterSheetFragment;
import ag.app.android.view.Components.AgTripleStepper;

public final class TRDeviceScannerLambda0 implements AgTripleStepper.AmountListener, UUTimer.TimerDelegate {
    public final Object target;

    public TRDeviceScannerLambda0(Object target) {
        this.target = target;
    }

    @Override
    public void onTimer() {
        {
            TRDeviceScanner self = (TRDeviceScanner) this.target;
            // Restart discovery when no scan is running after the app went to the background
            if (self.mDiscoveryRequest != null && self.mScanner.j == null) {
                self.pauseDiscovery();

                self.resumeDiscovery();
            }
        }
    }

    @Override
    public void onAmountChanged() {
        {
            RoomFilterSheetFragment self = (RoomFilterSheetFragment) this.target;
            // total grows row by row, and highlighting is reapplied to all rows after each one, so
            // the running total after the last row decides the result: at 40 or more, every row is
            // unhighlighted. total is then reset to 0 for the next change.
            for (int i = 0; i < self.roomFilterAdapter.getItemCount(); i++) {
                RoomFilter roomFilter = self.roomFilterAdapter.getBookAStayFilterList().get(i);
                self.total = self.total + roomFilter.getAdults() + roomFilter.getChildren() + roomFilter.getYoungChildren();
                if (self.total >= 40) {
                    for (int j = 0; j < self.roomFilterAdapter.getItemCount(); j++) {
                        self.roomFilterAdapter.setHighlight(j, false);
                    }

                } else {
                    for (int j = 0; j < self.roomFilterAdapter.getItemCount(); j++) {
                        self.roomFilterAdapter.setHighlight(j, true);
                    }
                }
            }
            self.total = 0;
        }
    }
}

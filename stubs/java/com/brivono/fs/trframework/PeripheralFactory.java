/*
 * Stand-in for a part of the bundled SDK in com.brivono.fs.trframework that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.brivono.fs.trframework;

import android.bluetooth.BluetoothDevice;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import java.util.Map;

public interface PeripheralFactory {
    UUPeripheral createPeripheral(BluetoothDevice p0, int p1, byte[] p2);
    BitMatrix encode(String p0, BarcodeFormat p1, Map p2);
}

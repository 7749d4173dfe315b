/*
 * Stand-in for the parts of the BLE helper library (com.bratevio.bluetoothlowenergy) that are not in the tree: only
 * the members its files in the tree use, on Android's Bluetooth classes.
 */
package com.bratevio.bluetoothlowenergy.tasks;

/** How a Bluetooth action ended. */
public enum BluetoothActionResult { SUCCESS, FAILED, TIMED_OUT }

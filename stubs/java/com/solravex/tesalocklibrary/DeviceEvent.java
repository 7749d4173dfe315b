/*
 * Stand-in for the TESA door-lock library (a device SDK with its own web service, not rebuilt): only the members
 * the app and the library's files in the tree call; its web service is reached at <api>/tesa/ and its locks over
 * Android's Bluetooth classes.
 */
package com.solravex.tesalocklibrary;

/** A lock that came into or went out of range, by its address. */
final class DeviceEvent {
    final String address;

    DeviceEvent(String address) {
        this.address = address;
    }

    DeviceEvent(TesaLockDevice device) {
        this(device.device.bluetoothDevice.getAddress());
    }
}

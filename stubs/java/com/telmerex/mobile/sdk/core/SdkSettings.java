// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.core;

import android.os.Build;

import com.telmerex.mobile.sdk.api.types.BleOutputPower;
import com.telmerex.mobile.sdk.device.DeviceInfo;
import com.telmerex.mobile.sdk.message.FileState;
import com.telmerex.mobile.sdk.message.NeonFile;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's settings and its side of the link to the lock, through which the file manager keeps its key files:
 * stored files live in memory, and a file sent to the lock is the one it holds. No lock is reached, so the link is
 * never up unless set so.
 */
public class SdkSettings {
    public boolean connected;
    public int rssi = -70;
    public BleOutputPower bleOutputPower = BleOutputPower.MEDIUM;
    public final Map<NeonFile, NeonFile> stored = new LinkedHashMap<>();
    public final List<NeonFile> sentToLock = new ArrayList<>();

    public boolean isConnected() {
        return connected;
    }

    public void store(NeonFile file) throws DeviceInfoException {
        stored.put(file, file);
    }

    public void delete(NeonFile file) throws DeviceInfoException {
        stored.remove(file);
        sentToLock.remove(file);
    }

    public List<NeonFile> getAllFiles() throws DeviceInfoException {
        return new ArrayList<>(stored.values());
    }

    public void sendFile(NeonFile file) throws DeviceInfoException {
        sentToLock.remove(file);
        sentToLock.add(file);
    }

    /** A deployment the device has done is acknowledged: the file is deployed. */
    public void activate(NeonFile file) throws DeviceInfoException {
        file.state = FileState.deployed;
        file.pendingDeploy = false;
        file.modified = true;
    }

    public void setFileEnabled(NeonFile file, boolean enabled) throws DeviceInfoException {
        file.enabled = enabled;
        if (connected) sendFile(file);
    }

    public void update(NeonFile file) throws DeviceInfoException {
        file.modified = false;
        store(file);
    }

    public void updateFile(NeonFile file) throws DeviceInfoException {
        store(file);
        if (connected) sendFile(file);
    }

    public DeviceInfo getDeviceInfo() throws DeviceInfoException {
        DeviceInfo info = new DeviceInfo();
        info.phoneVendor = Build.MANUFACTURER;
        info.phoneModel = Build.MODEL;
        info.osVersion = Build.VERSION.RELEASE;
        info.sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        return info;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setBleOutputPower(BleOutputPower power) {
        bleOutputPower = power;
    }
}

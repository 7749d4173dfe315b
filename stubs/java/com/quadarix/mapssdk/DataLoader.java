/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

import com.quadarix.mapssdk.errors.MIError;

/**
 * Loads one kind of the SDK's data and keeps it. The stand-in reaches no server: a load hands back what it
 * holds, which is nothing until data is set.
 */
public class DataLoader<T> {
    protected T data;

    public interface OnDataReadyListener<T> {
        void onDataReady(T data, MIError error);
    }

    public T getData() { return data; }
    public boolean hasOfflineData() { return data != null; }
    public void load(OnDataReadyListener<T> listener) { listener.onDataReady(data, null); }
    public void reset() { data = null; }
    public void release() { data = null; }
}

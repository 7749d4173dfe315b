/*
 * Stand-in for a part of the bundled SDK in com.brivono.fs.trframework that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.brivono.fs.trframework;

public class UUTimer {
    public UUTimer(String p0, long p1, boolean p2, Object p3, TimerDelegate p4) {
    }
    public static void a(String p0) { }
    public static void a(String p0, long p1, Object p2, TRDeviceScannerLambda0 p3) { }
    public static Object a(String p0, long p1, Object p2, TimerDelegate p3) { return null; }
    public static boolean b(String p0) { return false; }
    public Object h() { return null; }
    public void onTimer() { }
    public interface TimerDelegate {
        void onTimer();
    }

}

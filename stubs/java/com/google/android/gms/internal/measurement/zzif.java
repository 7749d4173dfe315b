/*
 * Stand-in for a shrunk class of Google's analytics library (not served here), whose type the lock SDK's FlagUtils
 * names for a field that nothing reads. See the README.
 */
package com.google.android.gms.internal.measurement;

public class zzif {
}

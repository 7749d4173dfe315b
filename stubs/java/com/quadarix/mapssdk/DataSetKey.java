/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

/** Where a data set's files are kept, and the file names of the sources it caches. */
public class DataSetKey {
    public String path;

    public DataSetKey(String dataSetId) { this.path = toFileName(dataSetId); }

    public static String fromSource(String source) { return toFileName(source); }

    /** A file name for a URL or id: every character that is not a letter, digit, dot or dash becomes "_". */
    public static String toFileName(String source) { return source == null ? null : source.replaceAll("[^A-Za-z0-9.-]", "_"); }
}

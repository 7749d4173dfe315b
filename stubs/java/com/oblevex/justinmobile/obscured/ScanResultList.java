// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

import java.util.ArrayList;

/** The locks a scan found. */
public class ScanResultList {
    public final ArrayList<ScanResult> results = new ArrayList<>();

    public void clear() {
        results.clear();
    }

    /** Told when a lock was added; the list has no observers. */
    public void notifyDataSetChanged() {
    }

    public int getCount() {
        return results.size();
    }

    public ScanResult get(int index) {
        return results.get(index);
    }
}

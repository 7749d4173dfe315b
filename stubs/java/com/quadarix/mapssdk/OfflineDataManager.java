/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

import android.content.Context;
import java.io.File;

/** Where the SDK keeps data sets for offline use, under the app's files. */
public class OfflineDataManager {
    private static OfflineDataManager instance;
    private final Context context;

    private OfflineDataManager(Context context) { this.context = context; }

    public static void initialize(Context context) { instance = new OfflineDataManager(context.getApplicationContext()); }
    public static OfflineDataManager getInstance() { return instance; }

    public static File createDirectory(Context context, String parent, String name) {
        File dir = new File(new File(context.getFilesDir(), parent), name);
        dir.mkdirs();
        return dir;
    }

    /** The stand-in keeps no bundled data sets, so there is none to refresh. */
    public void refreshDataSet(String dataSetId) { }
}

// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

import android.app.Activity;

/** Told when an activity of the app is resumed, paused or destroyed. */
public interface ActivityLifecycleListener {
    void onActivityDestroyed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityResumed(Activity activity);
}

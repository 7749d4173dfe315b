// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Hands an ActivityLifecycleListener the app's activity resumes, pauses and ends. */
public class ActivityLifecycleRegistrar implements Application.ActivityLifecycleCallbacks {
    private final ActivityLifecycleListener listener;

    public ActivityLifecycleRegistrar(ActivityLifecycleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        listener.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        listener.onActivityPaused(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        listener.onActivityDestroyed(activity);
    }
}

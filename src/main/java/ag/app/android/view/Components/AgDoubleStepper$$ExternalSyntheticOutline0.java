package ag.app.android.view.Components;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

// A transaction of the given fragment manager with its enter, exit, pop-enter and pop-exit
// animations set.
public final class AgDoubleStepper$$ExternalSyntheticOutline0 {
    public static FragmentTransaction createAnimatedRecord(FragmentManager fragmentManager, int enter, int exit, int popEnter, int popExit) {
        return fragmentManager.beginTransaction().setCustomAnimations(enter, exit, popEnter, popExit);
    }
}

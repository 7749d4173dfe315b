/*
 * Makes a new DoorUnlockCounter on each get; InstanceHolder keeps one factory, which suffices
 * because the factory holds no state.
 */
package ag.app.android.Control.KeyChain;

import javax.inject.Provider;

public final class DoorUnlockCounter_Factory implements Provider<DoorUnlockCounter> {
    @Override
    public DoorUnlockCounter get() {
        return new DoorUnlockCounter();
    }

    public static final class InstanceHolder {
        public static final DoorUnlockCounter_Factory INSTANCE = new DoorUnlockCounter_Factory();
    }
}

package ag.app.android.Event;

/** Posted when the phone's Bluetooth is turned on or off. */
public class BluetoothActivationMessage {
    private final boolean activated;

    public BluetoothActivationMessage(boolean activated) {
        this.activated = activated;
    }

    public boolean isActivated() {
        return activated;
    }
}

package ag.app.android.Event;

/** Posted when the server asks the user to wait cooldownTime seconds before trying again. */
public class CooldownMessage {
    public int cooldownTime;

    public CooldownMessage(int cooldownTime) {
        this.cooldownTime = cooldownTime;
    }
}

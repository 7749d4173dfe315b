package ag.app.android.Event;

/** Posted when the Seos key SDK cannot reach its server. */
public class SeosConnectionErrorEvent {
}

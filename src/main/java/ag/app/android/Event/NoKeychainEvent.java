package ag.app.android.Event;

/** Posted when the user has no keychain on the server, which signs the user out. */
public class NoKeychainEvent {
}

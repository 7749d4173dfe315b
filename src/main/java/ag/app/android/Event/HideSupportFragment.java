package ag.app.android.Event;

/** Posted when the support request sheet closes; BaseActivity subclasses may react. */
public class HideSupportFragment {
}

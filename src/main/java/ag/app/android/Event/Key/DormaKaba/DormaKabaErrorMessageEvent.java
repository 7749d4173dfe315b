package ag.app.android.Event.Key.DormaKaba;

import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkErrorReason;

/** A DormaKaba key could not be set up; a backend communication error is named, so the screen can tell it apart. */
public class DormaKabaErrorMessageEvent {
    private final TelmerexMobileSdkErrorReason.SdkError backendCommunicationError;

    public DormaKabaErrorMessageEvent() {
        this(null);
    }

    public DormaKabaErrorMessageEvent(TelmerexMobileSdkErrorReason.SdkError backendCommunicationError) {
        this.backendCommunicationError = backendCommunicationError;
    }

    public TelmerexMobileSdkErrorReason.SdkError getBackendCommunicationError() {
        return backendCommunicationError;
    }
}

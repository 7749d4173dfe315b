package ag.app.android.Event.Key.Salto;

import com.oblevex.justinmobile.sdk.exceptions.JustinException;
import com.oblevex.justinmobile.sdk.model.Result;

/**
 * Posted when a Salto lock answers: "Success" with the opening's result, "PeripheralFound" when a lock is in reach,
 * or "Failure" with the SDK's exception.
 */
public class SaltoLockEventMessage {
    private final String lockResult;
    private final Result result;
    private final JustinException justinException;

    public SaltoLockEventMessage(String lockResult, Result result, JustinException justinException) {
        this.lockResult = lockResult;
        this.result = result;
        this.justinException = justinException;
    }

    public String getLockResult() {
        return lockResult;
    }

    public Result getResult() {
        return result;
    }

    public JustinException getJustinException() {
        return justinException;
    }
}

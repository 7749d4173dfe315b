package ag.app.android.Model.Key.GuestKey;

import java.io.Serializable;

/** The hotel's cloud answer to a guest key's opening: a success opened the door. */
public class GuestKeyUnlockResponse implements Serializable {
}

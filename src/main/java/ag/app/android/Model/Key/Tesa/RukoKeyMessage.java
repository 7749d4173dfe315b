package ag.app.android.Model.Key.Tesa;

import java.io.Serializable;

/**
 * The server's push that a guest's TESA (Ruko) key changed; the key screen fetches the key's health again.
 */
public class RukoKeyMessage implements Serializable {
}

package ag.app.android.Control.KeyChain;

import java.util.Locale;

/**
 * Reads a Seos reader's status payload: its fields are runs of hexadecimal digits of the payload, at a digit
 * offset and length.
 */
public final class PayloadHelper {
    /** Why a door did not unlock, as the reader's code gives it. */
    public enum DetailedDidNotUnlockReason {
        NotApplicable,
        Unknown;

        /** 0 is no reason; any other code is one this app does not name. */
        public static DetailedDidNotUnlockReason fromInt(int code) {
            return code == 0 ? NotApplicable : Unknown;
        }
    }

    private PayloadHelper() {
    }

    /** The hexadecimal digits of the payload from offset, length digits long; "" when the payload is shorter. */
    public static String partialResult(byte[] payload, int offset, int length) {
        StringBuilder hex = new StringBuilder();
        for (byte b : payload) {
            hex.append(String.format(Locale.ROOT, "%02X", b));
        }
        return offset + length <= hex.length() ? hex.substring(offset, offset + length) : "";
    }
}

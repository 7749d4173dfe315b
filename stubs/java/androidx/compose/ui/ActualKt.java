/*
 * Stand-in for the one member of Compose UI's ActualKt that ViewUtils calls (Compose UI is not served for Android
 * here): the exception that a failed Google Play services status stands for. See the README.
 */
package androidx.compose.ui;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class ActualKt {
    public static Exception fromStatus(Status status) {
        return new ApiException(status);
    }
}

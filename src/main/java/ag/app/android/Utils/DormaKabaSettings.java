package ag.app.android.Utils;

import android.content.Context;

import com.telmerex.mobile.sdk.a_2;

/** The DormaKaba lock SDK's settings: its one manager (of the running application) and the device's push token. */
public class DormaKabaSettings {
    public static String pushToken;
    private static a_2 sdkManager;

    public static synchronized a_2 getSdkManager(Context context) {
        if (sdkManager == null || sdkManager.context != context.getApplicationContext()) {
            sdkManager = new a_2(context.getApplicationContext());
        }
        return sdkManager;
    }
}

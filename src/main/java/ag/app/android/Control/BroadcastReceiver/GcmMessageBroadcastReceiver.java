package ag.app.android.Control.BroadcastReceiver;

import ag.app.android.Utils.DormaKabaSettings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.telmerex.mobile.sdk.a_2;
import com.telmerex.mobile.sdk.api.exception.TelmerexMobileSdkException;

public class GcmMessageBroadcastReceiver extends BroadcastReceiver {

	/**
	 * Only TelmerexMobileSdkException is caught. The push message is then logged and dropped, so a
	 * failed hand-off to the SDK is never retried here.
	 */
	@Override public final void onReceive(final Context context, final Intent intent){

		Log.d("DormaKabaTest", "Got a push message, notifying TELMEREX mobile SDK");
		try{
			final a_2 dormaKabaSdkManager=DormaKabaSettings.getSdkManager(context);
			dormaKabaSdkManager.handlePushMessage(intent);
		}
		catch(final TelmerexMobileSdkException sdkException){
			Log.v("DormaKabaTest", "Exception while handling push message: "+sdkException.getLocalizedMessage());
		}
	}

}

/*
 * Runs after a delay and records "Disconnected" only if no connected network remains by then.
 */
package ag.app.android.view.Base

class ReconnectRunnable(var target: BaseActivity) : Runnable {

    override fun run() {
        val activeNetwork = target.connectivityManager?.activeNetworkInfo
        if (activeNetwork == null || !activeNetwork.isConnected) {
            target.preferences.setInternetStatus("Disconnected")
        }
    }
}

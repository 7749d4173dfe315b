/*
 * The Runnable that onConnect posts one second after each connection; it holds that activity.
 */
package ag.app.android.view.Base

class ConnectRunnable(var target: BaseActivity) : Runnable {

    override fun run() {
    }
}

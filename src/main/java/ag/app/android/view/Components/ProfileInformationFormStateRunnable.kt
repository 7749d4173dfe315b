/*
 * Runs one of two unrelated actions, casting the untyped first to whatever its branch expects, so
 * a mismatched first and classId throws ClassCastException at run time rather than at
 * construction.
 */
package ag.app.android.view.Components

import ag.app.android.Control.KeyChain.SeosKeyIntegration

// classId 0 re-enables the state field; any other value reports the room key bluetooth as ready
class ProfileInformationFormStateRunnable(private val first: Any, private val classId:Int): Runnable {
    override fun run() {
        when(classId){
            0->{
                this.enableStateClickableView()

        }
           else->{
                this.notifyRoomKeyBluetoothReady()
           }
        }
    }

    /**
     * Nothing happens if the outer object's roomKeyBottomSheetFragment is null when the task runs.
     */
    private fun notifyRoomKeyBluetoothReady() {
        (this.first as SeosKeyIntegration.CoolDownTask).let { ite ->
            ite.outer.let { iu ->
                iu.roomKeyBottomSheetFragment?.bluetoothReady()

            }

        }

    }

    private fun enableStateClickableView() {
        (this.first as ProfileInformationForm).let { it ->
            it.binding.stateClickableView.isEnabled = true
        }
    }
}

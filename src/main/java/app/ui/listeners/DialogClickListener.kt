package app.ui.listeners

import android.app.Activity
import android.content.DialogInterface

/**
 * The "yes" of the leave dialogs: kind 0 is MainActivity's back-press dialog, 1 LoginActivity's exit dialog. Each
 * screen is the only one left in the app's task when it asks (the splash and the login screen finish as they move
 * on), so closing it leaves the app.
 */
class DialogClickListener(private val activity: Activity, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity.finish()
    }
}

/*
 * Tells the platform AutofillManager that a virtual child of the session's view was entered, with
 * the child's bounds as a Rect.
 */
package app.autofill

import android.graphics.Rect
import android.view.autofill.AutofillManager
import kotlin.jvm.internal.Lambda

class AutofillViewEnteredLambda(
    private val session: AutofillSession,
    private val virtualId: Int
) : Lambda<Unit>(4), Function4<Int, Int, Int, Int, Unit> {

    override fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
        val rect = Rect(left, top, right, bottom)
        // The cast throws if autofillManager holds anything but an AutofillManager.
        val manager = session.platformAutofill.autofillManager as AutofillManager
        manager.notifyViewEntered(
            session.view,
            virtualId,
            rect
        )
    }
}

// Stand-in: Compose UI's Android autofill manager (Compose is not served; only app/autofill, library code, names it):
// the host view and the platform AutofillManager of its context.
package app.autofill

import android.view.View
import android.view.autofill.AutofillManager

class AutofillSession(val view: View) {
    val platformAutofill = PlatformAutofill(view.context.getSystemService(AutofillManager::class.java))

    class PlatformAutofill(val autofillManager: AutofillManager?)
}

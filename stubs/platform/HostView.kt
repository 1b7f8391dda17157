// Stand-in for Compose UI's AndroidComposeView under an invented name (used by app/ui/dispatch/ProcessorSupport.kt).
package platform

import android.content.Context
import android.view.ViewGroup

abstract class HostView(context: Context) : ViewGroup(context) {
    abstract fun finishChanges()
}

// Stand-in for Compose UI's view-layer container under invented names (used by app/ui/dispatch/ProcessorSupport.kt).
package hosting

import android.content.Context
import android.widget.FrameLayout

interface LayerContainer

class LayerContainerView(context: Context) : FrameLayout(context), LayerContainer

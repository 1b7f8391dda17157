// Stand-in for Compose's CanvasDrawScope and its draw parameters under invented names (used by
// app/ui/dispatch/ProcessorSupport.kt): style, left, right (the canvas, moved by the origin) and the packed size.
package drawing

import graphics.DrawStyle
import units.LeftInfo
import units.RightInfo

class DrawState {
    @JvmField
    val config = Config()

    class Config {
        @JvmField var style: DrawStyle? = null
        @JvmField var left: LeftInfo? = null
        @JvmField var right: RightInfo? = null
        @JvmField var duration: Long = 0L
    }
}

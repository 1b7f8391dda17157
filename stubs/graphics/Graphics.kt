// Stand-in for Compose UI graphics' GraphicsContext, canvas holder and draw style under invented names (used by
// app/ui/dispatch/ProcessorSupport.kt).
package graphics

import layer.Layer

interface LayerContext {
    fun createLayer(): Layer

    fun releaseLayer(layer: Layer)
}

class CanvasHolder

interface DrawStyle

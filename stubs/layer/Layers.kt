// Stand-in for Compose UI's GraphicsLayer and its implementations under invented names (used by
// app/ui/dispatch/ProcessorSupport.kt). A layer holds no drawing here, so discarding frees nothing.
package layer

import drawing.DrawState
import graphics.CanvasHolder
import hosting.LayerContainer
import platform.HostView

interface LayerImpl

class RenderNodeLayerImpl : LayerImpl

class CompatLayerImpl(val ownerView: HostView, val canvasHolder: CanvasHolder, val drawState: DrawState) : LayerImpl

class ViewLayerImpl(val container: LayerContainer) : LayerImpl

class Layer(val impl: LayerImpl) {
    @JvmField
    var released = false

    fun discard() {
    }
}

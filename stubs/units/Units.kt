// Stand-in for Compose's draw parameters (density, layout direction, canvas) under invented names (used by
// app/ui/dispatch/ProcessorSupport.kt); the canvas moves its origin.
package units

interface LeftInfo

interface RightInfo {
    fun moveTo(left: Float, top: Float)
}

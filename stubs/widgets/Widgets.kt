// Stand-in for ConstraintLayout core's ConstraintWidget and ConstraintWidgetContainer under invented names (used by
// app/ui/dispatch/ProcessorSupport.kt); dimension behaviours are ints (3: match constraint).
package widgets

interface LayoutWidget {
    val dimensionBehaviors: IntArray
    val matchConstraintDefaults: IntArray
    val dimensionRatio: Float
    var hasBaseline: Boolean

    fun getWidth(): Int

    fun getHeight(): Int

    fun setWidth(width: Int)

    fun setHeight(height: Int)

    fun setBaselineDistance(distance: Int)
}

interface WidgetContainer : LayoutWidget {
    var minWidth: Int
    var minHeight: Int
    var optimizationLevel: Int
    val children: List<*>
    val dependencyGraph: DependencyGraph

    fun layout()

    interface DependencyGraph {
        var needsRebuild: Boolean
    }
}

// Stand-in for ConstraintLayout's BasicMeasure.Measure under an invented name (used by app/ui/dispatch/ProcessorSupport.kt):
// what a widget is measured with, and the result.
package measuring

class Measurement {
    @JvmField var horizontalBehavior = 0
    @JvmField var verticalBehavior = 0
    @JvmField var horizontalDimension = 0
    @JvmField var verticalDimension = 0
    @JvmField var measureStrategy = 0
    @JvmField var measuredWidth = 0
    @JvmField var measuredHeight = 0
    @JvmField var measuredBaseline = 0
    @JvmField var measuredHasBaseline = false
    @JvmField var measuredNeedsSolverPass = false
}

// Stand-in: ConstraintLayout's BasicMeasure.Measurer under its shrunk name (used by app/ui/dispatch/ProcessorSupport.kt):
// b measures a widget into the measurement.
package androidx.constraintlayout.widget

import measuring.Measurement
import widgets.LayoutWidget

interface f_2 {
    fun b(widget: LayoutWidget, measure: Measurement)
}

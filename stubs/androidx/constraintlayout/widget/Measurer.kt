// Stand-in: ConstraintLayout's BasicMeasure.Measurer (used by app/ui/dispatch/ProcessorSupport.kt): measure measures a
// widget into the measurement.
package androidx.constraintlayout.widget

import measuring.Measurement
import widgets.LayoutWidget

interface Measurer {
    fun measure(widget: LayoutWidget, measure: Measurement)
}

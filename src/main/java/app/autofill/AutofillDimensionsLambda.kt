/*
 * Writes an autofill node's bounds into its ViewStructure from four edge coordinates.
 */
package app.autofill

import android.view.ViewStructure
import kotlin.jvm.internal.Lambda

class AutofillDimensionsLambda(
    private val structure: ViewStructure
) : Lambda<Unit>(4), Function4<Int, Int, Int, Int, Unit> {

    override fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
        // Scroll offsets are zero; edges 10, 20, 110, 70 give width 100 and height 50.
        structure.setDimens(left, top, 0, 0, right - left, bottom - top)
    }
}

// Stand-in: an unidentified library class under its shrunk name (app/ui2/FlowEmitter's kind 4, library code): a float
// state (a) whose setter is g.
package i0

class p0_2 {
    val a = FloatState()

    class FloatState {
        var value = 0f
            private set

        fun g(value: Float) {
            this.value = value
        }
    }
}

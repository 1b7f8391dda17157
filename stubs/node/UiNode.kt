// Stand-in: Compose UI's layout node (Compose is not served; only app/dispatch/SwitchingComparator, library code,
// names it): its z-index, through its measure delegate, and its placement order.
package node

class UiNode(val delegate: Delegate, private val order: Int) {
    fun placeOrder(): Int = order

    class Delegate(val measureState: MeasureState)

    class MeasureState(val zIndex: Float)
}

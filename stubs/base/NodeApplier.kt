// Stand-in for Compose runtime's Applier (implemented by app/ui/dispatch/ProcessorSupport.kt): applies the tree changes
// of a composition to its nodes.
package base

interface NodeApplier<N> {
    fun down(node: N)

    fun up()

    fun insertTopDown(index: Int, instance: N)

    fun insertBottomUp(index: Int, instance: N)

    fun remove(index: Int, count: Int)

    fun move(from: Int, to: Int, count: Int)
}

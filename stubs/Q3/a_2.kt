// Stand-in: a Room callback on a database under its shrunk name (used by app/ui/dispatch/DispatchingFunction.kt).
package Q3

fun interface a_2 {
    fun invoke(database: V1.a_2): Any?
}

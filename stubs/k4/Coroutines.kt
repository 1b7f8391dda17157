// Stand-in for kotlinx-coroutines internals under shrunk names (used by app/ui/dispatch/DispatchingFunction.kt): c_2 is
// a lock released by s(owner), b_2 what it was locked for.
package k4

interface c_2 {
    fun s(owner: Any?)
}

interface b_2

// Stand-in for a kotlinx-coroutines internal under its shrunk name (used by app/ui/dispatch/DispatchingFunction.kt):
// b_2 is what a Mutex was locked for.
package k4

interface b_2

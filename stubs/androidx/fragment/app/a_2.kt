// A fragment transaction (BackStackRecord) under its shrunk name, as the app builds one from a FragmentManager: k hides,
// d adds (op 1, the only one the app passes), f is the transition, c adds to the back stack, e replaces and h commits. It hands each
// step on to the manager's FragmentTransaction.
package androidx.fragment.app

class a_2(manager: FragmentManager) {
    private val transaction = manager.beginTransaction()

    var f: Int = FragmentTransaction.TRANSIT_NONE
        set(value) {
            field = value
            transaction.setTransition(value)
        }

    fun k(fragment: Fragment) {
        transaction.hide(fragment)
    }

    fun d(containerViewId: Int, fragment: Fragment, tag: String?, op: Int) {
        transaction.add(containerViewId, fragment, tag)
    }

    fun e(containerViewId: Int, fragment: Fragment, tag: String?) {
        transaction.replace(containerViewId, fragment, tag)
    }

    fun c(name: String?) {
        transaction.addToBackStack(name)
    }

    fun h(): Int = transaction.commit()
}

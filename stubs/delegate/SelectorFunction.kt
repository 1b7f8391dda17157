// Stand-in for a lambda of the Koin annotation processor (folded into app/compat2/CompatWrapper.kt): maps a super type
// reference to its declaration.
package delegate

import com.google.devtools.ksp.symbol.KSTypeReference

class SelectorFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = (p as KSTypeReference).resolve().declaration
}

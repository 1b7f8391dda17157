// Stand-in for the joinToString lambdas of the Koin annotation processor (used by app/ui/dispatch/ProcessorSupport.kt):
// kind 0 writes a constructor argument, 1 an injected lambda parameter, 2 a declaration's simple name.
package app.ui.dispatch

import com.google.devtools.ksp.symbol.KSDeclaration
import meta.InjectedParameter
import meta.Parameter
import meta.PropertyParameter

class ItemFormatter(val kind: Int) : (Any?) -> CharSequence {
    override fun invoke(item: Any?): CharSequence = when (kind) {
        0 -> when (item) {
            is InjectedParameter -> item.name.orEmpty()
            is PropertyParameter -> "getProperty(\"" + item.value + "\")"
            else -> "get()"
        }
        1 -> (item as Parameter).name.orEmpty()
        else -> (item as KSDeclaration).simpleName.asString()
    }
}

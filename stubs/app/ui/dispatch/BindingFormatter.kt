// Stand-in for a joinToString lambda of the Koin annotation processor (used by app/ui/dispatch/ProcessorSupport.kt): a
// bound type as its class literal (DispatchingFunction's kind 0 does the same).
package app.ui.dispatch

import com.google.devtools.ksp.symbol.KSDeclaration

class BindingFormatter(val support: ProcessorSupport, val kind: Int) : (KSDeclaration) -> CharSequence {
    override fun invoke(declaration: KSDeclaration): CharSequence = ProcessorSupport.toClassLiteral(declaration)
}

// Stand-in for the Koin annotation processor's look-up of code it generated before (used by
// app/ui/dispatch/ProcessorSupport.kt): a declaration in the definition's package under its label.
package resolution

import com.google.devtools.ksp.processing.Resolver
import com.google.devtools.ksp.symbol.KSDeclaration
import meta.Definition

object DefinitionResolver {
    @JvmStatic
    fun findGenerated(resolver: Resolver, definition: Definition): KSDeclaration? =
        resolver.getDeclarationsFromPackage(definition.packageName).firstOrNull { it.simpleName.asString() == definition.label }
}

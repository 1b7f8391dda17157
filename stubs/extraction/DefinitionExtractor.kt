// Stand-in for the Koin annotation processor's definition reading (constructor parameters, scope arguments), used by
// the processor code folded into app/compat2/CompatWrapper.kt.
package extraction

import com.google.devtools.ksp.symbol.KSAnnotation
import com.google.devtools.ksp.symbol.KSValueParameter
import meta.DependencyParameter
import meta.Parameter
import metadata.AdFragmentState
import metadata.AnnotationKind

object DefinitionExtractor {
    // every constructor parameter is resolved from the container
    @JvmStatic
    fun toParameters(parameters: List<KSValueParameter>): List<Parameter> =
        parameters.map { DependencyParameter(it.name?.asString(), it.hasDefault) }

    // the scope named by the annotation's "scope" argument, the bindings as given, and no other definition kind
    @JvmStatic
    fun extractScope(annotation: KSAnnotation, values: Map<*, *>?, bindings: List<*>): Triple<AdFragmentState?, List<*>, AnnotationKind?> =
        Triple(values?.get("scope") as AdFragmentState?, bindings, null)
}

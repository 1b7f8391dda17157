// Stand-in for the Koin annotation processor's metadata (definition annotations, class and function definitions,
// modules, scopes), used by the processor code folded into app/compat2/CompatWrapper.kt.
package metadata

import com.google.devtools.ksp.symbol.KSAnnotation
import com.google.devtools.ksp.symbol.KSDeclaration
import meta.Definition
import meta.Parameter

// text is the DSL keyword written out, annotationName the annotation that declares it
class AnnotationKind(val text: String, val annotationName: String)

object DefinitionAnnotations {
    @JvmField val single = AnnotationKind("single", "Single")
    @JvmField val singleton = AnnotationKind("single", "Singleton")
    @JvmField val factory = AnnotationKind("factory", "Factory")
    @JvmField val viewModel = AnnotationKind("viewModel", "KoinViewModel")
    @JvmField val worker = AnnotationKind("worker", "KoinWorker")
    @JvmField val scoped = AnnotationKind("scoped", "Scoped")

    // the types listed in the annotation's "binds" argument, or null when it has none
    @JvmStatic
    fun declaredBindings(annotation: KSAnnotation): List<*>? =
        annotation.arguments.find { it.name?.asString() == "binds" }?.value as List<*>?

    @JvmStatic
    fun isDefaultBindings(bindings: List<*>): Boolean = bindings.isEmpty()
}

interface AdFragmentState {
    fun typeName(): String?

    fun qualifiedName(): String?
}

enum class ModuleKind { CLASS, OBJECT }

class ModuleSpec(val packageName: String, val name: String, val kind: ModuleKind?)

class ClassDefinitionSpec(
    keyword: AnnotationKind,
    scope: AdFragmentState?,
    createdAtStart: Boolean?,
    packageName: String?,
    qualifier: String?,
    val className: String?,
    parameters: List<*>,
    bindings: List<*>?,
    isExpect: Boolean,
    isActual: Boolean,
) : Definition(
    keyword, scope, createdAtStart, packageName.orEmpty(), qualifier, className.orEmpty(),
    parameters.filterIsInstance<Parameter>(), bindings.orEmpty().filterIsInstance<KSDeclaration>(), isExpect, isActual,
)

class FunctionDefinitionSpec(
    keyword: AnnotationKind,
    scope: AdFragmentState?,
    createdAtStart: Boolean?,
    packageName: String,
    qualifier: String?,
    val functionName: String,
    val isInModule: Boolean,
    parameters: List<Parameter>,
    bindings: List<KSDeclaration>,
    isExpect: Boolean,
    isActual: Boolean,
) : Definition(keyword, scope, createdAtStart, packageName, qualifier, functionName, parameters, bindings, isExpect, isActual)

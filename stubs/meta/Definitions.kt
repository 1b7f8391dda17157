// Stand-in for the Koin annotation processor's definition metadata (KoinMetaData.Definition and its parameters), which
// the processor code folded into app/ui/dispatch/ProcessorSupport.kt writes out, and a definition's member as
// app/helpers/AppHelpers.kt keys it.
package meta

import com.google.devtools.ksp.symbol.KSDeclaration
import metadata.AdFragmentState
import metadata.AnnotationKind
import metadata.DefinitionAnnotations

open class Definition(
    val keyword: AnnotationKind,
    val scope: AdFragmentState?,
    val createdAtStart: Boolean?,
    val packageName: String,
    val qualifier: String?,
    val label: String,
    val parameters: List<Parameter>,
    val bindings: List<KSDeclaration>,
    val isExpect: Boolean,
    val isActual: Boolean,
) {
    // null until the resolver has been asked whether the definition was generated already
    var alreadyGenerated: Boolean? = null

    val name: String get() = label
}

open class Parameter(val name: String?, val hasDefault: Boolean)

class InjectedParameter(name: String?, hasDefault: Boolean) : Parameter(name, hasDefault)

class DependencyParameter(name: String?, hasDefault: Boolean) : Parameter(name, hasDefault)

class PropertyParameter(name: String?, hasDefault: Boolean, val value: String?) : Parameter(name, hasDefault)

object DefinitionKeywords {
    @JvmField
    val SINGLE = DefinitionAnnotations.single
}

// a function or property in a class
interface MemberDefinition {
    val owner: String
    val name: String
    val isExpect: Boolean
    val isActual: Boolean
}
